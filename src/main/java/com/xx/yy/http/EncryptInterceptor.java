/*
 * An OkHttp interceptor that points requests carrying a url header at another origin, logs each
 * request and its form field names, then passes the request on. For a successful response it
 * buffers the whole body, logs it with the time taken, and returns a copy of the response whose
 * body is rebuilt from that text. Requests go through redirect, logging and proceed in turn, and
 * the response is rebuilt in decrypt.
 */
package com.xx.yy.http;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class EncryptInterceptor implements Interceptor {

    private static final String TAG = EncryptInterceptor.class.getSimpleName();


    @Override
    public Response intercept(Chain chain) throws IOException {
        long startTime = System.currentTimeMillis();
        Request request = chain.request();
        Response response;
        Request.Builder builder = request.newBuilder();

        // Returns an empty list when the header is absent, and only the first value is used.
        List<String> urlnames = request.headers("url");
        if (urlnames != null && urlnames.size() > 0) {
            //移除
            builder.removeHeader("url");
            //切换
            String url = urlnames.get(0);
            //获取原有url
            okhttp3.HttpUrl primitiveHttpUrl = request.url();
            //new https
            okhttp3.HttpUrl newHttpUrl = okhttp3.HttpUrl.parse(url);

            // Only scheme, host and port are swapped; path and query stay, so GET /?isOk=x keeps
            // that path and query on the header's host and port. The header must parse as an http
            // or https URL, or newHttpUrl is null here.
            okhttp3.HttpUrl httpUrl = primitiveHttpUrl.newBuilder()
                    .scheme(newHttpUrl.scheme())//http协议如：http或者https
                    .host(newHttpUrl.host())//主机地址
                    .port(newHttpUrl.port())//端口
                    .build();
            // The builder comes from the original request, so method, body and other headers carry
            // over, plus the added version header.
            request = builder
                    //添加新的header
                    .addHeader("version", "v3.0")
                    //设置新的url
                    .url(httpUrl)
                    .build();
        }

        Log.d(TAG, "\n");
        Log.d(TAG, "----------Start----------------");
        if ("POST".equals(request.method())) {
            // Only form bodies are logged; multipart and other bodies pass through unlogged.
            if (request.body() instanceof FormBody) {
                //复制已转码(urlencoded)的请求参数
                FormBody.Builder newFormBody = new FormBody.Builder();
                FormBody oidFormBody = (FormBody) request.body();

                for (int i = 0; i < oidFormBody.size(); i++) {
                    newFormBody.addEncoded(oidFormBody.encodedName(i), oidFormBody.encodedValue(i));
                }

                Log.d(TAG, "| " + request.toString());

                StringBuilder sb = new StringBuilder();
                // Only field names are logged, joined by commas; fields a and b give "a,b" once
                // the trailing comma is cut below.
                for (int i = 0; i < oidFormBody.size(); i++) {
                    sb.append(oidFormBody.encodedName(i) + ",");
                }
                // Guards the empty form, where there is no trailing comma to remove.
                if (sb.length() > 0) {
                    sb.delete(sb.length() - 1, sb.length());
                }

                Log.d(TAG, "| RequestParams:{" + sb.toString() + "}");
                request = request.newBuilder().post(oidFormBody).build();
            }
        } else {
            okhttp3.HttpUrl url = request.url().newBuilder().build();
            request = request.newBuilder().url(url).build();
        }
        response = chain.proceed(request);

        return decrypt(response, startTime);

    }

    /**
     * Only 2xx responses are read and rebuilt; others are returned untouched with their stream
     * unread.
     */
    private Response decrypt(Response response, long startTime) throws IOException {
        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            BufferedSource source = body.source();
            // Pulls the entire body into memory before logging, however large it is.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();

            //获取content的字符集
            Charset charset = Charset.defaultCharset();
            MediaType contentType = body.contentType();
            if (contentType != null) {
                // The charset comes from Content-Type when it names one, else the platform
                // default.
                charset = contentType.charset(charset);
            }

            //克隆buffer，Buffer对象只能被消费一次，
            String responseBodyString = buffer.clone().readString(charset);

            long endTime = System.currentTimeMillis();
            Log.e(TAG, "okhttp Response data:" + responseBodyString);
            Log.d(TAG, "----------End:" + (endTime - startTime) + "毫秒----------");

            // Downstream code reads this new body built from the decoded text, not the original
            // network stream.
            ResponseBody responseBody = ResponseBody.create(contentType, responseBodyString);
            response = response.newBuilder()
                    .body(responseBody)
                    .build();

        }
        return response;
    }
}
