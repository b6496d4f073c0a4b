/*
 * The two clients are built on first use under the class lock, then shared by every instance:
 * client(), set up by ApiModule.provideOkHttpClient, serves asyncGet and asyncPost, while
 * downloadClient() carries only the ApiModule.toServer interceptor. Queued calls run on OkHttp's
 * threads, and their outcomes are posted through the main-looper handler so callbacks may touch
 * views.
 */
package com.xx.yy.util;

import android.os.Handler;
import android.os.Looper;

import com.vector.update_app.HttpManager;
import com.xx.yy.mul.ApiModule;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HTTP client of the update check: GET with the params as query and POST as a form, on the app's
 * OkHttp client, and the apk download, which saves the bytes as sent and so skips the API's
 * EncryptInterceptor. Results are delivered on the main thread.
 */
public class UpdateAppHttpUtil implements HttpManager {
    private static OkHttpClient client;
    private static OkHttpClient downloadClient;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new ApiModule().provideOkHttpClient();
        }
        return client;
    }

    private static synchronized OkHttpClient downloadClient() {
        if (downloadClient == null) {
            downloadClient = new OkHttpClient.Builder().addInterceptor(ApiModule::toServer).build();
        }
        return downloadClient;
    }

    @Override
    public void asyncGet(String url, Map<String, String> params, Callback callBack) {
        // HttpUrl.parse returns null for text that is not an http or https URL; then onError runs
        // at once on the calling thread, not posted.
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            callBack.onError("bad url: " + url);
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // addQueryParameter percent-encodes key and value, so a value "a b" is sent as
                // a%20b.
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        enqueue(new Request.Builder().url(builder.build()).get().build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, Callback callBack) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
        enqueue(new Request.Builder().url(url).post(form.build()).build(), callBack);
    }

    private void enqueue(Request request, final Callback callBack) {
        client().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callBack.onError(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    // The body is read fully here on OkHttp's thread, since it is closed when this
                    // try block ends and cannot be read from the posted callback.
                    final String result = body == null ? "" : body.string();
                    if (response.isSuccessful()) {
                        handler.post(() -> callBack.onResponse(result));
                    } else {
                        // A non-2xx status reports only the code, e.g. "HTTP 404"; the body read
                        // above is dropped.
                        handler.post(() -> callBack.onError("HTTP " + response.code()));
                    }
                } catch (IOException e) {
                    handler.post(() -> callBack.onError(String.valueOf(e.getMessage())));
                }
            }
        });
    }

    @Override
    public void download(String url, String path, String fileName, final FileCallback callback) {
        // onBefore runs on the caller's thread before the request is queued.
        callback.onBefore();
        // An existing file at path/fileName is overwritten; the folder must already exist, or
        // FileOutputStream throws and the error reaches onError.
        final File file = new File(path, fileName);
        downloadClient().newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callback.onError(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        handler.post(() -> callback.onError("HTTP " + response.code()));
                        return;
                    }
                    final long total = body.contentLength();
                    long done = 0;
                    int lastPercent = -1;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            // Progress is posted at most once per whole percent: with total
                            // 1,000,000, the first 8192-byte chunk gives 0, above -1, so it posts,
                            // and the next post comes with the chunk that brings done to 10,000 or
                            // more. When the server sends no length, contentLength is -1, percent
                            // stays -1 and no progress is posted.
                            int percent = total > 0 ? (int) (done * 100 / total) : -1;
                            if (percent > lastPercent) {
                                lastPercent = percent;
                                // A fraction from 0 to 1, not a percent, copied into a final local
                                // for the posted lambda.
                                final float progress = done / (float) total;
                                handler.post(() -> callback.onProgress(progress, total));
                            }
                        }
                    }
                    // Runs after the streams have closed, so the file is complete when onResponse
                    // gets it.
                    handler.post(() -> callback.onResponse(file));
                } catch (IOException e) {
                    // Catches read and write failures, a missing folder included; bytes already
                    // written stay in the file.
                    handler.post(() -> callback.onError(String.valueOf(e.getMessage())));
                }
            }
        });
    }
}
