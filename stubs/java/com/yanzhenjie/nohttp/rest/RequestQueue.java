/*
 * Stand-in of the NoHttp library (com.yanzhenjie.nohttp) for this app: a small replacement, written from
 * its callers, that keeps the names they use. Runs requests on background threads with okhttp and posts
 * every listener call to the main looper. The system property "agentapp.server" (e.g.
 * http://127.0.0.1:8080) replaces scheme, host and port of every URL, keeping path and query; unset, the
 * URL is used as written. Cookies (the server's session) are kept in memory for the process.
 */
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.RequestMethod;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public class RequestQueue {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().cookieJar(new MemoryCookieJar()).build();
    private static final ExecutorService WORKERS = Executors.newFixedThreadPool(3, r -> {
        Thread thread = new Thread(r, "NoHttp-worker");
        thread.setDaemon(true);
        return thread;
    });
    /** Requests added (by any queue) whose outcome is not yet posted to the main looper. */
    private static final Object LOCK = new Object();
    private static int running;

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        synchronized (LOCK) {
            running++;
        }
        post(() -> listener.onStart(what));
        WORKERS.execute(() -> {
            final Outcome<T> outcome = execute(request);
            post(() -> {
                if (!request.isCanceled()) {
                    if (outcome.succeed) {
                        listener.onSucceed(what, outcome);
                    } else {
                        listener.onFailed(what, outcome);
                    }
                }
                listener.onFinish(what);
            });
            synchronized (LOCK) {
                running--;
                LOCK.notifyAll();
            }
        });
    }

    /**
     * For tests: waits until every added request has posted its outcome to the main looper (then run the
     * main looper). Returns false on timeout.
     */
    public static boolean awaitIdle(long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        synchronized (LOCK) {
            while (running > 0) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return false;
                }
                LOCK.wait(left);
            }
        }
        return true;
    }

    /** The URL sent to the address of "agentapp.server", keeping path and query. */
    static String route(String url) {
        String server = System.getProperty("agentapp.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        HttpUrl parsed = HttpUrl.parse(url.trim());
        if (parsed == null) {
            return url;
        }
        String query = parsed.encodedQuery();
        return server.replaceAll("/+$", "") + parsed.encodedPath() + (query == null ? "" : "?" + query);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static <T> Outcome<T> execute(Request<T> request) {
        Outcome<T> outcome = new Outcome<>();
        outcome.tag = request.getTag();
        if (request.isCanceled()) {
            return outcome;
        }
        try {
            HttpUrl url = HttpUrl.parse(route(request.url()).trim());
            if (url == null) {
                throw new IOException("bad URL: " + request.url());
            }
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
            if (request.getRequestMethod() == RequestMethod.GET) {
                HttpUrl.Builder withQuery = url.newBuilder();
                for (Map.Entry<String, Object> param : request.getParams()) {
                    withQuery.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
                }
                builder.url(withQuery.build()).get();
            } else {
                builder.url(url).post(body(request));
            }
            OkHttpClient client = CLIENT.newBuilder()
                    .connectTimeout(request.getConnectTimeout(), TimeUnit.MILLISECONDS).build();
            try (okhttp3.Response response = client.newCall(builder.build()).execute()) {
                outcome.code = response.code();
                byte[] bytes = response.body() == null ? new byte[0] : response.body().bytes();
                outcome.result = request.parse(bytes, response.header("Content-Type"));
                outcome.succeed = true;
            }
        } catch (Exception e) {
            // No answer came: the outcome stays failed.
        }
        return outcome;
    }

    private static RequestBody body(Request<?> request) {
        boolean multipart = false;
        for (Map.Entry<String, Object> param : request.getParams()) {
            multipart |= param.getValue() instanceof FileBinary;
        }
        if (!multipart) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> param : request.getParams()) {
                form.add(param.getKey(), String.valueOf(param.getValue()));
            }
            return form.build();
        }
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> param : request.getParams()) {
            if (param.getValue() instanceof FileBinary) {
                java.io.File file = ((FileBinary) param.getValue()).getFile();
                form.addFormDataPart(param.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            } else {
                form.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        return form.build();
    }

    /** The Response handed to the listener. */
    private static final class Outcome<T> implements Response<T> {
        private T result;
        /** True when the server answered (any HTTP status); false when no answer came. */
        private boolean succeed;
        private int code;
        private Object tag;

        @Override
        public T get() {
            return result;
        }

        @Override
        public int responseCode() {
            return code;
        }

        @Override
        public Object getTag() {
            return tag;
        }
    }

    /** Keeps the cookies servers set, replacing one of the same name, domain and path. */
    private static final class MemoryCookieJar implements CookieJar {
        private final List<Cookie> cookies = new ArrayList<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
            for (Cookie cookie : received) {
                cookies.removeIf(c -> c.name().equals(cookie.name()) && c.domain().equals(cookie.domain())
                        && c.path().equals(cookie.path()));
                cookies.add(cookie);
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            long now = System.currentTimeMillis();
            cookies.removeIf(c -> c.expiresAt() < now);
            List<Cookie> matching = new ArrayList<>();
            for (Cookie cookie : cookies) {
                if (cookie.matches(url)) {
                    matching.add(cookie);
                }
            }
            return matching;
        }
    }
}
