/*
 * Callback that receives an ObservableScrollView plus new and old x, y values.
 */
package app.agent.callback;

import com.veltavex.tools.views.ObservableScrollView;

public interface ScrollChangedListener {
    void onScrollChanged(ObservableScrollView sv, int x, int y, int oldx, int oldy);
}
