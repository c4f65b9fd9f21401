/*
 * Stand-in of the NoHttp library (com.yanzhenjie.nohttp) for this app: a small replacement, written from
 * its callers, that keeps the names they use. "m" is an obfuscated twin of NoHttp's string-request factory.
 */
package com.yanzhenjie.nohttp;

import com.yanzhenjie.nohttp.rest.StringRequest;

public final class m {

    private m() {
    }

    public static StringRequest b(String url, RequestMethod method) {
        return NoHttp.b(url, method);
    }
}
