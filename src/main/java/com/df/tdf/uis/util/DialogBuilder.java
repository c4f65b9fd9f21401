/*
 * Setters only store fields and return this for chaining, and show() builds and shows a new
 * AlertDialog from them each time it is called. The button handlers and cancel listener read
 * listener and confirmText when they fire, not when show() runs. Each confirm press calls
 * onConfirm once, and each cancel press or back or outside cancel calls onCancel once.
 */
package com.df.tdf.uis.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * A message dialog with a confirm and an optional cancel button; both close the dialog and tell
 * the listener. Cancel text null means no cancel button.
 */
public class DialogBuilder {

    private final Activity activity;
    private CharSequence title;
    private CharSequence message;
    private String confirmText;
    private String cancelText;
    private boolean cancelable = true;
    private DialogClickListener listener;

    public DialogBuilder(Activity activity) {
        this.activity = activity;
        // The defaults are the system OK and Cancel texts, so a cancel button appears unless
        // setCancelText(null) is called.
        this.confirmText = activity.getString(android.R.string.ok);
        this.cancelText = activity.getString(android.R.string.cancel);
    }

    public DialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setTitleRes(int titleRes) {
        this.title = activity.getString(titleRes);
        return this;
    }

    public DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public DialogBuilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogBuilder setListener(DialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    public AlertDialog show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // dismiss() does not fire the OnCancelListener set below, so a button
                        // press tells the listener only once.
                        dialog.dismiss();
                        if (listener != null) {
                            // The dialog passed in is the AlertDialog created below, which is why
                            // the cast holds.
                            listener.onConfirm((AlertDialog) dialog, confirmText);
                        }
                    }
                });
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onCancel((AlertDialog) dialog);
                    }
                }
            });
        }
        final AlertDialog dialog = builder.create();
        // This covers back-key and outside-touch cancels, which happen only while cancelable is
        // true.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (listener != null) {
                    listener.onCancel(dialog);
                }
            }
        });
        dialog.show();
        return dialog;
    }
}
