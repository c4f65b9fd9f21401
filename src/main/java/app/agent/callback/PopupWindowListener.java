/*
 * Callback with one method that is handed a PopupWindow instance.
 */
package app.agent.callback;

import android.widget.PopupWindow;

public interface PopupWindowListener {
    void onPopupWindow(PopupWindow window);
}
