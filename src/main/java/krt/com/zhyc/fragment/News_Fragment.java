/*
 * Loads the news web page into a MyWeb view and reacts to its status callbacks by switching
 * between the page and an error panel. onViewCreated sets up the progress dialog, status listener
 * and MyJS bridge, then loads MAIN_URL; loadData and the refresh button reload the same address.
 * Page scripts call MyJavaScript to close the host activity, open other screens, dial a number,
 * share a link or fetch the login token.
 */
package krt.com.zhyc.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import krt.com.zhyc.R;
import krt.com.zhyc.activity.LocationActivity;
import krt.com.zhyc.activity.LoginActivity;
import krt.com.zhyc.activity.PublicNewWebviewActivity;
import krt.com.zhyc.base.BaseFragment;
import krt.com.zhyc.http.HttpOrder;
import krt.com.zhyc.util.CheckPermissionUtils;
import krt.com.zhyc.util.CommomDialog;

import lx.lib.mywidgetlib.MyWeb;

public class News_Fragment extends BaseFragment implements MyWeb.OnWebStaChangeListener {

    @BindView(R.id.refresh_btn)
    Button refreshBtn;
    @BindView(R.id.errorview)
    LinearLayout errorview;
    @BindView(R.id.myWeb_web)
    MyWeb myWebWeb;
    @BindView(R.id.tv_01)
    TextView tv01;
    /**
     * Non-cancelable progress dialog; StaLoad dismisses it on status 1 if it is not null.
     */
    public SweetAlertDialog myProgressDialog;
    private String MAIN_URL;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_news;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MAIN_URL = "https://mapp.example:8089/app/static/app/news.html";
        myProgressDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE).setTitleText("数据提交中，请稍等");
        myProgressDialog.setCancelable(false);
        myProgressDialog.setCanceledOnTouchOutside(false);
        refreshBtn.setOnClickListener(this);
        errorview.setVisibility(View.GONE);
        myWebWeb.setMAIL_URL(MAIN_URL);
        myWebWeb.SetOnWebStaChangeListener(this);
        // Registered before mloadurl so page scripts can reach MyJS from the first load.
        myWebWeb.maddJS(new MyJavaScript(), "MyJS");//添加JS接口
        myWebWeb.setStartInNew(false);
        myWebWeb.mloadurl(MAIN_URL);


    }

    @Override
    protected void loadData() {
        // Reloads MAIN_URL in full, in addition to the load started in onViewCreated.
        myWebWeb.mloadurl(MAIN_URL);
    }

    @Override
    protected void viewClick(View v) {
        // Only refresh_btn triggers a reload; other ids are ignored.
        switch (v.getId()) {
            case R.id.refresh_btn:
                myWebWeb.mloadurl(MAIN_URL);
                break;


        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void StaChange(int i) {
        // Status 2 is handled as a failed load and replaces the page with the error panel.
        switch (i) {
            case 2:
                myWebWeb.setVisibility(View.GONE);
                errorview.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void StaLoad(int i) {
        switch (i) {
            // Status 0 hides a showing error panel and the web view, leaving both hidden until
            // status 1.
            case 0:
                if (errorview.getVisibility() == View.VISIBLE) {
                    myWebWeb.setVisibility(View.GONE);
                    errorview.setVisibility(View.GONE);
                }
                break;
            case 1:
                if (myProgressDialog != null) {
                    myProgressDialog.dismiss();
                }
                // The page becomes visible only when no error panel is showing.
                if (errorview.getVisibility() == View.GONE) {
                    myWebWeb.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    @Override
    public void StaBack(int i) {

    }

    @Override
    public void FullScreen(int i) {

    }

    private class MyJavaScript {

        /**
         * 关闭页面
         */
        @JavascriptInterface
        public void close() {
            // Ends the host activity through goBack, with its exit animation.
            goBack();
        }

        /**
         * @param url      跳转链接
         * @param tiitle   跳转界面标题
         */
        @JavascriptInterface
        public void jsJumpWeb(String url, String tiitle) {
            Intent intent = new Intent(getActivity(), PublicNewWebviewActivity.class);
            intent.putExtra("title", tiitle);
            intent.putExtra("url", url);
            startActivity(intent);

        }

        /**
         * 打开登录页面
         */
        @JavascriptInterface
        public void jsJumpLogin() {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }

        /**
         * 打电话
         */
        @JavascriptInterface
        public void jsPhoneCall(final String PhoneNo) {
            // Bridge calls arrive on a background thread, so the dialog is created on the UI
            // thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new CommomDialog(getActivity(), R.style.dialog, "欢迎致电:" + PhoneNo, new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean cancel) {
                            // cancel true only dismisses; otherwise a tel: intent is started with
                            // the action CheckPermissionUtils.callAction supplies.
                            if (cancel) {
                                dialog.dismiss();
                            } else {
                                startActivity(new Intent(CheckPermissionUtils.callAction(getActivity()), Uri.parse("tel:" + PhoneNo)));
                            }
                        }
                    }).setTitle("提示").show();
                }
            });
        }

        /**
         * 获取登录的token，未登录或页面不在本应用的域名上时返回空串
         */
        @JavascriptInterface
        public String jsGetToken() {
            String tokenValue = "";
            if (spc.getIsLogin()) {
                tokenValue = spc.getToken();
            }
            // Gives the token only when logged in and the current page URL passes
            // HttpOrder.isOwnPage; otherwise an empty string.
            return HttpOrder.isOwnPage(myWebWeb.getPageUrl()) ? tokenValue : "";
        }

        /**
         * 打开地图定位页面
         */
        @JavascriptInterface
        public void jsBdMap(double lat, double lng, String title) {
            Intent intent = new Intent(getActivity(), LocationActivity.class);
            // Latitude and longitude travel as strings, e.g. 30.25 becomes "30.25", with the title
            // under "jdname".
            intent.putExtra("lat", lat + "");
            intent.putExtra("lng", lng + "");
            intent.putExtra("jdname", title);
            startActivity(intent);
        }

        @JavascriptInterface
        public void jsShare(String Link) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Share");
            intent.putExtra(Intent.EXTRA_TEXT, Link);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Shows a chooser titled with ba.getTitle() for sharing the link as plain text.
            startActivity(Intent.createChooser(intent, ba.getTitle()));
        }

        @JavascriptInterface
        public void jsJumpGovernmentForm(String code, String lyts) {

        }
    }
    public void goBack() {
        // Finishes the host activity, then overridePendingTransition applies in2/out2 to that
        // exit.
        getActivity().finish();
        ba.overridePendingTransition(R.anim.in2, R.anim.out2);
    }
}
