/*
 * Building an instance at once shows a full-screen popup over the activity with three amounts. The
 * popup keeps no reference once shown, and the confirm button closes it.
 */
package com.veltavex.tools.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.veltavex.agentmanage.R;

public class WithdrawPopup {

    private String balance;
    private String canWithdraw;
    private String noTaxAmount;
    /**
     * Must be an Activity, since showPopup casts it to reach the decor view used as the anchor.
     */
    private Context context;
    public WithdrawPopup(Context context, String canwithdraw, String balance, String noTaxAmount) {
        this.context=context;
        this.canWithdraw=canwithdraw;
        this.balance=balance;
        this.noTaxAmount=noTaxAmount;
        showPopup();
    }

    private void showPopup() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.withdrawdialog, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, with a background drawable set, so the popup takes input and can react to
        // outside touches.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);

       TextView tv_canwithdraw = contentView.findViewById(R.id.tv_canwithdraw);
        TextView tv_balance = contentView.findViewById(R.id.tv_balance);
        TextView tv_balance2 = contentView.findViewById(R.id.tv_balance2);
        TextView tv_sure = contentView.findViewById(R.id.tv_sure);
        // Each value is shown after a ￥ sign exactly as given, with no formatting; a null field
        // becomes the text null.
        tv_canwithdraw.setText("￥"+canWithdraw);
        tv_balance.setText("￥"+balance);
        tv_balance2.setText("￥"+noTaxAmount);

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }
}
