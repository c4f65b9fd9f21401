/*
 * Shows toasts on the main thread whatever thread calls, keeping only one visible: each new toast
 * cancels the previous one before showing.
 */
package com.df.tdf.uis.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * <p>描述：用来吐司</p>
 */

public class ToastUtil {
    private static Toast toast;

    private static Handler mainHandler=new Handler(Looper.getMainLooper());

    public static void toast(CharSequence text){
        toastWithDuration(text,false);
    }

    public static void toastWithDuration(final CharSequence text,final boolean longDuration){

        postToMainThread(() -> makeAndShowToast(longDuration, text));
    }

    private static void postToMainThread(Runnable r) {
        // On the main thread the toast is shown at once; from any other thread it is queued on the
        // main looper.
        if(Looper.getMainLooper()==Looper.myLooper()){
            r.run();
        }else{
            mainHandler.post(r);
        }
    }

    private static void makeAndShowToast(final boolean longDuration, final CharSequence text) {
        // Cancelling the stored toast stops rapid calls from queuing up behind each other.
        if(toast!=null){
            toast.cancel();
        }
        toast=Toast.makeText(ContrllerApi.getContext(),text,longDuration? Toast.LENGTH_LONG:Toast.LENGTH_SHORT);
        toast.show();
    }
}
