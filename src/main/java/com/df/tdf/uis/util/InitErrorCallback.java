/*
 * Forwards each error, with the init activity and loading dialog given at construction, to
 * DFInitActivity.dispatchRequestError, which handles the failure for that screen.
 */
package com.df.tdf.uis.util;

public final class InitErrorCallback implements DFOnError {

    private final DFInitActivity activity;
    private final LoadingDialog dialog;

    public InitErrorCallback(final DFInitActivity activity,
                             final LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onError(DFErrorInfo error) {
        DFInitActivity.dispatchRequestError(this.activity,
                this.dialog,error);
    }

}
