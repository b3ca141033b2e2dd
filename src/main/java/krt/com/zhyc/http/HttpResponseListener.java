/*
 * Bridges NoHttp's response events to an HttpCallBack while managing a loading dialog. onStart
 * shows the dialog when asked, and onSucceed passes the parsed body to onLoadComplete. onFailed
 * passes on only failures that carry an exception. onFinish hides the dialog whichever way the
 * request ended.
 */
package krt.com.zhyc.http;

import android.app.Dialog;
import android.content.Context;

import com.socks.library.KLog;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

public class HttpResponseListener<T> implements OnResponseListener<T> {

    private final String TAG = "HttpResponseListener";
    private Context mContext;
    private Request<?> mRequest;
    private Dialog mWaitDialog;
    private HttpCallBack<T> callback;
    private boolean isloading = true;//是否显示请求框


    /**
     * 构造函数
     *
     * @param context  上下文
     * @param request  请求
     * @param callback 调用者的回调方法
     * @param loading  是否显示加载框
     */
    public HttpResponseListener(Context context, Request<?> request, HttpCallBack<T> callback, boolean loading) {
        this.mContext = context;
        this.mRequest = request;
        // Built for every listener whether or not it will be shown; only isloading decides in
        // onStart.
        this.mWaitDialog = new LoadViewDialog(context);
        this.callback = callback;
        this.isloading = loading;
    }

    /**
     * 开始请求
     */
    @Override
    public void onStart(int what) {
        // The isShowing check keeps an open dialog from being shown a second time.
        if (isloading && mWaitDialog != null && !mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }
    }

    /**
     * 请求成功
     *
     * @param what     主要用于区分不同的请求
     * @param response 响应对象
     */
    @Override
    public void onSucceed(int what, Response<T> response) {
        KLog.w(TAG, "what:" + what + "::content:" + response.get().toString());
        callback.onLoadComplete(what, response.get());
    }

    /**
     * 请求失败
     *
     * @param what     主要用于区分不同的请求
     * @param response 响应对象
     */
    @Override
    public void onFailed(int what, Response<T> response) {
        // A failure with no response, or one with no exception, does not reach the callback; only
        // the dialog is hidden.
        if (response != null) {
            if (response.getException() != null) {
                KLog.w(TAG, "what:" + what + "::content:" + response.getException());
                callback.onLoadFailure(what, response.get());
            } else {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
        } else {
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    }

    /**
     * 结束请求
     *
     * @param what 主要用于区分不同的请求
     */
    @Override
    public void onFinish(int what) {
        // Runs after success or failure, so the dialog closes whichever way the request ended.
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }

    }
}
