/*
 * Dialog built by a chained Builder: its setters store a content view, gravity, animation and
 * cancel flag, and create() applies them to a new window with no title. The builder's self type B
 * lets a subclass's chain keep returning that subclass. show() is create() followed by showing the
 * dialog.
 */
package com.df.tdf.uis.util;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

/** A dialog built from a layout by its Builder, such as the SDK's wait dialog. */
public class LoadingDialog extends Dialog {

    public LoadingDialog(FragmentActivity activity) {
        super(activity);
    }

    /** Collects the layout and window settings; create() or show() makes the dialog. */
    public static class Builder<B extends Builder<?>> {

        private final FragmentActivity activity;
        private View contentView;
        private int gravity = Gravity.CENTER;
        private int animStyle;
        private boolean cancelable = true;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        @SuppressWarnings("unchecked")
        public B setContentView(int layoutId) {
            // The temporary FrameLayout parent lets the root's layout_ attributes resolve, and
            // attachToRoot false keeps the view detached.
            contentView = LayoutInflater.from(activity).inflate(layoutId, new FrameLayout(activity), false);
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setGravity(int gravity) {
            this.gravity = gravity;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return (B) this;
        }

        /**
         * contentView stays null until setContentView runs, so that must come first.
         */
        public View findViewById(int id) {
            return contentView.findViewById(id);
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(activity);
            // requestWindowFeature must run before setContentView, or Android throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            // One flag controls both back-key and outside-touch cancelling.
            dialog.setCanceledOnTouchOutside(cancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(gravity);
                // A value of 0 means no style was set, so the default window animation stays.
                if (animStyle != 0) {
                    window.setWindowAnimations(animStyle);
                }
            }
            return dialog;
        }

        public LoadingDialog show() {
            LoadingDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
