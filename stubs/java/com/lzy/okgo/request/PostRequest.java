// Stand-in for the OkGo library (com.lzy.okgo): POST with form or multipart body, sent through okhttp3.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class PostRequest {
    private final String url;
    private Object tag;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * The isReplace flag is ignored here, so each key keeps only the last value set. In OkGo,
     * passing false keeps every value given for the key.
     */
    public PostRequest params(String key, String value, boolean... isReplace) {
        params.put(key, value == null ? "" : value);
        return this;
    }

    public PostRequest params(String key, File file) {
        files.put(key, file);
        return this;
    }

    public void execute(final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder fb = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) fb.add(e.getKey(), e.getValue());
            body = fb.build();
        } else {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) mb.addFormDataPart(e.getKey(), e.getValue());
            for (Map.Entry<String, File> e : files.entrySet()) {
                String type = URLConnection.guessContentTypeFromName(e.getValue().getName());
                mb.addFormDataPart(e.getKey(), e.getValue().getName(), RequestBody.create(
                        MediaType.parse(type == null ? "application/octet-stream" : type), e.getValue()));
            }
            body = progress(mb.build(), callback, main);
        }
        Request request = new Request.Builder().url(url).tag(tag).post(body).build();
        OkGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(() -> callback.onError(call, null, e));
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                final String s = response.body().string();
                main.post(() -> {
                    if (response.isSuccessful()) callback.onSuccess(s, call, response);
                    else callback.onError(call, response, new IOException("HTTP " + response.code()));
                });
            }
        });
    }

    private static RequestBody progress(final RequestBody body, final StringCallback cb, final Handler main) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = contentLength(), start = SystemClock.uptimeMillis();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    long done, last;

                    @Override
                    public void write(Buffer source, long n) throws IOException {
                        super.write(source, n);
                        done += n;
                        long now = SystemClock.uptimeMillis();
                        if (now - last < 200 && done < total) return;
                        last = now;
                        final long d = done, speed = d * 1000 / Math.max(1, now - start);
                        main.post(() -> cb.upProgress(d, total, total > 0 ? (float) d / total : 0, speed));
                    }
                });
                body.writeTo(counting);
                counting.flush();
            }
        };
    }
}
