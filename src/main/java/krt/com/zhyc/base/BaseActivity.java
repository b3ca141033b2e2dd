/*
 * Gives every screen a shared lifecycle: onCreate locks portrait, inflates the layout id from
 * bindLayout, and builds the progress, hint and info dialogs along with Gson, the fragment manager
 * and the preference helper. It then binds views and calls initTitle, initView and doBusiness in
 * that order. Clicks pass a 500 ms debounce before reaching viewClick, and baseHandler messages
 * get the shared progress, timeout and no-network handling before baseH sees them. Navigation
 * helpers pair each start or finish with a slide animation, and analytics sessions follow onResume
 * and onPause.
 */
package krt.com.zhyc.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import krt.com.zhyc.R;
import krt.com.zhyc.tools.BaseUtil;
import krt.com.zhyc.tools.ToolLog;
import krt.com.zhyc.tools.ToolSP;

public abstract class BaseActivity extends AppCompatActivity implements IBaseActivity, View.OnClickListener {
    /**
     * Simple name of the runtime subclass, so each screen logs under its own tag.
     */
    protected final String TAG = this.getClass().getSimpleName();
    protected MyApplication mApplication = null;//Application
    private View mContextView = null;
    protected SweetAlertDialog myProgressDialog;
    protected SweetAlertDialog hintDialog;
    protected SweetAlertDialog myInfoDialog;

    /**
     * Weak reference, so getContext gives null once the activity is collected rather than keeping
     * it alive.
     */
    private WeakReference<Activity> context = null;

    protected HashMap<String, String> map;

    // 0：未显示进度框，1：已显示进度框
    private int ctmode = 0;
    protected boolean isTransition = false;
    protected boolean isFirstLoad = true;
    /**
     * 10 * 1000 milliseconds, that is ten seconds.
     */
    private long OutTime = 10 * 1000;//10秒超时

    /**
     * baseHandler handles the what codes -1 to -4 before baseH, so a subclass that sends the same
     * values also triggers these actions.
     */
    protected final int BMSG_CTMODE_SHOW = -1;
    protected final int BMSG_CTMODE_TIMEOUT = -2;
    protected final int BMSG_NSTATE_NONET = -3;
    protected final int BMSG_NSTATE_SERVER_ERROR = -4;

