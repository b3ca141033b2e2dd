/*
 * Shows news columns as swipeable tabs. After the view is created, it styles the tab indicator,
 * pairs it with the ViewPager and asks HttpManager for the column list, with this fragment as the
 * HttpCallBack. When onLoadComplete gets a NEWS_REPORT reply with code 0, it refills the parallel
 * tabName and code lists and installs a fresh MyAdapter. MyAdapter turns each entry into a tab
 * label and a NewsType_Fragment page. The web state callbacks swap myWebWeb and errorview, and
 * MyJavaScript groups the methods a page script can call.
 */
package krt.com.zhyc.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import krt.com.zhyc.R;
import krt.com.zhyc.activity.LocationActivity;
import krt.com.zhyc.activity.LoginActivity;
import krt.com.zhyc.activity.PublicNewWebviewActivity;
import krt.com.zhyc.base.BaseFragment;
import krt.com.zhyc.bean.P10018Bean;
import krt.com.zhyc.http.HttpCallBack;
import krt.com.zhyc.http.HttpManager;
import krt.com.zhyc.http.HttpOrder;
import krt.com.zhyc.util.CheckPermissionUtils;
import krt.com.zhyc.util.CommomDialog;
import krt.com.zhyc.util.ParseJsonUtil;

import lx.lib.mywidgetlib.MyWeb;

public class News_Fragment1 extends BaseFragment implements MyWeb.OnWebStaChangeListener,HttpCallBack{


