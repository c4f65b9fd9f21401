/*
 * Shows a full-screen popup listing three prices as soon as the object is constructed; there is no
 * separate show call. Each price is displayed with a 元 suffix under a fixed heading, and the two
 * buttons take caller-supplied labels. Both buttons only dismiss the popup. Passing isOne true
 * hides the cancel button and view_1, leaving a single confirm button.
 */
package com.veltavex.tools.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.veltavex.agentmanage.R;

public class PriceDialog {

    private Context context;

    private String cancelText;

    private String sureText;

    private String price99;
    private String price119;
    private String price20;

    /**
     * isOne is not stored; it is used only while the view is built inside this constructor.
     */
    public PriceDialog(Context context, String cancelText, String sureText, boolean isOne, String price99, String price119, String price20) {
        this.context = context;
        this.cancelText = cancelText;
        this.sureText = sureText;
        this.price99 = price99;
        this.price119 = price119;
        this.price20 = price20;
        showDialog(isOne);
    }

    private void showDialog(boolean isOne) {
        View view = LayoutInflater.from(context).inflate(R.layout.jhf_dialog, null);

        final PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // Making the popup focusable and giving it a background drawable lets back presses and
        // outside touches also dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置popuwindow 出现的方式
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
        TextView tv_2019 = (TextView) view.findViewById(R.id.tv_2019);
        TextView tv_2020 = (TextView) view.findViewById(R.id.tv_2020);
        TextView tv_2020_my = (TextView) view.findViewById(R.id.tv_2020_my);
        View view_1 = view.findViewById(R.id.view_1);

        tv_text.setText("2020年积分版&免押版：");
        tv_2019.setText(price99 + "元");
        tv_2020.setText(price119 + "元");
        tv_2020_my.setText(price20 + "元");
        // Hides view_1 together with tv_cancel when only one button is wanted. The cancel label is
        // still set below but stays invisible.
        if (isOne) {
            tv_cancel.setVisibility(View.GONE);
            view_1.setVisibility(View.GONE);
        }

        tv_cancel.setText(cancelText);
        tv_sure.setText(sureText);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }
}
