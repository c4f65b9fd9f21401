package com.veltavex.tools.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.veltavex.agentmanage.R;

import app.agent.callback.PopupWindowListener;

/**
 * A centred confirm pop-up over the screen with a title, a text and a cancel and a confirm button;
 * it shows as soon as it is constructed. Cancel closes it; confirm hands the pop-up to the listener.
 * An empty title or text is left out.
 */
public class ConfirmDialog {

    private final PopupWindow popupWindow;

    /** Two buttons; confirm closes the pop-up and then calls the listener. */
    public ConfirmDialog(Activity activity, String title, String content, String cancelText, String confirmText,
                         PopupWindowListener listener) {
        this(activity, title, content, cancelText, confirmText, false, true, listener);
    }

    /**
     * @param singleButton     true shows only the confirm button (a notice with "我知道了")
     * @param dismissOnConfirm true closes the pop-up before the listener runs; false leaves closing
     *                         to the listener
     */
    public ConfirmDialog(Activity activity, String title, String content, String cancelText, String confirmText,
                         boolean singleButton, final boolean dismissOnConfirm, final PopupWindowListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_confirm, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));

        TextView titleView = (TextView) view.findViewById(R.id.text_confirm_title);
        TextView contentView = (TextView) view.findViewById(R.id.text_confirm_content);
        TextView cancelView = (TextView) view.findViewById(R.id.text_confirm_cancel);
        TextView confirmView = (TextView) view.findViewById(R.id.text_confirm_ok);
        show(titleView, title);
        show(contentView, content);
        cancelView.setText(cancelText);
        confirmView.setText(confirmText);
        if (singleButton) {
            cancelView.setVisibility(View.GONE);
            view.findViewById(R.id.view_confirm_divider).setVisibility(View.GONE);
        }
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissOnConfirm) {
                    popupWindow.dismiss();
                }
                if (listener != null) {
                    listener.onPopupWindow(popupWindow);
                }
            }
        });
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private static void show(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
        }
    }
}
