/*
 * Stand-in of the NoHttp library (com.yanzhenjie.nohttp) for this app: a small replacement, written from
 * its callers, that keeps the names they use. The outcome of a request, handed to OnResponseListener.
 */
package com.yanzhenjie.nohttp.rest;

public interface Response<T> {

    /** The result: the body as a String (or a Bitmap for the image request); null when the request failed. */
    T get();

    /** The HTTP status, or 0 when no answer came. */
    int responseCode();

    /** The tag the request was given. */
    Object getTag();
}
