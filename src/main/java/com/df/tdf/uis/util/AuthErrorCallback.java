/*
 * Forwards each error, together with the authentication activity and loading dialog given at
 * construction, to DFAuthenticationActivity.handleAuthFailure, which handles the failure for that
 * screen and dialog.
 */
package com.df.tdf.uis.util;

/**
 * 功能描述:sdk加载验证过程中的异常回调
 */
public final class AuthErrorCallback implements DFOnError {

    private final DFAuthenticationActivity activity;
    private final LoadingDialog dialog;

    public AuthErrorCallback(final DFAuthenticationActivity activity,
                             final LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onError(DFErrorInfo error) {
        DFAuthenticationActivity.handleAuthFailure(this.activity,
                this.dialog, error);
    }
}
