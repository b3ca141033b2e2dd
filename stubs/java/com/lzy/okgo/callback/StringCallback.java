// Stand-in for the OkGo library (com.lzy.okgo): text reply callback, called on the main thread.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {
    public abstract void onSuccess(String s, Call call, Response response);

    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    public void onError(Call call, Response response, Exception e) {
    }
}
