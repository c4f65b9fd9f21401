package com.veltavex.tools.views.nicedialog;

/**
 * Fills in a NiceDialog's views once its layout is inflated: look the views up through the holder
 * and set texts and click listeners (which may dismiss the dialog).
 */
public interface ViewConvertListener {
    void convertView(NiceViewHolder holder, NiceDialog dialog);
}
