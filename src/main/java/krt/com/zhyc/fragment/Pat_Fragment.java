/*
 * Hosts one web page in MyWeb and gives its script a bridge to native screens. onViewCreated sets
 * MAIN_URL, builds a progress dialog and wires the refresh button. It then registers this fragment
 * as the web state listener and MyJavaScript under the name MyJS, and loads the page. The state
 * callbacks switch between the web view and the error view, and refresh reloads MAIN_URL. The HTTP
 * callbacks are empty, and HttpManager is used only for the App_Couter call in loadData.
 */
package krt.com.zhyc.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import krt.com.zhyc.R;
import krt.com.zhyc.activity.Dj_NewWebActivity;
import krt.com.zhyc.activity.LocationActivity;
import krt.com.zhyc.activity.LoginActivity;
import krt.com.zhyc.activity.PublicNewWebviewActivity;
import krt.com.zhyc.base.BaseFragment;
import krt.com.zhyc.http.HttpCallBack;
import krt.com.zhyc.http.HttpManager;
import krt.com.zhyc.http.HttpOrder;
import krt.com.zhyc.util.CheckPermissionUtils;
import krt.com.zhyc.util.CommomDialog;

import lx.lib.mywidgetlib.MyWeb;

public class Pat_Fragment extends BaseFragment implements MyWeb.OnWebStaChangeListener,HttpCallBack {


