/*
 * Drives the message centre end to end against the test backend: it opens the list from the me tab
 * and files a case with HttpManager.DjGetPat. It then refreshes the list to find that case, marks
 * all messages read, and opens the case detail and its photo browser. A second test checks that
 * HttpManager sends a failed request to onLoadFailure. Requests finish asynchronously, so every
 * check on views or toasts polls with TestSupport.waitUntil rather than assuming the state is
 * already there.
 */
package krt.com.zhyc.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import backend.BackendServer;
import krt.com.zhyc.MainActivity;
import krt.com.zhyc.R;
import krt.com.zhyc.TestSupport;
import krt.com.zhyc.activity.Zxp_MsgRecycleViewActivity;
import krt.com.zhyc.activity.Zxp_MyCaseActivity;
import krt.com.zhyc.http.HttpCallBack;
import krt.com.zhyc.http.HttpManager;
import krt.com.zhyc.tools.ToolSP;

import static krt.com.zhyc.me.RealNameTest.meTab;
import static krt.com.zhyc.me.RealNameTest.next;
import static krt.com.zhyc.TestSupport.tap;
import static krt.com.zhyc.me.RealNameTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message centre lists the user's reported cases; a row opens the case with its photos. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    @Test
    public void reportedCaseShowsUpMarkedReadAndOpensWithItsPhotos() throws Exception {
        MainActivity main = meTab("13900000811").get();
        tap(main.findViewById(R.id.zxp_msg));
        Zxp_MsgRecycleViewActivity msgs = Robolectric.buildActivity(Zxp_MsgRecycleViewActivity.class, next(main)).setup().get();
        // This phone number is used by no other test here, so the first load finds nothing and
        // reports it by toast; waiting for that toast means the first load has finished before a
        // case is filed.
        TestSupport.waitUntil(() -> "暂无消息".equals(ShadowToast.getTextOfLatestToast()));

        // Set on the callback's thread and read by waitUntil on the test thread; an AtomicBoolean
        // makes that write visible across threads.
        AtomicBoolean sent = new AtomicBoolean();
        new HttpManager(main, new HttpCallBack<Object>() {
            public void onLoadComplete(int what, Object data) { sent.set(true); }
            public void onLoadFailure(int what, Object data) { }
        }).DjGetPat("111.0", "35.0", "运城市盐湖区解放路", "路灯损坏，夜间无法照明，请尽快维修", BackendServer.BASE
                + "/zhyc/static/img/lamp.png", "", "张三", "13900000811", ToolSP.getInstance().getToken());
        // The case must exist on the server before the refresh below, or the list would stay
        // empty.
        TestSupport.waitUntil(sent::get);

        ((TwinklingRefreshLayout) msgs.findViewById(R.id.swipe)).startRefresh();
        RecyclerView list = (RecyclerView) msgs.findViewById(R.id.recycleView);
        // Exactly one row is expected, the case just filed.
        TestSupport.waitUntil(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        String code = text(row, R.id.zxp_title);
        // The case code starts with CG and is kept so the detail screen can be matched to this
        // same case later.
        assertTrue(code.startsWith("CG"));
        // A freshly filed case shows the zxp_wdu view; after marking all read, the row shows
        // zxp_ydu instead.
        assertEquals(View.VISIBLE, row.findViewById(R.id.zxp_wdu).getVisibility());

        tap(msgs.findViewById(R.id.right_layout));
        assertEquals("是否全部标记为已读", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Confirming the dialog sends the mark-all-read request, and the two waits below hold
        // until its reply has reached the toast and the row.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> "已将消息全部标记为已读".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.waitUntil(() -> list.getChildAt(0).findViewById(R.id.zxp_ydu).getVisibility() == View.VISIBLE);

        // With a token the server does not accept, the refresh ends in the session-expired toast,
        // yet the row already shown stays, so tapping it still opens the case.
        ToolSP.getInstance().setToken("expired");
        ((TwinklingRefreshLayout) msgs.findViewById(R.id.swipe)).startRefresh();
        TestSupport.waitUntil(() -> "用户失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        tap(list.getChildAt(0));
        Intent open = next(msgs);
        assertEquals(Zxp_MyCaseActivity.class.getName(), open.getComponent().getClassName());
        Zxp_MyCaseActivity detail = Robolectric.buildActivity(Zxp_MyCaseActivity.class, open).setup().get();
        // The detail loads asynchronously, and equality with the code read from the list proves it
        // is the same case.
        TestSupport.waitUntil(() -> text(detail, R.id.case_bh).equals(code));
        assertEquals("运城市盐湖区解放路", text(detail, R.id.case_adress));
        // The detail shows the description shortened and ending in three dots, not the full text
        // that was filed.
        assertEquals("路灯损坏，夜间无法照明，请尽快...", text(detail, R.id.case_msu));
        assertEquals("办理中", text(detail, R.id.case_state));
        // A case still being handled keeps the chuli_after section hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.chuli_after).getVisibility());
        GridView photos = (GridView) detail.findViewById(R.id.gv_images);
        TestSupport.waitUntil(() -> photos.getChildCount() == 1);
        // Tapping the single thumbnail opens a dialog whose content view is a ViewPager with one
        // page per photo, here one.
        tap(photos.getChildAt(0).findViewById(R.id.imageView));
        Dialog browser = ShadowDialog.getLatestDialog();
        assertTrue(browser.isShowing());
        ViewPager pager = (ViewPager) ((ViewGroup) browser.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, pager.getAdapter().getCount());
    }

    @Test
    public void aRequestThatFailsReachesTheFailureCallback() throws Exception {
        AtomicBoolean failed = new AtomicBoolean();
        // booking.example is not in the hosts file, so this request fails.
        new HttpManager(Robolectric.setupActivity(Activity.class), new HttpCallBack<Object>() {
            public void onLoadComplete(int what, Object data) { }
            public void onLoadFailure(int what, Object data) { failed.set(true); }
        }).getYyghUrl("张三", "13900000812", "140802199003071234", "");
        // Passes only if onLoadFailure runs; a success callback, or no callback at all, never sets
        // the flag.
        TestSupport.waitUntil(failed::get);
    }
}
