/*
 * Stand-in of the RxHttp library (rxhttp.wrapper) for this app: a small replacement, written from its
 * callers (com.df.tdf.uis.util), that keeps the names they use. One form parameter.
 */
package rxhttp.wrapper.entity;

public class KeyValuePair {

    private final String key;
    private final Object value;

    public KeyValuePair(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
