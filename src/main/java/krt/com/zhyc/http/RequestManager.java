/*
 * Owns the app's single NoHttp request queue and offers several ways to send requests through it.
 * Most send methods pair a request with an HttpResponseListener, which drives the loading dialog
 * and an HttpCallBack. The file upload instead takes the caller's own OnResponseListener.
 * getRequestInstance creates the instance lazily, so every caller shares one queue, and the cancel
 * and stop methods act on that shared queue.
 */
package krt.com.zhyc.http;

import android.content.Context;
import android.net.Uri;

import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 *   这是整个网络请求的核心类
 */
public class RequestManager {
    //NOHTTP
    private RequestQueue requestQueue;
    private static DownloadQueue downloadQueue;
    private static RequestManager mRequestManager;

    /**
     * Private, so the queue is only ever created inside the singleton.
     */
    private RequestManager() {
        requestQueue = NoHttp.newRequestQueue();
    }

    /**
     * synchronized, so two threads reaching first use together cannot build two managers and two
     * queues.
     */
    public synchronized static RequestManager getRequestInstance() {
        if (null == mRequestManager) {
            mRequestManager = new RequestManager();
        }
        return mRequestManager;
    }

    /**
     * A separate, lazily built queue for downloads, independent of the request queue.
     */
    public static DownloadQueue getDownloadInstance() {
        if (null == downloadQueue) {
            downloadQueue = NoHttp.newDownloadQueue();
        }
        return downloadQueue;
    }

    /**
     * 添加请求
     *
     * @param context    上下文
     * @param what       相当于请求的唯一标识
     * @param request    请求对象
     * @param callback   调用者的回调
     * @param canCancel  请求框是否可取消
     * @param isLoadding 是否显示加载框
     * @param <T>        请求成功后服务端返回的数据类型
     */
    public <T> void add(Context context, int what, Request<T> request, HttpCallBack<T> callback, boolean canCancel, boolean isLoadding) {
        // The what code is both the queue key and the value handed back to the callback.
        requestQueue.add(what, request, new HttpResponseListener<T>(context, request, callback, isLoadding));

    }

    /**
     * Post请求 参数为JSON
     */
    public <T> void sendPost(Context context,
                             String params, String url, int what, HttpCallBack<JSONObject>
                                     callback, boolean canCancel, boolean isloadding, boolean cache) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.POST);//创建请求对象
        // With caching on, the key is the URL plus the body, so the same body sent to the same URL
        // shares one cache entry. The cache is read only when the network request fails.
        if (cache) {
            request.setCacheKey(url + params.toString());
            request.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        }
        // Sends the string as the raw body labelled text/html; sendJsonPost does the same but
        // labels the body application/json.
        request.setDefineRequestBody(params, "text/html");
        requestQueue.add(what, request, new HttpResponseListener<JSONObject>(context, request, callback, isloadding));
    }

    /**
     * Get请求
     */
    public <T> void sendGet(Context context, String url, int what, HttpCallBack<JSONObject>
            callback, boolean canCancel, boolean isloadding) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.GET);//创建请求对象
        requestQueue.add(what, request, new HttpResponseListener<JSONObject>(context, request, callback, isloadding));
    }

    /**
     * Post请求 参数类型为JSON
     *
     * @param context
     * @param request
     * @param what
     * @param callback
     * @param canCancel
     * @param isloadding
     * @param <T>
     */
    public <T> void sendPost(Context context,
                             Request<JSONObject> request, int what, HttpCallBack<JSONObject>
                                     callback, boolean canCancel, boolean isloadding) {
        // Sends a request the caller has already filled, as HttpManager does; nothing is added
        // here.
        requestQueue.add(what, request, new HttpResponseListener<JSONObject>(context, request, callback, isloadding));
    }

    /**
     * Post请求 参数类型为对象
     *
     * @param context
     * @param map
     * @param url
     * @param what
     * @param callback
     * @param canCancel
     * @param isloadding
     */
    public void sendMapDataPost(Context context, Map<String, Object> map, String url, int what, HttpCallBack<JSONObject>
            callback, boolean canCancel, boolean isloadding) {
        // Only String values are added, each percent-encoded as UTF-8; other value types are
        // silently left out.
        String param = "?";
        if (map != null && map.size() > 0) {
            for (String key : map.keySet()) {
                Object value = map.get(key);
                if (value instanceof String) {
                    param += key + "=" + Uri.encode((String) value) + "&";
                }
            }

        }
        // Drops the last character. With entries a="x y" and n=5, the loop builds ?a=x%20y& and
        // this step gives ?a=x%20y. With no String values only ? remains, and this step leaves the
        // URL unchanged.
        param = param.substring(0, param.length() - 1);
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(url + param, RequestMethod.POST);//创建请求对象
        request.setContentType("application/json");
        request.setMultipartFormEnable(true);
        requestQueue.add(what, request, new HttpResponseListener<JSONObject>(context, request, callback, isloadding));
    }


    public void sendJsonPost(Context context,
                             String params, String url, int what, HttpCallBack<JSONObject>
                                     callback, boolean canCancel, boolean isloadding, boolean cache) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.POST);//创建请求对象
        if (cache) {
            request.setCacheKey(url + params.toString());
            request.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        }
        request.setDefineRequestBody(params, "application/json");
        requestQueue.add(what, request, new HttpResponseListener<JSONObject>(context, request, callback, isloadding));
    }


    /**
     * 上传文件与字段集合
     *
     * @param url               地址
     * @param what              sign
     * @param pramas            非文件需要上传的字段
     * @param files             文件列表
     * @param fileTypeList      文件对应的字段名列表
     * @param responseListener 请求返回信息
     */
    public void asyncPostFileRequest(String url, int what, Map<String, String>
            pramas, List<File> files, List<String> fileTypeList, OnResponseListener<String>
                                             responseListener) {
        // Cancels any earlier upload with the same what before queuing, so repeating an upload
        // replaces the earlier one.
        requestQueue.cancelBySign(what);
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        if (files != null && files.size() > 0) {
            for (int i = 0; i < files.size(); i++) {
                // Files are paired with field names by index, so fileTypeList needs at least as
                // many entries as files, or get throws.
                request.add(fileTypeList.get(i), files.get(i));
            }
        }
        if (pramas != null) {

            for (Map.Entry<String, String> entry : pramas.entrySet()) {
                // Entries with a null key are skipped, while null values are passed on.
                if (entry.getKey() != null) {
                    request.add(entry.getKey(), entry.getValue());
                }
            }
        }
        // In the code shown, only this method sets a cancel sign, so cancelBySign reaches uploads
        // through their what code.
        request.setCancelSign(what);
        requestQueue.add(what, request, responseListener);
    }


    /**
     * 根据取消
     *
     * @param sign
     */
    public void cancelBySign(Object sign) {
        requestQueue.cancelBySign(sign);
    }

    /**
     * 取消队列中所有请求
     */
    public void cancelAll() {
        // Cancels the requests in the shared queue; stopAll below stops the queue itself.
        requestQueue.cancelAll();
    }

    /**
     * 退出app时停止所有请求
     */
    public void stopAll() {
        requestQueue.stop();
    }
}
