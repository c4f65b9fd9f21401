/*
 * Builds a centred, cancelable wait dialog from the df_dialog_wait layout, with toast-style
 * animation and an optional message line. setMessage shows or hides the message, and create hides
 * it when it is empty before building.
 */
package com.df.tdf.uis.util;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.baidu.ocr.ui.R;

/**
 * 功能:sdk加载时所用的一个busy空闲页面
 */
public final class WaitDialogBuilder extends LoadingDialog.Builder<WaitDialogBuilder> {

    private TextView messageView;

    public WaitDialogBuilder(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.df_dialog_wait);
        setGravity(Gravity.CENTER);
        setAnimStyle(android.R.style.Animation_Toast);
        setCancelable(true);
        messageView=(TextView) findViewById(R.id.tv_dialog_wait_message);
    }

    public WaitDialogBuilder setMessage(final CharSequence msg){
        messageView.setText(msg);
        // A null message hides the line; an empty one stays visible until create hides it.
        messageView.setVisibility(msg==null? View.GONE:View.VISIBLE);
        return this;
    }

    @Override
    public LoadingDialog create() {
        // Covers builders that never set a message or set an empty one, so no blank line shows.
        if("".equals(messageView.getText().toString())){
            messageView.setVisibility(View.GONE);
        }
        return super.create();
    }
}
