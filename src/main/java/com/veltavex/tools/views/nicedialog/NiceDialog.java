/*
 * Inflates the layout the builder set, hands a holder of it to the convert listener, and in
 * onStart sizes and places the window. The settings live only in fields the builder writes before
 * show, so they must be set before the view is created.
 */
package com.veltavex.tools.views.nicedialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog (a support DialogFragment) built from a layout: NiceDialogBuilder gives it the layout,
 * the listener that fills it in, its height, animation and whether a touch outside closes it.
 */
public class NiceDialog extends DialogFragment {

    /**
     * These fields are package-private so that NiceDialogBuilder in the same package can write
     * them directly; they are not put into the fragment's arguments.
     */
    int layoutId;
    ViewConvertListener convertListener;
    int heightDp;
    int animStyle;
    boolean outCancel = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (layoutId == 0 || convertListener == null) {
            // Re-created by the system without its builder settings: nothing to show.
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(layoutId, container, false);
        convertListener.convertView(new NiceViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        // Window attributes are applied in onStart because the dialog and its window exist by
        // then.
        getDialog().setCanceledOnTouchOutside(outCancel);
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // The width is 85 percent of the screen. The height in dp becomes pixels, so 300 dp at
            // density 2 is 600 px; a value of 0 or less wraps the content.
            params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85f);
            params.height = heightDp > 0
                    ? (int) (heightDp * getResources().getDisplayMetrics().density)
                    : WindowManager.LayoutParams.WRAP_CONTENT;
            if (animStyle != 0) {
                params.windowAnimations = animStyle;
            }
            window.setAttributes(params);
            // A transparent window background leaves the layout's own background as the only one
            // drawn.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}
