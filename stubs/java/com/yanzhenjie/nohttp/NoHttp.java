/*
 * Stand-in of the NoHttp library (com.yanzhenjie.nohttp) for this app: a small replacement, written from
 * its callers, that keeps the names they use.
 * Requests are run by a RequestQueue on okhttp; the system property "agentapp.server" sends them to that
 * address (see RequestQueue).
 */
package com.yanzhenjie.nohttp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.StringRequest;

public final class NoHttp {

    private NoHttp() {
    }

    /** A request whose response is the body as a String. */
    public static StringRequest createStringRequest(String url, RequestMethod method) {
        return new StringRequest(url, method);
    }

    /** A request whose response is the body decoded as a Bitmap. */
    public static Request<Bitmap> createImageRequest(String url, RequestMethod method) {
        return new Request<Bitmap>(url, method) {
            @Override
            protected Bitmap parse(byte[] body, String contentType) throws Exception {
                Bitmap bitmap = BitmapFactory.decodeByteArray(body, 0, body.length);
                if (bitmap == null) {
                    throw new Exception("not an image: " + url());
                }
                return bitmap;
            }
        };
    }

    public static RequestQueue newRequestQueue() {
        return new RequestQueue();
    }
}
