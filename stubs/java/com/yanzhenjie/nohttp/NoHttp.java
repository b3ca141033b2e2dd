// Stand-in for the NoHttp library (com.yanzhenjie.nohttp): factory for queues and requests.
package com.yanzhenjie.nohttp;

import android.content.Context;

import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.rest.JsonObjectRequest;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import org.json.JSONObject;

public class NoHttp {
    /**
     * Does nothing here, while NoHttp's initialize sets up its global configuration, such as the
     * cache store.
     */
    public static void initialize(Context context) {
    }

    public static RequestQueue newRequestQueue() {
        return new RequestQueue();
    }

    public static DownloadQueue newDownloadQueue() {
        return new DownloadQueue();
    }

    public static Request<JSONObject> createJsonObjectRequest(String url, RequestMethod method) {
        return new JsonObjectRequest(url, method);
    }

    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new StringRequest(url, method);
    }

    public static <T> Response<T> startRequestSync(Request<T> request) {
        return request.execute();
    }
}
