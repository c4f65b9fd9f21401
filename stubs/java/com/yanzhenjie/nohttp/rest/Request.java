/*
 * Stand-in of the NoHttp library (com.yanzhenjie.nohttp) for this app: a small replacement, written from
 * its callers, that keeps the names they use. A request: URL, method, form parameters (a file part makes
 * the form multipart), connect timeout and a tag handed back on its response. A RequestQueue runs it.
 */
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class Request<T> {

    private final String url;
    private final RequestMethod method;
    /** In the order added; values are String or FileBinary. */
    private final List<Map.Entry<String, Object>> params = new ArrayList<>();
    private int connectTimeout = 10000;
    private volatile boolean canceled;
    private Object tag;

    protected Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    /** Turns the response body into the result handed to the listener. */
    protected abstract T parse(byte[] body, String contentType) throws Exception;

    public void add(String key, String value) {
        params.add(new AbstractMap.SimpleImmutableEntry<String, Object>(key, value == null ? "" : value));
    }

    public void add(String key, int value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, FileBinary file) {
        params.add(new AbstractMap.SimpleImmutableEntry<String, Object>(key, file));
    }

    public void setConnectTimeout(int timeoutMs) {
        connectTimeout = timeoutMs;
    }

    public String url() {
        return url;
    }

    public RequestMethod getRequestMethod() {
        return method;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public List<Map.Entry<String, Object>> getParams() {
        return params;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
