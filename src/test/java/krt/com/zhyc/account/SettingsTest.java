/*
 * Tests the settings screen: which entries need a session, and the version check against the
 * server's advertised version. It also covers logging out through a confirmation dialog, and the
 * feedback form, which asks for confirmation before it validates or submits anything. Tests that
 * raise the server's version rely on the @After hook to put it back, because the version check
 * first expects the no-update toast.
 */
package krt.com.zhyc.account;

import android.content.DialogInterface;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import krt.com.zhyc.MainActivity;
import krt.com.zhyc.R;
import krt.com.zhyc.TestSupport;
import krt.com.zhyc.activity.LoginActivity;
import krt.com.zhyc.activity.Zxp_AboutOurActivity;
import krt.com.zhyc.activity.Zxp_InstallActivity;
import krt.com.zhyc.activity.Zxp_OrderReturnActivity;
import krt.com.zhyc.tools.ToolSP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static final String PHONE = "13907007001";

    /**
     * Restores version 1, "1.0" after every test, so a raised version cannot make another test see
     * an update offer.
     */
    @After
    public void resetVersion() {
        TestSupport.server().setVersion(1, "1.0");
    }

    @Test
    public void loggedOutEntriesGoToLoginAndAboutUsOpens() {
        Zxp_InstallActivity install = Ui.open(Ui.meTab().get(), R.id.zxp_install, Zxp_InstallActivity.class);
        // Without a session the exit button is hidden, and each gated entry starts LoginActivity
        // instead of its own screen.
        assertEquals(View.GONE, install.findViewById(R.id.zxp_exit).getVisibility());
        for (int id : new int[]{R.id.zxp_update_pwd, R.id.zxp_order_return, R.id.update_phone}) {
            Ui.tap(install, id);
            Ui.started(install, LoginActivity.class);
        }
        Ui.tap(install, R.id.about_me);
        Ui.started(install, Zxp_AboutOurActivity.class);
    }

    @Test
    public void versionCheckSaysLatestOrOffersTheDownload() throws Exception {
        TestSupport.server();
        Zxp_InstallActivity install = Robolectric.setupActivity(Zxp_InstallActivity.class);
        Ui.tap(install, R.id.banben_test);
        TestSupport.waitUntil(() -> "已是最新版本".equals(Ui.toast()));
        // Raising the server's version past the one that counted as latest makes the same button
        // show an update dialog naming 2.0 instead of the toast.
        TestSupport.server().setVersion(2, "2.0");
        Ui.tap(install, R.id.banben_test);
        assertTrue(Ui.dialog("新版本 2.0 可以下载，是否现在更新？").isShowing());
    }

    @Test
    public void logoutAsksThenLogsOut() throws Exception {
        TestSupport.login(PHONE, "secret1");
        ActivityController<MainActivity> main = Ui.meTab();
        Zxp_InstallActivity install = Ui.open(main.get(), R.id.zxp_install, Zxp_InstallActivity.class);
        Ui.tap(install, R.id.zxp_exit);
        // Logout waits for the dialog's positive button. Confirming clears the login flag and
        // token and finishes the settings screen.
        Ui.confirm("确定要退出么？");
        assertFalse(ToolSP.getInstance().getIsLogin());
        assertEquals("", ToolSP.getInstance().getToken());
        assertTrue(install.isFinishing());
        // The main screen reads the cleared session only when resumed.
        main.pause().resume();
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.not_login).getVisibility());
    }

    @Test
    public void feedbackIsConfirmedAndSubmitted() throws Exception {
        TestSupport.login(PHONE, "secret1");
        Zxp_InstallActivity install = Ui.open(Ui.meTab().get(), R.id.zxp_install, Zxp_InstallActivity.class);
        Zxp_OrderReturnActivity feedback = Ui.open(install, R.id.zxp_order_return, Zxp_OrderReturnActivity.class);
        Ui.type(feedback, R.id.order_content, "路灯不亮");
        Ui.type(feedback, R.id.zxp_order_name, "张三");
        Ui.type(feedback, R.id.zxp_order_phone, PHONE);
        Ui.tap(feedback, R.id.order_submit);
        Ui.confirm("确定要提交么？");
        TestSupport.waitUntil(() -> "提交成功".equals(Ui.toast()));
        Ui.started(feedback, MainActivity.class);
    }

    @Test
    public void feedbackChecksItsFieldsInOrderAfterTheConfirmation() throws Exception {
        TestSupport.login(PHONE, "secret1");
        Zxp_OrderReturnActivity feedback = Robolectric.setupActivity(Zxp_OrderReturnActivity.class);
        Ui.tap(feedback, R.id.order_submit);
        // Cancelling the confirmation must run no validation, so no toast may appear.
        Ui.dialog("确定要提交么？").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNull(Ui.toast());
        // Each submit here is a tap plus confirming the dialog, because fields are checked only
        // after confirmation. For example, 1390700700 has ten digits and hits the eleven-digit
        // rule.
        Ui.checks(feedback, () -> {
            Ui.tap(feedback, R.id.order_submit);
            Ui.confirm("确定要提交么？");
        }, "输入的内容不能为空", R.id.order_content, "路灯不亮", "姓名不能为空",
                R.id.zxp_order_name, "张三", "电话号码不能为空",
                R.id.zxp_order_phone, "1390700700", "电话号码必须为11位数");
    }
}
