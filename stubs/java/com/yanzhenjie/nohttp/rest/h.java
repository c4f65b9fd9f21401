/*
 * Stand-in of the NoHttp library (com.yanzhenjie.nohttp) for this app: a small replacement, written from
 * its callers, that keeps the names they use. "h" is the obfuscated name of Response; Response extends it,
 * so one response object fits callbacks written with either name.
 */
package com.yanzhenjie.nohttp.rest;

public interface h<T> {

    /** The result: the body as a String (or a Bitmap for the image request); null when the request failed. */
    T get();
}
