/*
 * Stand-in of the RxHttp library (rxhttp.wrapper) for this app: a small replacement, written from its
 * callers (com.df.tdf.uis.util). In the library this class is generated from the app's annotated classes
 * (@Param SignedJsonParam -> RequestJson, @Parser DFSResponse -> asDFSResponse, @DefaultDomain
 * DomainConfig.defaultApiDomain); here it is written by hand with the members the callers use.
 * HandheldRequestForm and DFFaceAuthRequest have no annotated class in the sources; they send the same
 * signed form as RequestJson. Relative URLs are resolved against the default domain; the system property
 * "agentapp.server" (e.g. http://127.0.0.1:8080) then replaces scheme, host and port, keeping the path.
 */
package rxhttp.wrapper.param;

import com.df.tdf.uis.util.DFSResponse;
import com.df.tdf.uis.util.DomainConfig;
import com.df.tdf.uis.util.SignedJsonParam;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RxHttp {

    private static OkHttpClient client = new OkHttpClient();

    private final FormParam param;

    private RxHttp(FormParam param) {
        this.param = param;
    }

    public static void init(OkHttpClient okHttpClient, boolean debug) {
        client = okHttpClient;
    }

    public static RxHttp RequestJson(String url) {
        return new RxHttp(new SignedJsonParam(url));
    }

    public static RxHttp HandheldRequestForm(String url) {
        return RequestJson(url);
    }

    public static RxHttp DFFaceAuthRequest(String url) {
        return RequestJson(url);
    }

    public RxHttp add(String key, Object value) {
        param.add(key, value);
        return this;
    }

    /** Posts the form when subscribed (on the io scheduler) and emits DFSResponse's result. */
    public Observable<String> asDFSResponse(Class<?> type) {
        final DFSResponse parser = new DFSResponse(type);
        return Observable.fromCallable(() -> {
            Request request = new Request.Builder().url(route(resolve(param.getUrl())))
                    .post(param.getRequestBody()).build();
            try (Response response = client.newCall(request).execute()) {
                return parser.onParse(response);
            }
        }).subscribeOn(Schedulers.io());
    }

    private static String resolve(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return DomainConfig.defaultApiDomain.replaceAll("/+$", "") + "/" + url.replaceAll("^/+", "");
    }

    private static String route(String url) {
        String server = System.getProperty("agentapp.server");
        HttpUrl parsed = HttpUrl.parse(url);
        if (server == null || server.isEmpty() || parsed == null) {
            return url;
        }
        String query = parsed.encodedQuery();
        return server.replaceAll("/+$", "") + parsed.encodedPath() + (query == null ? "" : "?" + query);
    }
}