    private String MAIN_URL;
    @BindView(R.id.myWeb_web)
    MyWeb myWebWeb;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.refresh_btn)
    Button refreshBtn;
    @BindView(R.id.errorview)
    LinearLayout errorview;
    Unbinder unbinder;

    private IndicatorViewPager indicatorViewPager;
    @BindView(R.id.indtitle)
    FixedIndicatorView indicator;
    @BindView(R.id.vpager)
    ViewPager viewPager;
    private LayoutInflater inflate;
    /**
     * Parallel with code: index i of both lists describes the same column, and MyAdapter reads
     * code at every position below tabName.size(), so both lists must be filled together to the
     * same length.
     */
    private List<String> tabName = new ArrayList<>();
    private List<String> code = new ArrayList<>();
    public SweetAlertDialog myProgressDialog;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_news1;
    }

    private HttpManager mHttpManager;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHttpManager=new HttpManager(getActivity(),this);
        // Selected tab text is 1.2 times the normal size, so 16 becomes 19.2; the listener moves
        // color and size between the two states as the selected tab changes.
        float unSelectSize = 16;
        float selectSize = unSelectSize * 1.2f;
        int selectColor = getResources().getColor(R.color.color_1b9ef6);
        int unSelectColor = getResources().getColor(R.color.black);
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(selectSize, unSelectSize));
        // The sliding bar under the tabs uses the same blue as the selected tab text.
        indicator.setScrollBar(new ColorBar(getActivity(), getResources().getColor(R.color.color_1b9ef6), 5));
        // Keeps up to two pages on each side of the current one alive, so nearby column fragments
        // are not rebuilt on every swipe.
        viewPager.setOffscreenPageLimit(2);
        // This only links the indicator and the pager; no adapter exists until the column list
        // arrives, so the tabs stay empty until then.
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        // Kept for MyAdapter.getViewForTab, which inflates the tab labels.
        inflate = LayoutInflater.from(getActivity());
        // The request is asynchronous: the reply comes back through onLoadComplete or
        // onLoadFailure on this fragment.
        mHttpManager.DjGetNewsZD("new_column");
    }

    @Override
    public void onResume() {

        super.onResume();

    }


    @Override
    protected void viewClick(View v) {

        // Only refresh_btn is handled; it reloads MAIN_URL in the web view.
        switch (v.getId()){
            case R.id.refresh_btn:
                myWebWeb.mloadurl(MAIN_URL);
                break;
        }
    }


    @Override
    public void onLoadComplete(int what, Object object) {
        switch (what) {
            case HttpOrder.RequestWhat.NEWS_REPORT:
                // Parses the reply's string form as JSON into P10018Bean; a reply with a nonzero
                // code leaves the current tabs untouched.
                P10018Bean p10018Bean = ParseJsonUtil.getBean(object.toString(), P10018Bean.class);
                //code=0，请求成功
                if (p10018Bean.getCode() == 0) {
                    // Both lists are cleared first, so a repeated reply replaces the columns
                    // instead of appending to them.
                    tabName.clear();
                    code.clear();
                    // Copies the name and code of each data entry in order; an empty data list
                    // leaves both lists empty, and the adapter then shows no tabs.
                    for (int i = 0; i < p10018Bean.getData().size(); i++) {
                        tabName.add(p10018Bean.getData().get(i).getName());
                        code.add(p10018Bean.getData().get(i).getCode());
                    }
                    // A new adapter is set on each successful reply, so the pager reads tabs and
                    // pages from the refilled lists.
                    indicatorViewPager.setAdapter(new News_Fragment1.MyAdapter(getChildFragmentManager()));
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onLoadFailure(int what, Object object) {
        // Failures are only logged, so the tabs keep whatever state they had.
        KLog.i("新闻","失败");
    }


    /**
     * Feeds the indicator pager from tabName and code, one tab and one page per entry, taking the
     * count from tabName.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return tabName.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses a recycled tab view when one is passed in; otherwise it inflates tab_top,
            // whose root must be a TextView for the cast below.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(tabName.get(position));
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Each page is a new NewsType_Fragment whose arguments carry the column name and the
            // column code; the code string is stored under the INTENT_INT_POSITION key.
            NewsType_Fragment mainFragment = new NewsType_Fragment();
            Bundle bundle = new Bundle();
            bundle.putString(NewsType_Fragment.INTENT_STRING_TABNAME, tabName.get(position));
            bundle.putString(NewsType_Fragment.INTENT_INT_POSITION, code.get(position));
            mainFragment.setArguments(bundle);
            return mainFragment;
        }
    }


    @Override
    protected void loadData() {
        // Sends App_Couter with the argument 12; Pat_Fragment sends 13 in the same call.
        mHttpManager.App_Couter("12");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = super.onCreateView(inflater, container, savedInstanceState);

        // Binds the annotated fields to the layout built by the base class and keeps the Unbinder
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, layout);
        return layout;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
      // Clears the bound view fields, so no view field may be used after this point.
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
        // State 0 clears a visible error, hiding both views until state 1. State 1 dismisses the
        // progress dialog if one is set, then shows the web view unless the error view is still
        // visible. Example: after an error, a reload reports 0 (error view hidden), then 1 (web
        // view shown).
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


        //js跳转页面带标题栏   包含页面需承接 string url（页面地址）string tiitle（标题名称）
        @JavascriptInterface
        public void jsJumpWeb(String url,String tiitle){
            // Opens PublicNewWebviewActivity with the page-supplied address and title in the url
            // and title extras.
            Intent appdetailIntent = new Intent(getActivity(), PublicNewWebviewActivity.class);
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
            // Asks for confirmation first: cancel only dismisses the dialog, while confirm starts
            // ACTION_CALL with a tel: URI built from the number.
            new CommomDialog(getActivity(), R.style.dialog, "欢迎致电:" + PhoneNo, new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean cancel) {
                    if (cancel) {
                        dialog.dismiss();
                    } else {
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+PhoneNo)));
                    }
                }
            }).setTitle("提示").show();
        }

        // js 调用获取TOKEN
        @JavascriptInterface
        public String jsGetToken() {
            String token = "";
            // The stored token is returned only when the login flag is set; otherwise the page
            // gets an empty string.
            if (spc.getIsLogin()) {
                token = spc.getToken();
            }
            return token;
        }

        /**获取导航定位**/
        @JavascriptInterface
        public void jsBdMap(double lat, double lng, String title) {
            //动态检测是否 有权限
            String[] permissions = CheckPermissionUtils.checkPermission(getActivity());
            // checkPermission returns the permissions still missing, so an empty array means all
            // of them are granted; otherwise the other branch only requests them with code 100 and
            // does not open the map.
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
            // getTitle(); FLAG_ACTIVITY_NEW_TASK is set on the inner intent.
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
