package krt.com.zhyc.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.Locale;

import krt.com.zhyc.R;
import krt.com.zhyc.http.HttpOrder;
import krt.com.zhyc.tools.ToolSP;
import krt.com.zhyc.util.CheckPermissionUtils;
import krt.com.zhyc.util.CommomDialog;
import krt.com.zhyc.util.MyWebView;

public class Dj_NewWebActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout errorview;
    private FrameLayout videoview;
    private String MAIN_URL;

    private MyWebView mWebView=null;
    private String urlCookie;     //将要加载URL的cookie
    private volatile String pageUrl;     //当前页面地址，JS接口在其自身线程读取
    public SweetAlertDialog myProgressDialog;
    private ToolSP toolSP;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dj_newweb);
        toolSP=ToolSP.getInstance();
        MAIN_URL = getIntent().getStringExtra("url");
        errorview=findViewById(R.id.errorview);
        findViewById(R.id.back_btn).setOnClickListener(this);
        mWebView = findViewById(R.id.myWeb_web);

        errorview.setVisibility(View.GONE);
        // The bridge is registered before the first load so the first page can already call the
        // MyJS methods.
        mWebView.addJavascriptInterface(new MyJavaScript(), "MyJS");
        //根据sdk版本对webview进行设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 on, WebView blocks mixed content by default; compatibility mode lets an
            // HTTPS page load some HTTP subresources, such as images.
            mWebView.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The "url" extra is dereferenced here with no null check, so callers must supply it; a
        // non-http(s) value skips all setup and loading.
        if (MAIN_URL.startsWith("http://") || MAIN_URL.startsWith("https://")) {
            //设置webview基本参数
            mWebView.setVisibility(View.VISIBLE);
            mWebView.setBarHeight(8);
            mWebView.setClickable(true);
            //设置此属性,可任意比例缩放
            mWebView.setUseWideViewPort(true);
            mWebView.setBuiltInZoomControls(true);
            //开启JavaScript支持
            mWebView.setJavaScriptEnabled(true);
            mWebView.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS开启窗口

            mWebView.setCacheMode(WebSettings.LOAD_DEFAULT);//缓存模式
            mWebView.setAppCacheEnabled(true);
            mWebView.setDatabaseEnabled(true);
            mWebView.setDomStorageEnabled(true);
            mWebView.setLayoutAlgorithm();
            mWebView.setLoadWithOverviewMode(true);
            //设置此属性,可任意比例缩放
            mWebView.setUseWideViewPort(true);
            mWebView.setSavePassword(true);
            mWebView.setSaveFormData(true);
            mWebView.setAllowFileAccess(true);
            mWebView.setAppCacheMaxSize(16 * 1024 * 1024);         //缓存最多可以有16M

            //设置WebViewClient
            mWebView.setWebViewClient(new WebViewClient() {///设置WebViewClient
                // Returning true stops the WebView from loading the URL itself, and since nothing
                // else handles it the link is dropped; returning false lets http and https links
                // load in place. Example: "TEL:12345" lowercases to "tel:12345", matches neither
                // prefix and yields true, while a null URL yields false.
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    boolean isDown = false;
                    if (url != null) {
                        url = url.toLowerCase(Locale.CHINESE);
                        if (!url.startsWith("http:") && !url.startsWith("https:")) {
                            isDown = true;
                        }
                    }
                    return isDown;  //非http(s)链接返回true，不在WebView中加载
                }

                @Override
                public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                    super.onPageStarted(webView, url, favicon);
                    // Written on the UI thread and read on the JavaScript bridge thread, hence
                    // volatile; it holds the page being loaded, not necessarily a finished one.
                    pageUrl = url;
                }

                @Override
                public void onPageFinished(WebView view, String url){
                    super.onPageFinished(view,url);
                    CookieManager cookieManager = CookieManager.getInstance();
                    String CookieStr = cookieManager.getCookie(url);
                    // Only the first finished page's cookies are kept; later pages never replace
                    // urlCookie.
                    if(urlCookie == null){
                        urlCookie = CookieStr;  //把自己网站获取的cookie，赋给urlCookie
                    }
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Cancelling stops the load of any page whose certificate fails validation
                    // instead of proceeding past the error.
                    handler.cancel();
                }

            });
            //加载需要显示的Web网页
            mWebView.loadUrl(MAIN_URL);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_btn:
                goBack();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(mWebView.canGoBack()) {
            mWebView.setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebView.GoBack();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myProgressDialog=null;
    }

    public void goBack(){
        finish();
        overridePendingTransition(R.anim.in2, R.anim.out2);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With history available, the back key moves the WebView back one page with the cache
        // disabled and returns true. This consumes the press, so the Activity's default back
        // handling does not finish the screen. With no history it falls through to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            // 返回WebView的上一页面
            mWebView.setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebView.GoBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class MyJavaScript {
        @JavascriptInterface
        public void close(){
           goBack();
        }

        @JavascriptInterface
        public void jsJumpWeb(String url,String tiitle){
            Intent intent = new Intent(Dj_NewWebActivity.this, PublicWebviewActivity.class);
            intent.putExtra("title",tiitle);
            intent.putExtra("url",url);
            startActivity(intent);
        }

        @JavascriptInterface
        public void jsPhoneCall(final String PhoneNo){
            // The dialog has to be shown on the UI thread, so the bridge call is posted there.
            // Cancel dismisses it; confirm starts an intent whose action comes from
            // CheckPermissionUtils.callAction, with a tel: URI built from the given number.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new CommomDialog(Dj_NewWebActivity.this, R.style.dialog, "欢迎致电 "+PhoneNo+" 市民服务热线", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean cancel) {
                            if(cancel){
                                dialog.dismiss();
                            }else {
                                startActivity(new Intent(CheckPermissionUtils.callAction(Dj_NewWebActivity.this), Uri.parse("tel:" + PhoneNo)));
                            }
                        }
                    }).setTitle("提示").show();
                }
            });
        }

        @JavascriptInterface
        public String jsGetToken(){
            // Returns the stored token only when the user is logged in and HttpOrder.isOwnPage
            // accepts the URL of the page currently loading; in every other case it returns an
            // empty string.
            String token="";
            if(toolSP.getIsLogin()){
                token=toolSP.getToken();
            }
            return HttpOrder.isOwnPage(pageUrl) ? token : "";
        }

    }


}
