package com.xx.yy.mul;

import com.xx.yy.http.Api;
import com.xx.yy.http.EncryptInterceptor;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

@dagger.Module
public class ApiModule {
    @Provides
    public OkHttpClient provideOkHttpClient() {
        // The later connectTimeout call replaces the earlier 10 s, so connects wait up to 20 s,
        // and reads also wait up to 20 s.
        return new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new EncryptInterceptor())
                .build();
    }

    @Provides
    protected Api provideBookService(OkHttpClient okHttpClient) {
        return Api.getInstance(okHttpClient);
    }
}
