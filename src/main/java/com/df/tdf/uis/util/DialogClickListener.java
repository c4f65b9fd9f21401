package com.df.tdf.uis.util;

import android.app.Dialog;

/** The answer to a DialogBuilder dialog. */
public interface DialogClickListener {

    /** The confirm button was pressed; text is that button's text. */
    void onConfirm(Dialog dialog, String text);

    void onCancel(Dialog dialog);
}
