/*
 * Uploads files as multipart HTTPS POSTs to one fixed endpoint, each carrying the file, a type
 * sent as "dir" and the stored token. The single-file path queues one request and hands the raw
 * response body to a CallBack. The list path compresses each image with Luban and posts the images
 * one by one on an AsyncTask behind a modal progress dialog. It collects the "data" value of every
 * response whose "code" is "0". upload(list) writes the dialog, progress bar, callback and type
 * fields before starting the task, which reads them.
 */
package krt.com.zhyc.util;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.velleto.elasticprogressbarcore.ElasticProgressBar;
import com.socks.library.KLog;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import krt.com.zhyc.R;
import krt.com.zhyc.tools.SSLContextUtil;
import krt.com.zhyc.tools.ToolSP;

import top.zibin.luban.Luban;

public class UploadUtil {
    /**
     * When passed as the type argument, the value is sent as the "dir" field.
     */
    public static final String FILE="file";
    public static final String IMAGE="image";
    public static final String MEDIA="media";
    private static final String TAG="upload";
    //上传单个文件的返回
    public interface CallBack{
        void onSuccess(String url);
        void onError(String error);
    }
    //上传多个文件的返回
    public interface ListCallBack{
        void onSuccess(List<String> list);
    }

    private static final String URL="https://upload.example:8089/zhyc/uploadFile";
    private RequestQueue mQueue;
    private Context mContext;
    private MyTask mTask;
    private AlertDialog mDialog;
    private ElasticProgressBar mProgress;
    private ListCallBack mCallBack;
    private String mType;
    /**
     * 上传工具类的初始化
     */
    public UploadUtil(Context context) {
        this.mContext=context;
        // Only the single-file upload uses this queue; the list path sends its requests
        // synchronously.
        mQueue= NoHttp.newRequestQueue();
    }

    /**
     * 上传的通用配置，SSLContext 获取失败时返回 null
     */
    private Request<String> requestConfig(String type,File file){
        Request<String> request = new StringRequest(URL, RequestMethod.POST);
        SSLContext sslContext = SSLContextUtil.getSLLContext();
        // When SSLContextUtil yields no context, null is returned and no fields are added.
        if (sslContext==null) return null;
        SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
        request.add("file", file)
                .add("dir", type)
                .add("token", ToolSP.getInstance().getToken());
        // 设置https认证
        request.setSSLSocketFactory(sslSocketFactory);
        return request;
    }
    //上传文件
    public void upload(String type,String path,final CallBack callBack){
        // 填充上传的文件
        File file = new File(path);
        Request<String> request=requestConfig(type, file);
        // 把请求添加到请求队列中，这样它就会被执行
        mQueue.add(0, request, new OnResponseListener<String>() {

            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // The body is passed on unparsed, unlike the list path, which reads code and data
                // from it.
                callBack.onSuccess(response.get());
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // The error text is the exception's toString, which includes its class name.
                callBack.onError(response.getException().toString());
            }

            @Override
            public void onFinish(int what) {
            }
        });
    }
    /**
     * 上传多张图片
     * @param list  路径集合
     * @param mback  结果回调
     */
    public void upload(String type,List<String> list,ListCallBack mback) {
        View progressView= LayoutInflater.from(mContext).inflate(R.layout.layout_progress,null);
        mProgress= (ElasticProgressBar) progressView.findViewById(R.id.progress);
        // The dialog can't be cancelled, so it closes only when onPostExecute or onCancelled
        // dismisses it.
        mDialog=new AlertDialog.Builder(mContext)
                .setView(progressView)
                .setCancelable(false)
                .create();
        // Each call replaces the dialog, progress bar, callback and type fields that the running
        // task reads.
        mCallBack=mback;
        mType=type;
        // The task gets one varargs element per path, and doInBackground loops over them.
        mTask = new MyTask();
        // 异步上传文件
        mTask.execute(list.toArray(new String[list.size()]));
    }

    // 上传文件的异步任务
    private  class MyTask extends AsyncTask<String, Integer, List<String>>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the dialog is showing before the
            // first file is compressed.
            mProgress.start();
            mDialog.show();
        }

        @Override
        protected List<String> doInBackground(String... strings) {
            // Holds one URL per accepted response, in input order.
            List<String> url=new ArrayList<>();
            for (int i = 0; i < strings.length; i++) {
                try {
                    // Compression runs synchronously on the worker thread, and the compressed
                    // copy, not the original, is uploaded.
                    File file=Luban.with(mContext).load(new File(strings[i])).get();
                    Request<String> request=requestConfig(mType,file );
                    Response<String> response = NoHttp.startRequestSync(request);
                    KLog.i("图片上传", response.get());
                    // A code other than "0" cancels the task, yet the loop goes on with the next
                    // files. publishProgress is ignored once the task is cancelled, and
                    // onCancelled runs instead of onPostExecute.
                    if (ParseJsonUtil.getStringByKey(response.get(),"code").equals("0")){
                        url.add(ParseJsonUtil.getStringByKey(response.get(),"data"));
                    }else {
                        cancel(true);  // 取消任务
                    }
                    // 发布进度
                    publishProgress((i+1)*100/strings.length);
                } catch (IOException e) {
                    // A file that fails to compress or upload cancels the task, as a refused one does.
                    e.printStackTrace();
                    cancel(true);
                }
            }
            return url;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Progress is (i+1)*100/n with integer division, so three files give 33, 66 and 100.
            // The last file always gives exactly 100, which plays the success animation.
            super.onProgressUpdate(values);
            // 更新进度
            if (values[0]==100){
                mProgress.success();
            }else {
                mProgress.setProgress(values[0]);
            }
        }

        @Override
        protected void onPostExecute(List<String> s) {
            super.onPostExecute(s);
            // Runs only when every file was uploaded, so the list holds one URL per input file.
            mCallBack.onSuccess(s);
            mDialog.dismiss();
            MToast.showToast(mContext,"上传成功");
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // The fail animation starts just before the dialog is dismissed.
            mProgress.fail();
            mDialog.dismiss();
            MToast.showToast(mContext,"上传失败");
        }
    }

}
