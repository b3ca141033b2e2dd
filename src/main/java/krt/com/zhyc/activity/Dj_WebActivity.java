/*
 * Loads the "url" extra in a MyWeb widget and mirrors its load callbacks onto a progress dialog
 * and an error view. It offers the same "MyJS" script bridge as the other web screen. MyWeb
 * reports through OnWebStaChangeListener: StaLoad marks the start and end of a load, and StaChange
 * reports errors.
 */
package krt.com.zhyc.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import krt.com.zhyc.R;
import krt.com.zhyc.http.HttpOrder;
import krt.com.zhyc.tools.ToolSP;

import lx.lib.mywidgetlib.MyWeb;

public class Dj_WebActivity extends AppCompatActivity implements MyWeb.OnWebStaChangeListener, View.OnClickListener {

    private MyWeb myWebWeb;
    private LinearLayout errorview;
    private String MAIN_URL;
    public SweetAlertDialog myProgressDialog;
    private ToolSP toolSP;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dj_web);
        toolSP=ToolSP.getInstance();
        MAIN_URL = getIntent().getStringExtra("url");
        // Created once, non-cancellable, and reused for every load; its title is replaced each
        // time a load starts.
        myProgressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE).setTitleText("数据提交中，请稍等");
        myProgressDialog.setCancelable(false);
        myProgressDialog.setCanceledOnTouchOutside(false);

        errorview=findViewById(R.id.errorview);
        findViewById(R.id.back_btn).setOnClickListener(this);

        myWebWeb = findViewById(R.id.myWeb_web);

        errorview.setVisibility(View.GONE);
        myWebWeb.setMAIL_URL(MAIN_URL);
        myWebWeb.SetOnWebStaChangeListener(this);
        myWebWeb.maddJS(new MyJavaScript(), "MyJS");
        myWebWeb.setStartInNew(false);// 在当前WebView中加载
        myWebWeb.mloadurl(MAIN_URL);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_btn:
                goBack();
                break;
            default:
                break;
        }
    }

    @Override
    public void StaChange(int sta) {
        switch (sta){
            // Status 2 hides the page and shows the error view, which stays up until the next load
            // starts.
            case 2: // 加载出错
                myWebWeb.setVisibility(View.GONE);
                errorview.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }

    }

    @Override
    public void StaLoad(int sta) {
        // Trace: an error (StaChange 2) shows the error view; the next StaLoad 0 hides both views,
        // and the following StaLoad 1 finds the error view gone and reveals the page. A load with
        // no error only needs StaLoad 1 to show the page.
        switch (sta){
            case 0: // 开始加载
                myProgressDialog.setTitleText("正在载入页面");
                myProgressDialog.show();
                if(errorview.getVisibility()==View.VISIBLE){
                    myWebWeb.setVisibility(View.GONE);
                    errorview.setVisibility(View.GONE);
                }
                break;

            case 1: // 加载结束
                // onDestroy sets the dialog to null, so a finish callback that arrives afterwards
                // is skipped here.
                if (myProgressDialog != null) {
                    myProgressDialog.dismiss();
                }
                if(errorview.getVisibility()==View.GONE){
                    myWebWeb.setVisibility(View.VISIBLE);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void StaBack(int sta) {

    }

    @Override
    public void FullScreen(int sta) {

    }

    @Override
    public void onBackPressed() {
        // A showing full-screen video is closed first; otherwise the screen finishes with the
        // custom exit animation.
        if(myWebWeb.isShowVideo()) {
            myWebWeb.mHideVideo();
        }else {
            if(myWebWeb.getVisibility()==View.GONE){
                goBack();
            }else {
                goBack();
            }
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

    private class MyJavaScript {
        @JavascriptInterface
        public void close(){
           goBack();
        }

        @JavascriptInterface
        public void jsJumpWeb(String url,String tiitle){
            Intent intent = new Intent(Dj_WebActivity.this, PublicWebviewActivity.class);
            intent.putExtra("title",tiitle);
            intent.putExtra("url",url);
            startActivity(intent);
        }

        @JavascriptInterface
        public void jsPhoneCall(final String PhoneNo){
            // ACTION_DIAL only opens the dialer with the number filled in and needs no call
            // permission.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + PhoneNo)));
        }

        @JavascriptInterface
        public String jsGetToken(){
            String token="";
            if(toolSP.getIsLogin()){
                token=toolSP.getToken();
            }
            // Same token rule as the other web screen, but here the current page URL is read from
            // MyWeb.
            return HttpOrder.isOwnPage(myWebWeb.getPageUrl()) ? token : "";
        }

    }


}
