/*
 * Stand-in of the RxHttp library (rxhttp.wrapper) for this app: a small replacement, written from its
 * callers (com.df.tdf.uis.util), that keeps the names they use. The HTTP method of a request.
 */
package rxhttp.wrapper.param;

public enum Method {
    POST
}
