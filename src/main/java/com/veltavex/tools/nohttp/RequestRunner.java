/*
 * Sends every request through one lazily built NoHttp queue and wraps the caller's HttpCallback in
 * a listener that forwards success and failure unchanged, then closes any waiting dialog in
 * onFinish. A dialog is built only for an Activity that is not finishing, so a plain Context or a
 * closing screen gets none. Cancelling the dialog cancels the request itself.
 */
package com.veltavex.tools.nohttp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * BaseActivity 和 BaseFragment 的 request(...) 共用的请求队列：isLoading 时显示等待框，
 * canCancel 时等待框可取消并取消请求，结果在主线程交给 HttpCallback。
 */
public final class RequestRunner {

    /**
     * Created on first use by queue() and kept for the life of the process; the null check is not
     * synchronized, hence the main-thread rule.
     */
    private static RequestQueue queue;

    private RequestRunner() {
    }

    /** The one request queue of the app; also used by UpdateManager. Main thread only. */
    public static RequestQueue queue() {
        if (queue == null) {
            queue = NoHttp.newRequestQueue();
        }
        return queue;
    }

    /** Must be called on the main thread. */
    public static <T> void request(Context context, int what, final Request<T> request, final HttpCallback<T> callback,
                                   boolean canCancel, boolean isLoading) {
        final ProgressDialog dialog;
        // A detached fragment passes null from getActivity(); instanceof is false for null, so the
        // request still runs, only without a dialog.
        if (isLoading && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("加载中...");
            dialog.setCancelable(canCancel);
            dialog.setCanceledOnTouchOutside(false);
            if (canCancel) {
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        request.cancel();
                    }
                });
            }
            dialog.show();
        } else {
            dialog = null;
        }
        queue().add(what, request, new OnResponseListener<T>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<T> response) {
                // A null callback is allowed: the request still runs and the dialog still closes,
                // but the result is dropped.
                if (callback != null) {
                    callback.onSucceed(what, response);
                }
            }

            @Override
            public void onFailed(int what, Response<T> response) {
                if (callback != null) {
                    callback.onFailed(what, response);
                }
            }

            @Override
            public void onFinish(int what) {
                // isShowing skips a dialog the user has already cancelled, so dismiss runs only on
                // one still on screen.
                if (dialog != null && dialog.isShowing()) {
                    try {
                        dialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        // the activity's window is already gone
                    }
                }
            }
        });
    }
}
