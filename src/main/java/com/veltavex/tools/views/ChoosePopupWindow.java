package com.veltavex.tools.views;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The drop-down PopupWindow of the filter choices (shown with showAsDropDown under the title line).
 */
public class ChoosePopupWindow extends PopupWindow {

    public ChoosePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
