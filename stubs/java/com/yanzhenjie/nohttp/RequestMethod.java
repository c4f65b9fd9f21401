/*
 * Stand-in of the NoHttp library (com.yanzhenjie.nohttp) for this app: a small replacement, written from
 * its callers, that keeps the names they use. The HTTP method of a request.
 */
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    GET, POST
}
