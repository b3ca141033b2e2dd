/*
 * Hosts one web news page in a fragment and connects it to native screens. onViewCreated reads a
 * category code from the arguments, sets up the MyWeb view with a status listener and a JavaScript
 * object registered as MyJS, then loads MAIN_URL. MyWeb reports progress through StaChange and
 * StaLoad, which switch between the page and an error panel and stop the pull-to-refresh spinner;
 * when a load ends they call the page's JS_news function with the code. The refresh button and the
 * swipe gesture both reload the same URL, and page scripts use MyJavaScript to open activities,
 * dial, share and read the login token.
 */
package krt.com.zhyc.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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

public class NewsType_Fragment extends BaseFragment implements MyWeb.OnWebStaChangeListener {

    Unbinder unbinder;
    @BindView(R.id.refresh_btn)
    Button refreshBtn;
    @BindView(R.id.errorview)
    LinearLayout errorview;
    @BindView(R.id.myWeb_web)
    MyWeb myWebWeb;
    @BindView(R.id.mSRefreshLayout)
    SwipeRefreshLayout mSRefreshLayout;
    /**
     * Built as a non-cancelable progress dialog; StaLoad dismisses it when a page load reports
     * status 1, if it is not null.
     */
    public SweetAlertDialog myProgressDialog;
    private String MAIN_URL;
    /**
     * Category value from the arguments; it is spliced unquoted into the JS_news call, so it must
     * already read as a JavaScript literal such as a number.
     */
    private String code;
    public static final String INTENT_STRING_TABNAME = "intent_String_tabName";
    public static final String INTENT_INT_POSITION = "intent_int_position";

    @Override
    protected int bindLayout() {
        return R.layout.fragment_newstype;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must not be null and should carry a String under INTENT_INT_POSITION,
        // otherwise this throws or code stays null.
        code = getArguments().getString(INTENT_INT_POSITION);
        MAIN_URL = "https://mapp.example:8089/app/static/app/news.html";
        myProgressDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE).setTitleText("数据提交中，请稍等");
        myProgressDialog.setCancelable(false);
        myProgressDialog.setCanceledOnTouchOutside(false);
        refreshBtn.setOnClickListener(this);
        errorview.setVisibility(View.GONE);
        myWebWeb.setMAIL_URL(MAIN_URL);
        myWebWeb.SetOnWebStaChangeListener(this);
        // Registered before the first mloadurl so the bridge exists when the page's scripts first
        // run.
        myWebWeb.maddJS(new MyJavaScript(), "MyJS");//添加JS接口
        myWebWeb.setStartInNew(false);
        myWebWeb.mloadurl(MAIN_URL);
        // setMixedContentMode exists only from API 21; compatibility mode lets the HTTPS page load
        // some HTTP content, and it is applied to the first web view MyWeb returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            myWebWeb.getLxweb()[0].getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //和刷新控件结合使用
        mSRefreshLayout.setEnabled(true);
        // The spinner this starts is turned off in StaLoad on status 1 or in StaChange on status
        // 2.
        mSRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                myWebWeb.mloadurl(MAIN_URL);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void viewClick(View v) {
        // Only refresh_btn is handled; clicks on any other id do nothing.
        switch (v.getId()) {
            case R.id.refresh_btn:
                myWebWeb.mloadurl(MAIN_URL);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here fills the view fields before onViewCreated runs, which uses every one of
        // them; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, so nothing may touch the views after this point.
        unbinder.unbind();
    }

    @Override
    public void StaChange(int i) {
        // Status 2 is handled as a failed load: the spinner stops and the error panel replaces the
        // page.
        switch (i) {
            case 2:
                if (mSRefreshLayout.isRefreshing()) {
                    mSRefreshLayout.setRefreshing(false);
                }
                myWebWeb.setVisibility(View.GONE);
                errorview.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void StaLoad(int i) {
        switch (i) {
            // Status 0 clears a showing error panel and hides the web view as well, so the page
            // stays hidden until status 1 reveals it.
            case 0:
                if (errorview.getVisibility() == View.VISIBLE) {
                    myWebWeb.setVisibility(View.GONE);
                    errorview.setVisibility(View.GONE);
                }
                break;
            case 1:
                // With code "5" this runs javascript:JS_news(5); a null code yields JS_news(null).
                myWebWeb.mloadjs("javascript:JS_news(" + code + ")");
                if(mSRefreshLayout.isRefreshing()){
                    mSRefreshLayout.setRefreshing(false);
                }
                if (myProgressDialog != null) {
                    myProgressDialog.dismiss();
                }
                // The page is shown only while no error panel is visible, so a failure reported
                // earlier keeps the error panel on screen.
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
         * 刷新
         */
        @JavascriptInterface
        public void isRefresh(String flag) {
            // Only the exact string "1" enables pull-to-refresh; any other value disables it, and
            // a null flag throws.
            if (flag.equals("1")) {
                mSRefreshLayout.setEnabled(true);
            } else {
                mSRefreshLayout.setEnabled(false);
            }
        }

        /**
         * 关闭页面
         */
        @JavascriptInterface
        public void close() {
            goBack();
        }

        /**
         * @param url      跳转链接
         * @param tiitle   跳转界面标题
         */
        @JavascriptInterface
        public void jsJumpWeb(String url, String tiitle) {
            // Opens PublicNewWebviewActivity with the link under "url" and the heading under
            // "title".
            Intent intent = new Intent(getActivity(), PublicNewWebviewActivity.class);
            intent.putExtra("title", tiitle);
            intent.putExtra("url", url);
            startActivity(intent);

        }

        @JavascriptInterface
        public void jsJumpGovernmentForm(String code, String lyts) {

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
            // JavascriptInterface methods are called on a background thread, so the dialog is
            // built and shown on the UI thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new CommomDialog(getActivity(), R.style.dialog, "欢迎致电:" + PhoneNo, new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean cancel) {
                            // cancel true only closes the dialog; otherwise the tel: URI is
                            // started with the action CheckPermissionUtils.callAction returns.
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
            // The token is returned only when spc reports a login and HttpOrder.isOwnPage accepts
            // the current page URL; in every other case the page receives an empty string.
            return HttpOrder.isOwnPage(myWebWeb.getPageUrl()) ? tokenValue : "";
        }

        /**
         * 打开地图定位页面
         */
        @JavascriptInterface
        public void jsBdMap(double lat, double lng, String title) {
            Intent intent = new Intent(getActivity(), LocationActivity.class);
            // Coordinates are passed as strings, e.g. 30.25 becomes "30.25".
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
            // The chooser is titled with ba.getTitle(); the inner intent carries the link as plain
            // text.
            startActivity(Intent.createChooser(intent, ba.getTitle()));
        }
    }
    public void goBack() {
        // overridePendingTransition right after finish sets the in2/out2 animations for this exit.
        getActivity().finish();
        ba.overridePendingTransition(R.anim.in2, R.anim.out2);
    }
}
