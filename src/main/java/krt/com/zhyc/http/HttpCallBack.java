package krt.com.zhyc.http;

/**
 * Both methods receive the what code given when the request was queued. onLoadFailure's data is
 * null when no reply could be read.
 */
public interface HttpCallBack<T> {

    void onLoadComplete(int what, T data);

    void onLoadFailure(int what, T data);
}
