/*
 * Shows a web page in MyWebView and gives it a JavaScript bridge named MyJS, through which the
 * page can open other screens, place calls, share links, ask for location, pick pictures and scan
 * QR codes. onCreate reads the title and url extras and sets up the web view only for http or
 * https addresses. pageUrl tracks the page being loaded, so bridge methods can decide whether to
 * hand out the token or user details. Picture picks and scan results come back through
 * onActivityResult, and upHandler runs the resulting scripts on the UI thread.
 */
package krt.com.zhyc.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lzy.imagepicker.bean.ImageItem;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Locale;

import krt.com.zhyc.R;
import krt.com.zhyc.base.MyApplication;
import krt.com.zhyc.http.HttpOrder;
import krt.com.zhyc.tools.BaseUtil;
import krt.com.zhyc.tools.MD5Utils;
import krt.com.zhyc.tools.ToolSP;
import krt.com.zhyc.util.CheckPermissionUtils;
import krt.com.zhyc.util.CommomDialog;
import krt.com.zhyc.util.DownloadService2;
import krt.com.zhyc.util.LocationManager;
import krt.com.zhyc.util.MyWebView;
import krt.com.zhyc.util.TitleManager;

import lx.lib.mywidgetlib.MyWeb;

public class PublicNewWebviewActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * ButterKnife assigns these six views in ButterKnife.bind during onCreate, so they are null
     * before that call.
     */
    @BindView(R.id.title_layout)
    RelativeLayout mtitle;
    @BindView(R.id.left_layout)
    FrameLayout leftLayout;

    @BindView(R.id.bt_cs)
    Button btCs;
    @BindView(R.id.refresh_btn)
    Button refreshBtn;
    @BindView(R.id.back_btn)
    Button backBtn;
    @BindView(R.id.testbtn)
    Button testbtn;






    public SweetAlertDialog myProgressDialog;
    /**
     * Request code for the QR scan screen; onActivityResult tells it apart from GET_PIC, which is
     * 1.
     */
    public static final int REQUEST_CODE = 111;
    /**
     * Start address from the url extra, which the refresh button also reloads; it must be
     * non-null, since onCreate calls startsWith on it.
     */
    private String MAIN_URL;

    private MyWebView mWebView = null;// 内核
    private FrameLayout videoview; // 这是是全屏
    private AlertDialog downDialog;
    private LinearLayout errorview; // 这是显示错误的地方
    private static final int GET_PIC = 1;
    /**
     * Image URL returned by PicUploadActivity as murl, inserted as it stands into the
     * javascript:lcp_setImg(...) call, so any quoting must already be part of the value.
     */
    private String purl = "";
    /**
     * Folder handed to DownloadService2 as savepath: external storage plus ZHYC/DownLoad/, the
     * same folder onCreate creates.
     */
    private String DL_path;
    /**
     * Title from the intent. "办事大厅" hides the title bar. "个人信息" lets jsGetToken read the token
     * even when no user is logged in.
     */
    private String title;
    private MyWeb myWebWeb;
    /**
     * Pictures and their URLs picked so far. Both are sent to PicUploadActivity, replaced by its
     * result and reset by the page through initpic.
     */
    private ArrayList<ImageItem> dataList = new ArrayList<>();
    private ArrayList<String> allurls = new ArrayList<>();

    private Context mContext;

    /**
     * Cookie string of the first finished page only; later pages never overwrite it.
     */
    private String urlCookie;
    private volatile String pageUrl;// 当前页面地址，JS接口在其自身线程读取
    private ToolSP toolSP;
    private MyApplication myApplication;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_publicnewwebview);
        //生成根目录
        BaseUtil.makeRootDirectory("ZHYC/DownLoad");
        // Binding must come before the listener calls below, which use the injected views.
        ButterKnife.bind(this);

        DL_path = Environment.getExternalStorageDirectory() + "/ZHYC/DownLoad/";
        title = getIntent().getStringExtra("title");
        MAIN_URL = getIntent().getStringExtra("url");
        // The constant is compared first, so a missing title extra does not throw here.
        if("办事大厅".equals(title)){
            mtitle.setVisibility(View.GONE);
        }
        toolSP = ToolSP.getInstance();

        refreshBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        btCs.setOnClickListener(this);
        leftLayout.setOnClickListener(this);
        testbtn.setOnClickListener(this);

        initTitle();



        // 这里是错误页面
        errorview = (LinearLayout) findViewById(R.id.errorview);
        findViewById(R.id.back_btn).setOnClickListener(this);

        mWebView = (MyWebView) findViewById(R.id.myWeb_web);
        errorview.setVisibility(View.GONE);
        // 在js中调用本地java方法
        mWebView.addJavascriptInterface(new MyJavaScript(), "MyJS");

        // Replaces the list built at field declaration; allurls keeps its first instance.
        dataList = new ArrayList<ImageItem>();
        myApplication = (MyApplication) getApplication();

        // Mixed content mode exists only from Lollipop on; compatibility mode lets an https page
        // load some http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Only http and https start addresses are set up and loaded; for any other scheme nothing
        // is loaded into the web view.
        if (MAIN_URL.startsWith("http://") || MAIN_URL.startsWith("https://")) {
            mWebView.setVisibility(View.VISIBLE);
            mWebView.setVideoLayout(videoview);
            mWebView.setBarHeight(5);
            mWebView.setClickable(true);
            mWebView.setBuiltInZoomControls(true);
            // 支持js
            mWebView.setJavaScriptEnabled(true);
            // 设置支持javascript 的window.open()
            mWebView.setJavaScriptCanOpenWindowsAutomatically(true);
            // 设置底层缓存：默认模式
            mWebView.setCacheMode(WebSettings.LOAD_DEFAULT);
            // 设置app缓存可用
            mWebView.setAppCacheEnabled(true);
            // 设置数据库存储可用
            mWebView.setDatabaseEnabled(true);
            // 设置dom。storage可用和容器可用
            mWebView.setDomStorageEnabled(true);
            // 设置布局算法
            mWebView.setLayoutAlgorithm();
            // 以概览模式加载网页
            mWebView.setLoadWithOverviewMode(true);
            // 自适应屏幕
            mWebView.setUseWideViewPort(true);
            mWebView.setSavePassword(true);
            mWebView.setSaveFormData(true);
            // 可启动文件访问
            mWebView.setAllowFileAccess(true);
            // 设置缓存最大值
            mWebView.setAppCacheMaxSize(1024 * 1024 * 16);
            // Keeps http and https navigation inside this web view, records each page start and
            // stops loading on certificate errors.
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // 非 http/https 链接不在本页面加载
                    boolean ret = false;
                    if (url != null) {
                        url = url.toLowerCase(Locale.CHINESE);
                        // Returning true for other schemes, such as tel: or mailto:, stops the web
                        // view from loading them, and nothing else handles them here.
                        if (!(url.startsWith("http:") || url.startsWith("https:")))
                            ret = true;
                    }
                    return ret;
                }

                public void onPageStarted(WebView view, String url,
                                          android.graphics.Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // Updated at every page start, so HttpOrder.isOwnPage checks in the bridge
                    // judge the latest page rather than MAIN_URL.
                    pageUrl = url;
                }

                public void onPageFinished(WebView view, String url) {

                    super.onPageFinished(view, url);
                    CookieManager cookieManager = CookieManager
                            .getInstance();
                    String CookieStr = cookieManager.getCookie(url);
                    // urlCookie is never reset, so it keeps the cookie of whichever page finished
                    // first.
                    if (urlCookie == null)
                        urlCookie = CookieStr;
                }

                @Override
                public void onReceivedSslError(WebView view,
                                               SslErrorHandler handler, SslError error) {
                    handler.cancel();// 证书错误时终止加载
                }
            });
            mWebView.loadUrl(MAIN_URL);
        }
    }


    /**
     * Page scripts call these methods on a WebView background thread, so anything touching dialogs
     * or the web view goes through runOnUiThread or upHandler.
     */
    private class MyJavaScript {



        @JavascriptInterface
        public void close() {
            // Finishes the activity instead of stepping back in web history.
            goBack();
        }


        @JavascriptInterface
        public void jsJumpHealth(String baseurl,String dltitle) {
            // The stored real name, phone and ID card number go into both the token and the query
            // string.
            String name = toolSP.getUserInfo().getRealName();
            String phone = toolSP.getUserInfo().getPhone();
            String idcard = toolSP.getUserInfo().getCardId();
            long time = System.currentTimeMillis();
            // The MD5 token covers the two constants, the millisecond time and the three user
            // fields in that order; the same time value is sent as the time parameter, so both
            // must come from this one reading.
            String token = MD5Utils.getMessageDigest(("YOUR_HEALTH_SECRET" + "YOUR_FROM_TYPE" + time + name + phone + idcard).getBytes());
            // Phone, name and ID are URL-encoded; the fixed province, city and district values are
            // added as written.
            String str = "?token="+token+"&time="+time+"&fromtype=YOUR_FROM_TYPE&phone="+Uri.encode(phone)+"&username="+Uri.encode(name)+"&idcard="+Uri.encode(idcard)+"&addrprovince=山西省&addrcity=运城市&addrcountry=盐湖区";
            // 用户信息只随本应用自己页面发起的跳转发出
            String url = HttpOrder.isOwnPage(pageUrl) ? baseurl + str : baseurl;
            Intent intent = new Intent(PublicNewWebviewActivity.this, Dj_NewWebActivity.class);
            intent.putExtra("title",dltitle);
            intent.putExtra("url",url);
            startActivity(intent);
        }

        @JavascriptInterface
        public void jsQRCode() {
            //动态权限申请
            initPermission();
            //跳转到拍照界面扫描二维码
            Intent intent = new Intent(PublicNewWebviewActivity.this, QRCodeScanActivity.class);
            // requestPermissions returns at once without waiting for the user's answer, so the
            // scan screen opens before the user has answered.
            startActivityForResult(intent, REQUEST_CODE);
        }

        @JavascriptInterface
        public void jsJumpWeb(String url,String tiitle) {
            // Starts another instance of this activity, so the linked page gets its own web view
            // and bridge.
            Intent intent = new Intent(PublicNewWebviewActivity.this, PublicNewWebviewActivity.class);
            intent.putExtra("title", tiitle);
            intent.putExtra("url", url);
            startActivity(intent);
        }

        @JavascriptInterface
        public void jsJumpIDCardCheck(){
            Intent intent = new Intent(PublicNewWebviewActivity.this, IDCardCheckActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void jsJumpLogin(){
            Intent intent = new Intent(PublicNewWebviewActivity.this, LoginActivity.class);
            startActivity(intent);
        }


        @JavascriptInterface
        public void jsJumpWifi(){
            Intent intent = new Intent(PublicNewWebviewActivity.this, Zxp_WifiActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void jsJumpGovernmentForm(String code ,String lyts) {

        }
        @JavascriptInterface
        public void jsPhoneCall(final String PhoneNo) {
            // The dialog must be built on the UI thread, because bridge calls arrive on a
            // background thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new CommomDialog(PublicNewWebviewActivity.this, R.style.dialog, "欢迎致电:"+PhoneNo, new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean cancel) {
                            // cancel true means the user declined. Otherwise the number is dialled
                            // with the action that CheckPermissionUtils.callAction picks for this
                            // context.
                            if (cancel) {
                                dialog.dismiss();
                            }
                            else
                            {
                                Intent callIntent = new Intent(CheckPermissionUtils.callAction(mContext), Uri.parse("tel:" +PhoneNo));
                                startActivity(callIntent);
                            }


                        }
                    }).setTitle("提示").show();
                }
            });
        }

        @JavascriptInterface
        public String jsGetToken() {
            // title must be set, since equals is called on it. The token is returned only to pages
            // HttpOrder.isOwnPage accepts; every other page gets an empty string, even for a
            // logged-in user.
            String token = "";
            if (title.equals("个人信息"))
                token = toolSP.getToken();
            if (toolSP.getIsLogin())
                token = toolSP.getToken();
            return HttpOrder.isOwnPage(pageUrl) ? token : "";
        }

        @JavascriptInterface
        public void jsGetLng() {
            // Starts a location fix, then sets the listener that receives the longitude, latitude,
            // city and street.
            LocationManager.getLocation(mContext);
            //得到定位后的数据
            LocationManager.setMyLocationListener(new LocationManager.MyLocationListener() {
                @Override
                public void myLocatin(double mylongitude, double mylatitude, String city, String street) {
                    //调用js
                    Message message = new Message();
                    message.what = 4;
                    // Builds a script such as javascript:MyJSBMapLocation(111.0,35.0), longitude
                    // first, then latitude.
                    message.obj = "javascript:MyJSBMapLocation(" + mylongitude + "," + mylatitude + ")";
                    // Sent through upHandler as message 4, so loadUrl runs on the UI thread.
                    upHandler.sendMessage(message);
                }
            });
        }

        @JavascriptInterface
        public void jsBdMap(String lat, String lng,String city,String addr) {
        }

        @JavascriptInterface
        public void jsShare(String Link) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share");
            sendIntent.putExtra(Intent.EXTRA_TEXT, Link);
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The chooser is titled with this activity's title.
            startActivity(Intent.createChooser(sendIntent, getTitle()));
        }

        @JavascriptInterface
        public void RunOtherApp(String packagename, final String appname, final String apkurl) {
            try {
                // getLaunchIntentForPackage returns null for an app that is not installed, so
                // setFlags throws and the catch offers the download instead.
                Intent runintent = getPackageManager().getLaunchIntentForPackage(packagename);
                runintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(runintent);
            } catch (Exception e) {
                // The download dialog needs the UI thread, so it is posted from the bridge thread.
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
            // Fresh lists, so the next getpic starts with no earlier picks.
            dataList = new ArrayList<ImageItem>();
            allurls = new ArrayList<String>();
            Log.w("init", "init");
        }

        @JavascriptInterface
        public void getpic(String picno) {
            // picno must be an integer string; Integer.valueOf throws NumberFormatException
            // otherwise. The count is kept on MyApplication.
            myApplication.setPicno(Integer.valueOf(picno));
            Intent intent = new Intent(PublicNewWebviewActivity.this,
                    PicUploadActivity.class);
            intent.putExtra("dataList", dataList);
            intent.putExtra("allurls", allurls);
            // The pick comes back under GET_PIC in onActivityResult.
            startActivityForResult(intent, GET_PIC);
        }

        @JavascriptInterface
        public void showout() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // showout and FinishApp both show the same confirm dialog, and confirming it
                    // finishes only this activity.
                    showOutDialog();
                }
            });

        }

        @JavascriptInterface
        public void FinishApp(){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showOutDialog();
                }
            });

        }
    }

    /**
     * Created on the main thread with the activity, so its loadUrl calls run there. Message 3
     * passes purl to lcp_setImg, message 4 loads the script string in obj, and other codes are
     * ignored.
     */
    private Handler upHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3:
                    mWebView.loadUrl("javascript:lcp_setImg(" + purl + ")");
                    break;
                case 4:
                    mWebView.loadUrl(msg.obj.toString());
                    break;
                default:
                    break;
            }
        }

    };


    private void initTitle(){
        TitleManager titleManager = new TitleManager(this);
        // Centre title in white at size 18; a null title leaves it as TitleManager handles null.
        titleManager.setCenterText(title, ContextCompat.getColor(this, R.color.white),18);

        titleManager.hideDivider();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.testbtn:
                try {
                    // Launches a fixed installed package. If that fails, for example because the
                    // package is missing, the download dialog is offered.
                    Intent runintent = getPackageManager().getLaunchIntentForPackage("com.yilwj.ylwjpersonal");
                    startActivity(runintent);
                } catch (Exception e) {
                    showDownloadDialog("医联万家", "http://www.yilwj.com/YLWJServer/files/softWare/YlwjUser_android.apk");
                }

                break;
            case R.id.refresh_btn:
                // Reloads the start address, not the page currently shown.
                mWebView.loadUrl(MAIN_URL);
                break;
            case R.id.left_layout:
                goBack();
                break;
            case R.id.back_btn:
                goBack();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (mWebView.canGoBack()) {
            // 返回时不使用缓存
            mWebView.setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebView.GoBack();
        }
    }

    /**
     * 初始化权限的方法
     */
    private void initPermission() {
        //检测有没有相机获取相机权限
        String permissions[] = CheckPermissionUtils.checkPermission(PublicNewWebviewActivity.this);
        // checkPermission returns the permissions not yet granted, so the request is made only
        // when at least one is missing.
        if (permissions.length != 0) {
            ActivityCompat.requestPermissions(PublicNewWebviewActivity.this, permissions, 100);
        }
    }

    /**
     * 显示是否下载应用的对话框
     */
    private void showDownloadDialog(final String appname, final String apkurl) {
        // While DownloadService2 is running, only a toast is shown, so a second download is not
        // started.
        if (BaseUtil.isServiceWork(this, DownloadService2.class.getName())) {
            Toast.makeText(this, "安装包正在下载，请稍等", Toast.LENGTH_SHORT).show();
        } else {
            // 每次按当前应用重新创建，避免显示上一次的应用信息
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // 设置对话框属性
                builder.setMessage("您未安装“" + appname + "”，是否下载安装？");
                builder.setTitle("提示");
                builder.setPositiveButton("确认",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // 创建下载服务
                                dialog.dismiss();
                                Intent intent = new Intent(
                                        PublicNewWebviewActivity.this,
                                        DownloadService2.class);
                                intent.putExtra("icon", R.drawable.ic_launcher);
                                intent.putExtra("url", apkurl);
                                intent.putExtra("savepath", DL_path);
                                intent.putExtra("appName", appname);
                                // The service gets the icon, the apk address, the save folder and
                                // the app name as extras.
                                startService(intent);
                            }
                        });
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }

                        });
                downDialog = builder.create();
            downDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myProgressDialog = null;
    }

    //关闭当前页面
    public void goBack() {
        this.finish();
        // The transition is set right after finish, so these animations replace the default exit.
        overridePendingTransition(R.anim.in2,R.anim.out2);
    }

    private void showOutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // 设置对话框属性
        builder.setMessage("确认退出程序？");
        builder.setTitle("退出");
        builder.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        // Finishes only this activity, not the whole task.
                        finish();
                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }

                });
        builder.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.i("二维码code" + resultCode);
        // Cancelled results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == GET_PIC) {
                // PicUploadActivity must return data holding allurls, murl and dataList.
                allurls = data.getStringArrayListExtra("allurls");
                purl = data.getStringExtra("murl");
                dataList = (ArrayList<ImageItem>) data.getSerializableExtra("dataList");
                // Message 3 makes upHandler hand purl to the page's lcp_setImg.
                upHandler.sendEmptyMessage(3);
            } else if (requestCode == REQUEST_CODE) {
                if (data == null)
                    return;
                Bundle b = data.getExtras();
                if (b != null) {
                    // result_type 1 is a decoded code and 2 a failed decode; any other value does
                    // nothing.
                    if (b.getInt("result_type") == 1) {
                        String s = b.getString("result_string");
                        Intent intent = new Intent();
                        String prefix = (s.length() >= 7 ? s.substring(0, 7) : s).toLowerCase();
                        if (prefix.equals("http://") || prefix.equals("https:/")) {
                            intent.putExtra("url", s);
                        } else {
                            s = "http://203.0.113.10:20001/wap/index.aspx?d=" + s;
                        }
                        KLog.i("二维码解析成功" + s);
                        intent.putExtra("url", s);
                        // Scan results always open in Dj_NewWebActivity, not in this activity.
                        intent.setClass(this, Dj_NewWebActivity.class);
                        startActivity(intent);
                    } else if (b.getInt("result_type") == 2) {
                        Toast.makeText(this, "解析二维码失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Consuming the key press here means the normal back handling, including onBackPressed,
        // runs only when the web view has no history left.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            // 返回时不使用缓存
            mWebView.setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebView.GoBack();
            // true marks the back key as handled, so the activity stays open.
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

}
