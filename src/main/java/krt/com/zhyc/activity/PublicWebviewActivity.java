/*
 * Shows one web page in a MyWeb view and connects its scripts to native screens and services.
 * onCreate reads the "title" and "url" extras, wires the buttons and registers MyJavaScript under
 * the name "MyJS". Page scripts use that bridge to open screens, read the login token, place
 * calls, share links, launch or download other apps and pick pictures. MyWeb reports load progress
 * and errors through the OnWebStaChangeListener callbacks, which toggle a progress dialog and swap
 * the web view with an error panel. Results that must go back into the page, such as picked
 * pictures and location, are posted to upHandler, which runs the JavaScript on the main thread.
 */
package krt.com.zhyc.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

import krt.com.zhyc.R;
import krt.com.zhyc.base.MyApplication;
import krt.com.zhyc.http.HttpOrder;
import krt.com.zhyc.tools.BaseUtil;
import krt.com.zhyc.tools.ToolSP;
import krt.com.zhyc.util.CheckPermissionUtils;
import krt.com.zhyc.util.CommomDialog;
import krt.com.zhyc.util.DownloadService2;
import krt.com.zhyc.util.LocationManager;
import krt.com.zhyc.util.TitleManager;

import lx.lib.mywidgetlib.MyWeb;

public class PublicWebviewActivity extends AppCompatActivity implements
        MyWeb.OnWebStaChangeListener, View.OnClickListener {
    private LinearLayout errorview;

    private MyWeb myWebWeb;
    /**
     * MAIN_URL is the start page and is reloaded by the refresh button. title labels the header
     * and is also checked in jsGetToken. DL_path is set in onCreate and passed to DownloadService2
     * as the save folder.
     */
    private String MAIN_URL, title, DL_path;
    private android.app.AlertDialog downDialog;
    private ToolSP toolSP;
    /**
     * One progress dialog is reused for every page load, and its title is replaced each time a
     * load starts.
     */
    public SweetAlertDialog myProgressDialog;
    @BindView(R.id.bt_cs)
    Button btCs;
    @BindView(R.id.refresh_btn)
    Button refreshBtn;
    @BindView(R.id.back_btn)
    Button backBtn;
    @BindView(R.id.testbtn)
    Button testbtn;

    @BindView(R.id.left_layout)
    FrameLayout leftLayout;


    private Context mContext;
    /**
     * Request code sent with the PicUploadActivity launch and matched again in onActivityResult.
     */
    private static final int GET_PIC = 1;
    private MyApplication myApplication;
    /**
     * Last picture URL returned by PicUploadActivity, which is handed to the page's lcp_setImg
     * function.
     */
    private String purl = "";
    /**
     * dataList and allurls hold the current picture selection. They are sent to PicUploadActivity,
     * replaced by its result and reset to empty by initpic.
     */
    private ArrayList<ImageItem> dataList = new ArrayList<ImageItem>();
    private ArrayList<String> allurls = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_publicwebview);

        // The folder is created first, so the path built on the next line names a directory that
        // exists for DownloadService2 to save into.
        BaseUtil.makeRootDirectory("ZHYC/DownLoad");
        DL_path = Environment.getExternalStorageDirectory() + "/ZHYC/DownLoad/";//文件下载路径
        // Binding has to come before the listener calls below, because the @BindView buttons stay
        // null until it runs.
        ButterKnife.bind(this);

        // getStringExtra gives null when the caller did not supply the extra.
        title = getIntent().getStringExtra("title");
        MAIN_URL = getIntent().getStringExtra("url");
        toolSP = ToolSP.getInstance();

        //设置点击事件
        refreshBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        btCs.setOnClickListener(this);
        leftLayout.setOnClickListener(this);
        //标题
        initTitle();

        /**
         * 使用SweetAlertDialog
         */
        myProgressDialog=new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        myProgressDialog.setTitleText("数据提交中，请稍等");
        myProgressDialog.setCancelable(false);
        myProgressDialog.setCanceledOnTouchOutside(false);

        errorview = (LinearLayout) findViewById(R.id.errorview);
        findViewById(R.id.back_btn).setOnClickListener(this);
        myWebWeb = (MyWeb) findViewById(R.id.myWeb_web);
        errorview.setVisibility(View.GONE);
        // The listener and the JS bridge are set before mloadurl, so both are in place when the
        // first page loads.
        myWebWeb.setMAIL_URL(MAIN_URL);
        myWebWeb.SetOnWebStaChangeListener(this);
        // Page scripts call the bridge as MyJS.close(), MyJS.jsGetToken() and so on; only methods
        // marked @JavascriptInterface are exposed to them.
        myWebWeb.maddJS(new MyJavaScript(), "MyJS");
        myWebWeb.setStartInNew(false);
        myWebWeb.mloadurl(MAIN_URL);
        testbtn.setOnClickListener(this);
        dataList = new ArrayList<ImageItem>();
        myApplication = ((MyApplication) getApplication());

        // 允许http页面中加载https等混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            myWebWeb.getLxweb()[0].getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    private void initTitle() {
        TitleManager titleManager = new TitleManager(this);
        titleManager.setCenterText(title, ContextCompat.getColor(PublicWebviewActivity.this, R.color.white), 18);
        titleManager.hideDivider();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.testbtn:
                try {
                    // getLaunchIntentForPackage returns null when the package is not installed, so
                    // launching fails and the catch offers the download instead.
                    Intent intent = getPackageManager()
                            .getLaunchIntentForPackage("com.yilwj.ylwjpersonal");
                    startActivity(intent);
                } catch (Exception e) {
                    showDownloadDialog("医联万家",
                            "http://downloads.example/files/softWare/app_android.apk");

                }
                break;
            case R.id.refresh_btn:
                // Refresh reloads MAIN_URL rather than the current page, so after in-page
                // navigation it returns to the start page.
                myWebWeb.mloadurl(MAIN_URL);
                break;
            case R.id.left_layout:
                goBack();
                break;
            case R.id.back_btn:
                goBack();
                break;

            default:
                break;
        }
    }

    /**
     * Only status 2 is handled. It hides the web view and shows errorview, and they stay that way
     * until StaLoad sees a new load start.
     */
    @Override
    public void StaChange(int Sta) {
        switch (Sta) {
            // 加载出错
            case 2:
                myWebWeb.setVisibility(View.GONE);
                errorview.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Status 0 marks a load start and 1 marks a finish; any other value is ignored. Trace: after
     * an error, a refresh sends 0, which hides both views and shows the dialog. The later 1
     * dismisses the dialog and shows the web view, because errorview is now GONE.
     */
    @Override
    public void StaLoad(int LoadSta) {
        switch (LoadSta) {
            // 开始加载
            case 0:
                myProgressDialog.setTitleText("正在载入页面");
                myProgressDialog.show();

                // A new load after an error hides both views. The web view only reappears when the
                // finish event arrives.
                if (errorview.getVisibility() == View.VISIBLE) {
                    myWebWeb.setVisibility(View.GONE);
                    errorview.setVisibility(View.GONE);
                }
                break;

            // 加载结束
            case 1:

                if (myProgressDialog != null) {
                    myProgressDialog.dismiss();
                }
                // If an error was reported before this finish event, errorview is still VISIBLE,
                // so the web view is not shown over the error panel.
                if (errorview.getVisibility() == View.GONE) {
                    myWebWeb.setVisibility(View.VISIBLE);
                }

                break;

        }
    }

    @Override
    public void StaBack(int Sta) {
    }

    @Override
    public void FullScreen(int stas) {
    }

    /**
     * Back first closes a full-screen video if MyWeb is showing one. Otherwise it leaves the
     * activity through goBack and does not step back through the web history.
     */
    @Override
    public void onBackPressed() {

        if (myWebWeb.isShowVideo()) {
            myWebWeb.mHideVideo();
        } else {
            if (myWebWeb.getVisibility() == View.GONE) {
                goBack();
            } else {
                goBack();
            }

        }
    }

    private void showDownloadDialog(String appname, String apkurl) {
        // The running check uses the service's class name. While DownloadService2 is running, only
        // a toast appears, so a second download is not started on top of the first.
        if (BaseUtil.isServiceWork(PublicWebviewActivity.this,
                DownloadService2.class.getName())) {

            Toast.makeText(PublicWebviewActivity.this, "安装包正在下载，请稍等",
                    Toast.LENGTH_SHORT).show();

        } else {
            // 每次按当前应用重新创建，避免显示上一次的应用信息
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    PublicWebviewActivity.this);
            builder.setMessage("您未安装“" + appname + "”，是否下载安装？");
            builder.setTitle("提示");
            builder.setPositiveButton("确认",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();

                            // DownloadService2 receives its icon, source url, savepath folder and
                            // appName through these extras.
                            Intent intent = new Intent(
                                    PublicWebviewActivity.this,
                                    DownloadService2.class);
                            intent.putExtra("icon",
                                    R.drawable.ic_launcher);
                            intent.putExtra("url", apkurl);
                            // 下载路径
                            intent.putExtra("savepath", DL_path);
                            // appName
                            intent.putExtra("appName", appname);
                            // 开启服务
                            startService(intent);
                        }
                    });

            builder.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                        }
                    });
            // downDialog keeps a reference to the most recently shown download prompt.
            downDialog = builder.create();
            downDialog.show();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The progress dialog is dropped when the activity is destroyed.
        myProgressDialog = null;
    }

    public void goBack() {
        finish();
        // This call has to follow finish so that the in2/out2 animations replace the default exit
        // transition.
        overridePendingTransition(R.anim.in2, R.anim.out2);

    }

    /**
     * WebView calls these methods on a background thread rather than the UI thread. That is why
     * dialogs go through runOnUiThread and page scripts go through upHandler, while startActivity
     * is called directly.
     */
    private class MyJavaScript {

        @JavascriptInterface
        public void close() {

            goBack();
        }

        /*
         * 链接跳转
		 */
        @JavascriptInterface
        public void jsJumpWeb(String url, String tiitle) {

            // Opens another instance of this activity on top of the current one; calling close()
            // in it returns here.
            Intent mintent = new Intent(PublicWebviewActivity.this,
                    PublicWebviewActivity.class);
            mintent.putExtra("title", tiitle);
            mintent.putExtra("url", url);
            startActivity(mintent);
        }

        /*
         * 跳转到登录界面
		 */
        @JavascriptInterface
        public void jsJumpLogin() {

            Intent mintent = new Intent(PublicWebviewActivity.this,
                    LoginActivity.class);
            startActivity(mintent);
        }

        @JavascriptInterface
        public void jsJumpWifi() {
            Intent mintent = new Intent(PublicWebviewActivity.this,
                    Zxp_WifiActivity.class);
            startActivity(mintent);
        }

        @JavascriptInterface
        public void jsPhoneCall(final String PhoneNo) {


            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new CommomDialog(PublicWebviewActivity.this, R.style.dialog, "欢迎致电:" + PhoneNo, new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean cancel) {
                            // cancel true only dismisses the dialog. false builds a call intent
                            // whose action comes from CheckPermissionUtils.callAction and whose
                            // URI is "tel:" followed by PhoneNo unchanged.
                            if (cancel) {

                                dialog.dismiss();
                            } else {

                                Intent intent = new Intent(CheckPermissionUtils.callAction(mContext), Uri.parse("tel:"
                                        + PhoneNo));
                                startActivity(intent);
                            }
                        }
                    }).setTitle("提示").show();
                }
            });

        }

        /**
         * 获取token
         */
        @JavascriptInterface
        public String jsGetToken() {
            // A token is read when the page title equals the personal-info title or when toolSP
            // reports a login. Even then it is returned only if HttpOrder.isOwnPage accepts the
            // current page URL. For example, a logged-in user on a page isOwnPage rejects gets "".
            String token = "";
            if (title.equals("个人信息")) {
                token = toolSP.getToken();
            }
            if (toolSP.getIsLogin()) {
                token = toolSP.getToken();
            }

            Log.w("token1", "token requested");
            return HttpOrder.isOwnPage(myWebWeb.getPageUrl()) ? token : "";
        }

        @JavascriptInterface
        public void jsGetLng() {
            // Every location callback is turned into a MyJSBMapLocation call and posted as message
            // 4, because the page script must run on the main thread.
            LocationManager.getLocation(mContext);
            LocationManager.setMyLocationListener(new LocationManager.MyLocationListener() {
                @Override
                public void myLocatin(double mylongitude, double mylatitude, String city, String street) {

                    Message msg = new Message();
                    msg.what = 4;
                    // For example, longitude 120.1 and latitude 30.2 give
                    // "javascript:MyJSBMapLocation(120.1,30.2)".
                    msg.obj = "javascript:MyJSBMapLocation(" + mylongitude + "," + mylatitude + ")";
                    upHandler.sendMessage(msg);
                }
            });
        }

        @JavascriptInterface
        public void jsBdMap(String lat, String lng, String title, String mode) {
        }

        // h5页面调用的分享功能
        @JavascriptInterface
        public void jsShare(String Link) {

            // Sends Link as plain text through a chooser titled with this activity's title.
            // FLAG_ACTIVITY_NEW_TASK is set on the inner send intent.
            Intent share_intent = new Intent();
            share_intent.setAction(Intent.ACTION_SEND);// 设置分享行为
            share_intent.setType("text/plain");// 设置分享内容的类型
            share_intent.putExtra(Intent.EXTRA_SUBJECT, "Share");// 添加分享内容标题
            share_intent.putExtra(Intent.EXTRA_TEXT, Link);// 添加分享内容
            share_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 创建分享的Dialog
            share_intent = Intent.createChooser(share_intent, getTitle());
            startActivity(share_intent);
        }

        @JavascriptInterface
        public void jsJumpGovernmentForm(String code,
                                         final String lyts) {
        }

        @JavascriptInterface
        public void RunOtherApp(String packagename, final String appname, final String apkurl) {

            try {
                // When the package is missing, intent is null and setFlags throws. The catch then
                // shows the download prompt for appname and apkurl on the UI thread.
                Intent intent = getPackageManager().getLaunchIntentForPackage(
                        packagename);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // 启动这个应用程序
                startActivity(intent);

            } catch (Exception e) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showDownloadDialog(appname, apkurl);
                    }
                });
            }
        }

        @JavascriptInterface
        public void initpic() {
            // Clears the selection, so the next getpic opens the picker with nothing preselected.
            dataList = new ArrayList<ImageItem>();
            allurls = new ArrayList<String>();
            Log.w("init", "init");
        }


        /*获取图片*/
        @JavascriptInterface
        public void getpic(String picno) {

            // picno must be decimal integer text; otherwise Integer.valueOf throws before the
            // picker opens. The number is stored on MyApplication.
            myApplication.setPicno(Integer.valueOf(picno));

            Intent intent = new Intent(PublicWebviewActivity.this,PicUploadActivity.class);
            // The current lists are passed in so the picker starts from the previous selection;
            // its result comes back through onActivityResult with GET_PIC.
            intent.putExtra("dataList",dataList);
            intent.putExtra("allurls",allurls);
            startActivityForResult(intent, GET_PIC);
        }

        //显示提示窗口
        @JavascriptInterface
        public void showout() {
            // showout and FinishApp both show the same exit confirmation.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showOutDialog();
                }
            });
        }
        @JavascriptInterface
        public void FinishApp() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showOutDialog();
                }
            });
        }
    }

    /**
     * Confirming finishes only this activity; cancelling just dismisses the dialog.
     */
    private void showOutDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage("确认退出程序？");
        builder.setTitle("退出");
        builder.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                        finish();
                    }
                });

        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    //自定义消息处理类
    private Handler upHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);


            // what 3 sends the latest picture URL to the page, and what 4 runs the script carried
            // in msg.obj. Other codes are ignored.
            switch (msg.what) {
                case 3:
                    // purl goes between the parentheses unchanged, so "a.jpg" produces
                    // "javascript:lcp_setImg(a.jpg)".
                    myWebWeb.mloadjs("javascript:lcp_setImg("
                            + purl + ")");
                    break;
                case 4:
                    myWebWeb.mloadjs(msg.obj.toString());
                    break;
            }

        }
    };

    /**
     * 上传图片回调
     ***/
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only a RESULT_OK reply to GET_PIC is handled; a cancelled picker leaves the lists and
        // purl unchanged.
        switch (resultCode) {
            case RESULT_OK:

                switch (requestCode) {

                    case GET_PIC:


                        // All three fields are replaced before message 3 is sent, so the page
                        // receives the new URL and the next getpic sends the new lists.
                        allurls = data.getStringArrayListExtra("allurls");
                        purl = data.getStringExtra("murl");
                        dataList = (ArrayList<ImageItem>) data.getSerializableExtra("dataList");
                        upHandler.sendEmptyMessage(3);
                        break;
                }

        }
    }


}
