/*
 * Bottom dialog with two actions and a cancel button. Each action closes the dialog and then calls
 * its own callback: RefreshCallback for tv_sk and CompleteCallback for tv_sm.
 */
package com.veltavex.tools.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import app.agent.callback.CompleteCallback;
import app.agent.callback.RefreshCallback;

import com.veltavex.agentmanage.R;

public class ProductDialog extends Dialog {
    public ProductDialog(Context context, RefreshCallback skListener, CompleteCallback smListener) {
        super(context, R.style.processDialog);
        setupView(context, skListener, smListener);
    }

    public void setupView(Context context, final RefreshCallback skListener, final CompleteCallback smListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_product, null, false);
        View tv_sk = view.findViewById(R.id.tv_sk);
        tv_sk.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                // dismiss is called before the callback, so the dialog is already closing when the
                // callback runs.
                dismiss();
                skListener.onRefresh();
            }
        });
        View tv_sm = view.findViewById(R.id.tv_sm);
        tv_sm.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
                smListener.onComplete();
            }
        });
        // Cancel uses a plain listener, so the shared 1000 ms debounce does not apply to it.
        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setContentView(view);
        Window window = getWindow();
        // With BOTTOM gravity, y is measured from the bottom edge, so the dialog sits 30 pixels
        // above it.
        window.getAttributes().y = 30;
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_in_and_out);
    }

    public void showDialog() {
        show();
    }
}
