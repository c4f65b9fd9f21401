/*
 * Forwards each error, with the ID card upload activity and loading dialog given at construction,
 * to DFUploadIDCardInfoActivity.dispatchRequestError, which handles it for that screen.
 */
package com.df.tdf.uis.util;

/**
 * 上传身份证异常回调
 */
public final class UploadIdCardErrorCallback implements DFOnError {

    private final DFUploadIDCardInfoActivity activity;
    private final LoadingDialog dialog;

    public UploadIdCardErrorCallback(final DFUploadIDCardInfoActivity activity,
                                     final LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onError(DFErrorInfo error) {
        DFUploadIDCardInfoActivity.dispatchRequestError(this.activity,
                this.dialog, error);
    }

}
