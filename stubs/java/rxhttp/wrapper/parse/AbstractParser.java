/*
 * Stand-in of the RxHttp library (rxhttp.wrapper) for this app: a small replacement, written from its
 * callers (com.df.tdf.uis.util), that keeps the names they use. Turns an okhttp response into the value a
 * request emits; mType is the type given to the "as<name>(Class)" call.
 */
package rxhttp.wrapper.parse;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;

public abstract class AbstractParser<T> {

    protected Type mType;

    protected AbstractParser() {
    }

    public AbstractParser(Type type) {
        this.mType = type;
    }

    public abstract T onParse(Response response) throws IOException;

    /** The body as text; a status other than 2xx is an HttpStatusCodeException. */
    protected String getResult(Response response) throws HttpStatusCodeException, ParseException {
        if (!response.isSuccessful()) {
            throw new HttpStatusCodeException(response);
        }
        try {
            return response.body() == null ? "" : response.body().string();
        } catch (IOException e) {
            throw new ParseException("-1", String.valueOf(e.getMessage()), response);
        }
    }
}
