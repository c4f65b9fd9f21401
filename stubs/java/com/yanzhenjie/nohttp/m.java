/*
 * Stand-in of the NoHttp library (com.yanzhenjie.nohttp) for this app: a small replacement, written from
 * its callers, that keeps the names they use. "m" is an obfuscated twin of NoHttp's string-request factory.
 */
package com.yanzhenjie.nohttp;

import com.yanzhenjie.nohttp.rest.d_2;

public final class m {

    private m() {
    }

    public static d_2 b(String url, RequestMethod method) {
        return NoHttp.b(url, method);
    }
}
