/*
 * Builds a centred, non-cancellable dialog from the user-agreement layout and wires it in the
 * constructor, so it is ready before showDialog() is called. The cancel button is the only way to
 * close it, because back presses and outside touches are disabled. Each of the two text links
 * opens WebViewActivity with a fixed page and title, and the dialog stays open underneath.
 */
package com.veltavex.tools.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;


import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;

public class AgreementDialog extends Dialog {

    public AgreementDialog(Context context) {
        super(context, R.style.processDialog);
        setupViews(context);
    }


    /**
     * Runs from the constructor, so the content view and window settings exist before show().
     * Calling it again would inflate a fresh layout and replace the content.
     */
    public void setupViews(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_useragreement_dialog, null, false);
        view.findViewById(R.id.but_cancle).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_agreement).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                openWebView(context,"http://static.portal.example/app/guize/agreement/serviceAgreement.html","平台服务协议");
            }
        });
        view.findViewById(R.id.tv_policy).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                openWebView(context,"http://static.portal.example/app/guize/agreement/privacy.html","隐私政策");
            }
        });
        setContentView(view);
        // With both flags off, neither the back key nor a tap outside the dialog closes it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        final Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.dialog_in_and_out);
        }
    }

    private void openWebView(Context context,String url,String title){
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * 显示dialog
     */
    public void showDialog() {
        show();
    }
}
