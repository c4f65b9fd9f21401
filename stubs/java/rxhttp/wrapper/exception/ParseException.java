/*
 * Stand-in of the RxHttp library (rxhttp.wrapper) for this app: a small replacement, written from its
 * callers (com.df.tdf.uis.util), that keeps the names they use. The answer could not be used: carries the
 * server's message.
 */
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class ParseException extends IOException {

    public ParseException(String code, String message, Response response) {
        super(message);
    }
}
