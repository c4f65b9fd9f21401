/*
 * Sets up a shared RxHttp client once, then launches DFInitActivity for either a transfer-confirm
 * flow or a wallet flow. init must run first: it keeps the application context in static fields,
 * loads ConfigPrefs, and on its first call builds the OkHttpClient with the platform trust manager
 * and a 308 redirect interceptor. Both start methods check the same four request fields, save them
 * with a flow tag through ConfigPrefs, and pass the request to the activity in a Bundle.
 */
package com.df.tdf.uis.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.ssl.SSLSocketFactoryImpl;

public final class ContrllerApi {

    /**
     * This is the application context set by init, and getContext returns null before init has
     * run.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    /**
     * Weak reference to the application context, which the start methods read to show toasts and
     * to start the activity.
     */
    public static WeakReference<Context> contextRef;
    private static ContrllerApi contrller;
    /**
     * This stays true until the first init call, so initRxHttp runs only on that call.
     */
    private static Boolean dfIsOne = true;


    private ContrllerApi() {
    }

    public static ContrllerApi init(Context context) {
        Context applicationContext = context.getApplicationContext();
        ContrllerApi.context = applicationContext;
        ConfigPrefs.getPrefs(applicationContext);
        if (dfIsOne) {
            dfIsOne = false;
            initRxHttp();
        }
        // The singleton and contextRef are created only once. Later calls return the same instance
        // and still overwrite the context field.
        if (contextRef == null || contrller == null) {
            contextRef = new WeakReference<>(applicationContext.getApplicationContext());
            contrller = new ContrllerApi();
        }
        return contrller;
    }


    /**
     * 初始化RxHttp，传入自定义配置的OkHttpClient
     */
    private static void initRxHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        X509TrustManager trustManager = defaultTrustManager();
        SSLSocketFactoryImpl sslSocketFactory = new SSLSocketFactoryImpl(trustManager);
        // Each timeout is 6000 seconds, which is 100 minutes, because TimeUnit.SECONDS is passed.
        builder.connectTimeout(6000L, TimeUnit.SECONDS);
        builder.readTimeout(6000L, TimeUnit.SECONDS);
        builder.writeTimeout(6000L, TimeUnit.SECONDS);
        builder.sslSocketFactory(sslSocketFactory, trustManager);
        builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
        // Automatic redirects are off, so only the 308 case handled by RedirectInterceptor is
        // followed. Other 3xx responses reach the caller unchanged.
        builder.followRedirects(false);
        builder.addInterceptor(new RedirectInterceptor());
        RxHttp.init(builder.build(),false);
    }

    private static X509TrustManager defaultTrustManager() {
        try {
            // A null KeyStore makes the factory use the system default trusted certificates, and
            // the first X509TrustManager found is returned.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            // Algorithm or init failures are rethrown unchecked, so init fails at that point
            // rather than building a client.
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }


    /**
     * 遇到308时按Location头重新发起请求
     */
    public static class RedirectInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);
            if (response.code() == 308) { //手动处理308重定向
                String redictUrl = response.headers().get("Location");
                // A relative Location such as /v2/x resolves against the original URL. A missing
                // or unparsable value gives null, and then the 308 response is returned as is.
                HttpUrl redirectUrl = redictUrl == null ? null : request.url().resolve(redictUrl);
                if (redirectUrl == null) {
                    return response;
                }
                // The rebuilt request keeps the original method, headers and body, and only its
                // URL changes. Because chain.proceed passes it only to later interceptors, a
                // second 308 is returned without being followed.
                Request.Builder requestBuilder = request.newBuilder();
                requestBuilder.url(redirectUrl);
                Request newRequest = requestBuilder.build();
                // The first response is closed before proceeding, so its connection resources are
                // released.
                response.close();
                return chain.proceed(newRequest);
            } else {
                return response;
            }
        }
    }


    public void startTransferConfirm(DFRequestParams requestParams) {
        // The checks run in this order and only the first empty field gets a toast. For example,
        // if both the company number and the sign key are empty, only the company number message
        // appears.
        if (TextUtils.isEmpty(requestParams.getCompanyNo())) {// 编号
            Toast.makeText(contextRef.get(), "机构编号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(requestParams.getSignKey())) {// 签名密钥
            Toast.makeText(contextRef.get(), "签名密钥不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(requestParams.getEncryptKey())) {// 机构密钥
            Toast.makeText(contextRef.get(), "机构密钥不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(requestParams.getVersion())) {// 版本号
            Toast.makeText(contextRef.get(), "版本号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // 转账确认
        ConfigPrefs.putConfig("df_identify", "transferConfirm",getContext());
        ConfigPrefs.putConfig("df_version", requestParams.getVersion(),getContext());
        ConfigPrefs.putConfig("df_companyNo", requestParams.getCompanyNo(),getContext());
        ConfigPrefs.putConfig("df_sin_key", requestParams.getSignKey(),getContext());
        ConfigPrefs.putConfig("df_encryp_tKey", requestParams.getEncryptKey(),getContext());
        Intent intent = new Intent(contextRef.get(), DFInitActivity.class);
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        // The whole request object is also sent under key c as a Parcelable, in addition to the
        // values saved in prefs.
        bundle.putParcelable("c", requestParams);
        intent.putExtras(bundle);
        contextRef.get().startActivity(intent);
    }


    /**
     * This runs the same checks, saves and launch as startTransferConfirm, except that it writes
     * startWallet as the df_identify tag.
     */
    public void startWallet(DFRequestParams requestParams) {
        if (TextUtils.isEmpty(requestParams.getCompanyNo())) {// 编号
            Toast.makeText(contextRef.get(), "机构编号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(requestParams.getSignKey())) {// 签名密钥
            Toast.makeText(contextRef.get(), "签名密钥不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(requestParams.getEncryptKey())) {// 机构密钥
            Toast.makeText(contextRef.get(), "机构密钥不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(requestParams.getVersion())) {// 版本号
            Toast.makeText(contextRef.get(), "版本号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        ConfigPrefs.putConfig("df_identify", "startWallet",getContext());
        ConfigPrefs.putConfig("df_version", requestParams.getVersion(),getContext());
        ConfigPrefs.putConfig("df_companyNo", requestParams.getCompanyNo(),getContext());
        ConfigPrefs.putConfig("df_sin_key", requestParams.getSignKey(),getContext());
        ConfigPrefs.putConfig("df_encryp_tKey", requestParams.getEncryptKey(),getContext());
        Intent intent = new Intent(contextRef.get(), DFInitActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putParcelable("c", requestParams);
        intent.putExtras(bundle);
        contextRef.get().startActivity(intent);

    }
}
