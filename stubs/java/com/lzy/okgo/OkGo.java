// Stand-in for the OkGo library (com.lzy.okgo): entry point, hands requests on to okhttp3.
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static OkHttpClient client;

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
