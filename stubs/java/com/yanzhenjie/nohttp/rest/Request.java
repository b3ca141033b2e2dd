// Stand-in for the NoHttp library (com.yanzhenjie.nohttp): one HTTP(S) request over HttpURLConnection.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.RequestMethod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public abstract class Request<T> {
    /**
     * The response cache here is one in-process map that is emptied when the process ends, while
     * NoHttp keeps its cache on disk by default.
     */
    private static final Map<String, String> CACHE = new HashMap<>();
    private final String url;
    private final RequestMethod method;
    private final List<Object[]> params = new ArrayList<>();
    private String body, bodyType, contentType, cacheKey;
    private CacheMode cacheMode = CacheMode.DEFAULT;
    private boolean multipart;
    private Object cancelSign;
    private SSLSocketFactory sslSocketFactory;
    volatile boolean canceled;

    public Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    abstract T parse(String body) throws Exception;

    private Request<T> put(String key, Object value) {
        params.add(new Object[]{key, value});
        return this;
    }

    public Request<T> add(String key, String value) {
        return put(key, value);
    }

    public Request<T> add(String key, int value) {
        return put(key, value);
    }

    public Request<T> add(String key, double value) {
        return put(key, value);
    }

    public Request<T> add(String key, File file) {
        return put(key, file);
    }

    public void setDefineRequestBody(String body, String contentType) {
        this.body = body;
        this.bodyType = contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setMultipartFormEnable(boolean enable) {
        multipart = enable;
    }

    public void setCacheKey(String key) {
        cacheKey = key;
    }

    public void setCacheMode(CacheMode mode) {
        cacheMode = mode;
    }

    public void setCancelSign(Object sign) {
        cancelSign = sign;
    }

    Object getCancelSign() {
        return cancelSign;
    }

    public void setSSLSocketFactory(SSLSocketFactory factory) {
        sslSocketFactory = factory;
    }

    /** Runs the request on the calling thread. */
    public Response<T> execute() {
        String text = null;
        Exception error = null;
        try {
            text = send();
            if (cacheKey != null) synchronized (CACHE) { CACHE.put(cacheKey, text); }
        } catch (IOException e) {
            error = e;
            if (cacheMode == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE && cacheKey != null)
                synchronized (CACHE) { text = CACHE.get(cacheKey); }
        }
        if (text == null) return new Response<>(null, error);
        try {
            return new Response<>(parse(text), null);
        } catch (Exception e) {
            return new Response<>(null, e);
        }
    }

    private boolean hasFile() {
        for (Object[] p : params) if (p[1] instanceof File) return true;
        return false;
    }

    private String form() throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Object[] p : params) {
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode((String) p[0], "UTF-8")).append('=')
                    .append(URLEncoder.encode(p[1] == null ? "" : String.valueOf(p[1]), "UTF-8"));
        }
        return sb.toString();
    }

    private String send() throws IOException {
        boolean get = method == RequestMethod.GET;
        String target = url;
        if (get && !params.isEmpty()) target += (url.contains("?") ? "&" : "?") + form();
        HttpURLConnection c = (HttpURLConnection) new URL(target).openConnection();
        if (sslSocketFactory != null && c instanceof HttpsURLConnection)
            ((HttpsURLConnection) c).setSSLSocketFactory(sslSocketFactory);
        // Both timeouts are fixed at 10 s here, while NoHttp lets each request set its own connect
        // and read timeouts.
        c.setConnectTimeout(10000);
        c.setReadTimeout(10000);
        c.setRequestMethod(method.name());
        try {
            if (!get) {
                c.setDoOutput(true);
                if (body != null) {
                    c.setRequestProperty("Content-Type", bodyType);
                    write(c, body.getBytes("UTF-8"));
                } else if (multipart || hasFile()) {
                    writeMultipart(c);
                } else {
                    c.setRequestProperty("Content-Type", contentType != null ? contentType
                            : "application/x-www-form-urlencoded; charset=UTF-8");
                    write(c, form().getBytes("UTF-8"));
                }
            }
            int code = c.getResponseCode();
            InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
            if (in == null) throw new IOException("HTTP " + code);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            in.close();
            return out.toString("UTF-8");
        } finally {
            c.disconnect();
        }
    }

    private static void write(HttpURLConnection c, byte[] data) throws IOException {
        OutputStream os = c.getOutputStream();
        os.write(data);
        os.close();
    }

    private void writeMultipart(HttpURLConnection c) throws IOException {
        String b = "----NoHttpBoundary" + System.nanoTime();
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + b);
        c.setChunkedStreamingMode(8192);
        OutputStream os = c.getOutputStream();
        for (Object[] p : params) {
            StringBuilder h = new StringBuilder("--").append(b).append("\r\nContent-Disposition: form-data; name=\"")
                    .append(p[0]).append('"');
            if (p[1] instanceof File) {
                File f = (File) p[1];
                String type = URLConnection.guessContentTypeFromName(f.getName());
                h.append("; filename=\"").append(f.getName()).append("\"\r\nContent-Type: ")
                        .append(type == null ? "application/octet-stream" : type).append("\r\n\r\n");
                os.write(h.toString().getBytes("UTF-8"));
                InputStream in = new FileInputStream(f);
                copy(in, os);
                in.close();
            } else {
                h.append("\r\n\r\n").append(p[1] == null ? "" : String.valueOf(p[1]));
                os.write(h.toString().getBytes("UTF-8"));
            }
            os.write("\r\n".getBytes("UTF-8"));
        }
        os.write(("--" + b + "--\r\n").getBytes("UTF-8"));
        os.close();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
    }
}
