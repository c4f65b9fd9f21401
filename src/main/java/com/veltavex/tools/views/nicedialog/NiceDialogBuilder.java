package com.veltavex.tools.views.nicedialog;

import android.support.v4.app.FragmentManager;

/**
 * Sets up and shows a NiceDialog: NiceDialogBuilder.newInstance(), then the layout and the listener
 * that fills it in, then show(fragmentManager).
 */
public class NiceDialogBuilder {

    private final NiceDialog dialog = new NiceDialog();

    public static NiceDialogBuilder newInstance() {
        return new NiceDialogBuilder();
    }

    public NiceDialogBuilder setLayoutId(int layoutId) {
        dialog.layoutId = layoutId;
        return this;
    }

    public NiceDialogBuilder setConvertListener(ViewConvertListener listener) {
        dialog.convertListener = listener;
        return this;
    }

    /** Window animation style resource. */
    public NiceDialogBuilder setAnimStyle(int animStyle) {
        dialog.animStyle = animStyle;
        return this;
    }

    /** Whether a touch outside the dialog closes it (default true). */
    public NiceDialogBuilder setOutCancel(boolean outCancel) {
        dialog.outCancel = outCancel;
        return this;
    }

    /** Height of the dialog in dp; wraps its content when not set. */
    public NiceDialogBuilder setHeight(int heightDp) {
        dialog.heightDp = heightDp;
        return this;
    }

    public NiceDialog show(FragmentManager manager) {
        dialog.show(manager, String.valueOf(System.currentTimeMillis()));
        return dialog;
    }
}