    /**
     * Loaded when the view is created and loaded again by the refresh button.
     */
    private String MAIN_URL;
    @BindView(R.id.myWeb_web)
    MyWeb myWebWeb;
    @BindView(R.id.refresh_btn)
    Button refreshBtn;
    @BindView(R.id.errorview)
    LinearLayout errorview;
    public SweetAlertDialog myProgressDialog;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_pat;
    }

    private HttpManager mHttpManager;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHttpManager=new HttpManager(getActivity(),this);
        MAIN_URL = "https://mapp.portal.example:8089/zhyc/static/app/governmentAffairs.html";
        // Back and outside touches cannot dismiss the progress dialog; StaLoad closes it on state
        // 1.
        myProgressDialog =  new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE).setTitleText("数据提交中，请稍等");
        myProgressDialog.setCancelable(false);
        myProgressDialog.setCanceledOnTouchOutside(false);
        refreshBtn.setOnClickListener(this);
        // The error view starts hidden, so StaLoad state 1 can show the web view on the first
        // load.
        errorview.setVisibility(View.GONE);
        myWebWeb.setMAIL_URL(MAIN_URL);
        // The listener and the script bridge are registered before mloadurl, so the first load
        // already reports its states and the page can call MyJS.
        myWebWeb.SetOnWebStaChangeListener(this);
        myWebWeb.maddJS(new MyJavaScript(),"MyJS");
        myWebWeb.setStartInNew(false);//是否新的窗口中打开
        myWebWeb.mloadurl(MAIN_URL);
    }

    private void initTitle(View view) {

    }

    @Override
    protected void viewClick(View v) {

        switch (v.getId()){
            case R.id.refresh_btn:
                myWebWeb.mloadurl(MAIN_URL);
                break;
        }
    }

    @Override
    protected void loadData() {
        // Sends App_Couter with the argument 13.
        mHttpManager.App_Couter("13");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; unbinder is inherited from the base class.
        unbinder.unbind();
    }

    @Override
    public void StaChange(int state) {
        // Only state 2 is acted on: the web view is hidden and the error view is shown.
        switch (state){
            case 2:
                myWebWeb.setVisibility(View.GONE);
                errorview.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void StaLoad(int state) {
        // State 0 hides a visible error view together with the web view; state 1 dismisses the
        // progress dialog and shows the web view only if the error view is gone.
        switch (state){
            case 0:

                if(errorview.getVisibility()==View.VISIBLE){
                    myWebWeb.setVisibility(View.GONE);
                    errorview.setVisibility(View.GONE);
                }

                break;
            case 1:

                if(myProgressDialog!=null){
                    myProgressDialog.dismiss();
                }
                if(errorview.getVisibility()==View.GONE){
                    myWebWeb.setVisibility(View.VISIBLE);
                }

                break;

        }
    }


    @Override
    public void StaBack(int state) {

    }

    /**
     * 没用，用于接口实现
     *
     * @param state
     */
    @Override
    public void FullScreen(int state) {

    }

    @Override
    public void onLoadComplete(int what, Object object) {

    }

    @Override
    public void onLoadFailure(int what, Object object) {

    }


    /** 退出 **/
    public void goBack() {
        // Finishes the host activity, then applies the in2 and out2 animations to that exit.
        getActivity().finish();
        ba.overridePendingTransition(R.anim.in2, R.anim.out2);
    }

    // JS互动类
    private class MyJavaScript {

        /** js 调用的关闭 方法 **/
        @JavascriptInterface
        public void close() {
            goBack();
        }


        //js跳转页面带标题栏
        @JavascriptInterface
        public void jsJumpWeb(String url,String tiitle){
            // Opens PublicNewWebviewActivity with the page-supplied address and title in the url
            // and title extras.
            Intent appdetailIntent = new Intent(getActivity(), PublicNewWebviewActivity.class);
            appdetailIntent.putExtra("title",tiitle);
            appdetailIntent.putExtra("url",url);
            startActivity(appdetailIntent);
        }
        // js跳转页面不带标题栏
        @JavascriptInterface
        public void jsJumpNoTitleWeb(String url,String tiitle) {
            // Uses the same extras as jsJumpWeb but opens Dj_NewWebActivity instead.
            Intent appdetailIntent = new Intent(getActivity(), Dj_NewWebActivity.class);
            appdetailIntent.putExtra("title",tiitle);
            appdetailIntent.putExtra("url",url);
            startActivity(appdetailIntent);

        }

        //js跳转登录页面
        @JavascriptInterface
        public void jsJumpLogin() {
            Intent appdetailIntent = new Intent(getActivity(), LoginActivity.class);
            startActivity(appdetailIntent);
        }

        // js 调用的拨打电话方法
        @JavascriptInterface
        public void jsPhoneCall(final String PhoneNo) {
            // Bridge methods are called off the main thread, so the dialog is built and shown on
            // the UI thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new CommomDialog(getActivity(), R.style.dialog, "您确认拨打电话 " + PhoneNo + " 吗？", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean cancel) {
                            if (cancel) {
                                dialog.dismiss();
                            } else {
                                // Confirm starts the action returned by
                                // CheckPermissionUtils.callAction with a tel: URI built from the
                                // number; cancel only dismisses the dialog.
                                startActivity(new Intent(CheckPermissionUtils.callAction(getActivity()), Uri.parse("tel:" + PhoneNo)));
                            }
                        }
                    }).setTitle("温馨提示").show();
                }
            });
        }

        // js 调用获取TOKEN
        @JavascriptInterface
        public String jsGetToken() {
            String token = "";
            if (spc.getIsLogin()) {
                token = spc.getToken();
            }
            // The token is handed out only when HttpOrder.isOwnPage accepts the address now shown
            // in the web view; any other page, or a logged-out user, gets an empty string.
            return HttpOrder.isOwnPage(myWebWeb.getPageUrl()) ? token : "";
        }

        /**获取导航定位**/
        @JavascriptInterface
        public void jsBdMap(double lat, double lng, String title) {
            //动态检测是否 有权限
            String[] permissions = CheckPermissionUtils.checkPermission(getActivity());
            // An empty array from checkPermission means nothing is missing; otherwise the missing
            // permissions are requested with code 100 and the map is not opened by this call.
            if (permissions.length == 0) {
                //已经获得权限
                Intent intent = new Intent(getActivity(), LocationActivity.class);
                // The coordinates are passed as decimal strings, for example 30.25 becomes
                // "30.25", and the title goes under jdname.
                intent.putExtra("lat", lat + "");
                intent.putExtra("lng", lng + "");
                intent.putExtra("jdname", title);

                startActivity(intent);
            } else {
                //未获得权限
                ActivityCompat.requestPermissions(getActivity(), permissions, 100);

            }
        }






        /**js 调用的 分享地址 方法**/
        @JavascriptInterface
        public void jsShare(String Link) {
            // Shares the link as plain text through the system chooser, whose title comes from
            // getTitle().
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share");
            shareIntent.putExtra(Intent.EXTRA_TEXT, Link);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(Intent.createChooser(shareIntent, ba.getTitle()));
        }

        @JavascriptInterface
        public void jsJumpGovernmentForm(String code, String lyts) {
        }


    }
}
