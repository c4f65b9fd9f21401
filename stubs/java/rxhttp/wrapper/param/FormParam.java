/*
 * Stand-in of the RxHttp library (rxhttp.wrapper) for this app: a small replacement, written from its
 * callers (com.df.tdf.uis.util), that keeps the names they use. A form request (POST): URL and parameters
 * in the order added; getRequestBody() makes the url-encoded form.
 */
package rxhttp.wrapper.param;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;
import rxhttp.wrapper.entity.KeyValuePair;

public class FormParam {

    private final String url;
    private final List<KeyValuePair> keyValuePairs = new ArrayList<>();

    public FormParam(String url, Method method) {
        this.url = url;
    }

    public FormParam add(String key, Object value) {
        keyValuePairs.add(new KeyValuePair(key, value));
        return this;
    }

    public List<KeyValuePair> getKeyValuePairs() {
        return keyValuePairs;
    }

    public String getUrl() {
        return url;
    }

    public RequestBody getRequestBody() {
        FormBody.Builder form = new FormBody.Builder();
        for (KeyValuePair pair : new ArrayList<>(keyValuePairs)) {
            form.add(pair.getKey(), String.valueOf(pair.getValue()));
        }
        return form.build();
    }
}
