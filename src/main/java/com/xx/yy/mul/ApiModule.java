/*
 * Supplies the network stack: an OkHttpClient with timeouts, retry and two interceptors, and the
 * Api built on top of it.
 */
package com.xx.yy.mul;

import com.xx.yy.http.Api;
import com.xx.yy.http.EncryptInterceptor;

import dagger.Provides;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@dagger.Module
public class ApiModule {
    @Provides
    public OkHttpClient provideOkHttpClient() {
        // The second connectTimeout replaces the first, so connecting and reading each allow 20
        // seconds; interceptors run in the order they are added, so EncryptInterceptor sees each
        // request before toServer rewrites its address.
        return new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new EncryptInterceptor())
                .addInterceptor(ApiModule::toServer)
                .build();
    }

    /**
     * With the system property yy.server set (e.g. http://127.0.0.1:8090), the app's requests go
     * to that server instead of the hosts written in the code; the on-device server at 127.0.0.1
     * is left alone.
     */
    public static Response toServer(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl server = HttpUrl.parse(System.getProperty("yy.server", ""));
        if (server == null || "127.0.0.1".equals(request.url().host())) {
            return chain.proceed(request);
        }
        // Only scheme, host and port are replaced; path, query, headers and body stay as they
        // were, so a call to a path on the coded host reaches the same path on the configured
        // server.
        HttpUrl url = request.url().newBuilder()
                .scheme(server.scheme()).host(server.host()).port(server.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }

    @Provides
    protected Api provideBookService(OkHttpClient okHttpClient) {
        return Api.getInstance(okHttpClient);
    }
}