    protected ToolLog tLog;
    protected ToolSP spc;
    protected FragmentManager fm;
    protected Gson gson;
    private Unbinder unbinder ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the portrait request is in place while the window is built.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        tLog = new ToolLog(this);
        // Inflated with no parent and kept, so the same root goes to setContentView and later to
        // initView.
        mContextView = LayoutInflater.from(this).inflate(bindLayout(), null);
        setContentView(mContextView);
        mApplication = (MyApplication) getApplicationContext();
        context = new WeakReference<Activity>(this);
        myProgressDialog = new SweetAlertDialog(this,  SweetAlertDialog.PROGRESS_TYPE).setTitleText("数据提交中，请稍等");
        myProgressDialog.setCancelable(false);
        myProgressDialog.setCanceledOnTouchOutside(false);
        myProgressDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.colorPrimary));

        hintDialog = new SweetAlertDialog(this);
        hintDialog.setConfirmText("确认");
        // Built from the weak reference, so it must stay after the assignment of context above.
        myInfoDialog = new SweetAlertDialog(context.get(), SweetAlertDialog.NORMAL_TYPE);
        myInfoDialog.setConfirmClickListener(BaseUtil.sweetDismiss());
        gson = new Gson();
        fm = getSupportFragmentManager();
        // Binding runs after setContentView because ButterKnife looks up views in the content view
        // hierarchy.
        unbinder = ButterKnife.bind(this);
        spc = ToolSP.getInstance();
        // Subclass hooks run last, after every field above is set, so they can use the dialogs,
        // gson, fm and spc.
        initTitle();
        initView(mContextView);
        doBusiness(this,savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tLog.Logd("BaseFragmentActivity-->onDestroy()");
        unbinder.unbind();
        // Drops every pending message and posted runnable on this handler, because handleMessage
        // dereferences myProgressDialog, which is nulled just below.
        baseHandler.removeCallbacksAndMessages(null);
        myProgressDialog = null;
        hintDialog = null;

        fm = null;
        mContextView = null;
    }

    /**
     * Reuses the single progress dialog; each call replaces its content text and keeps the title
     * set in onCreate.
     */
    public void showDialog(String msg) {
        myProgressDialog.setContentText(msg);
        myProgressDialog.show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    protected void hideInput() {
        // Without a focused view holding a window token there is no keyboard to hide, so nothing
        // is done.
        if (getCurrentFocus() != null
                && getCurrentFocus().getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    protected Activity getContext() {
        return context != null ? context.get() : null;
    }

    // 每次获取资源时恢复默认配置
    @Override
    public Resources getResources() {
        // Runs on every resource lookup, including the getColor call in onCreate, and resets each
        // configuration field, such as font scale, to its default before the resources are
        // returned.
        Resources res = super.getResources();
        Configuration config=new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics() );
        return res;
    }

    public void gotoActivity(Intent intent) {
        startActivity(intent);
        // overridePendingTransition must directly follow startActivity to apply to this
        // transition.
        overridePendingTransition(R.anim.in, R.anim.out);
    }

    public void gotoActivityForResult(Intent intent, int code) {
        startActivityForResult(intent, code);
        overridePendingTransition(R.anim.in, R.anim.out);
    }

    public void backtoActivity(Intent intent) {
        // setFlags replaces any flags already on the intent. With CLEAR_TOP and SINGLE_TOP, an
        // existing instance of the target in the task comes to the front, the screens above it
        // finish, and it gets the intent through onNewIntent instead of being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.in2, R.anim.out2);
    }

    public void showToast(String info) {
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onBackPressed() {
        // Back always finishes through goBack, so it uses the same in2/out2 exit animation.
        goBack();
    }

    public void goBack() {
        finish();
        overridePendingTransition(R.anim.in2, R.anim.out2);
    }

    protected boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    protected int dipToPx(int dip) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wmg= (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        wmg.getDefaultDisplay().getMetrics(dm);
        // Adding 0.5 before the cast rounds to the nearest pixel: 15 dip at density 1.5 gives 22.5
        // + 0.5 = 23 px, while at density 2.0 it gives 30.5, cut to 30.
        return (int)(dip * dm.density + 0.5f);
    }

    /**
     * The first run marks the progress box as shown and asks the handler to show it. Once ctmode
     * is 1, every later run reports a timeout instead, since this class never sets it back to 0.
     */
    protected Runnable ctimeR = new Runnable() {
        @Override
        public void run() {
            if(ctmode == 0){
                ctmode = 1;
                baseHandler.sendEmptyMessage(BMSG_CTMODE_SHOW);
            }else{
                baseHandler.sendEmptyMessage(BMSG_CTMODE_TIMEOUT);
            }
        }
    };

    @SuppressLint("HandlerLeak")
    protected  Handler baseHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case BMSG_CTMODE_SHOW:
                    myProgressDialog.show();
                    break;
                case BMSG_CTMODE_TIMEOUT:
                    // The dismiss is guarded by the null and showing checks, then the toast
                    // reports the timeout.
                    if(myProgressDialog != null && myProgressDialog.isShowing()) myProgressDialog.dismiss();
                    showToast("请求超时，请重试");
                    break;
                case BMSG_NSTATE_NONET:
                    showToast("无法连接网络，请检查网络设置");
                    break;
                // Server errors get no base action; only baseH reacts to them.
                case BMSG_NSTATE_SERVER_ERROR:
                    break;
                default:
                    break;
            }
            // Every message, base codes included, reaches the subclass after the switch.
            baseH(msg);
        }
    };

    @Override
    public void onClick(View v) {
        // isClick returns true for a click within 500 ms of the last accepted one. Because its
        // timestamp is static, this holds across all screens, and such clicks never reach
        // viewClick.
        if (!LToolClick.isClick()) {
            viewClick(v);
        }
    }
}
