/*
 * Robolectric tests of logging in with an account created on the BackendServer. A correct password
 * stores the session and returns to MainActivity, while the login screen's input checks and a
 * wrong password keep the device logged out. account and logIn are shared helpers, and account
 * must run first so that the server knows the user.
 */
package krt.com.zhyc.account;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import krt.com.zhyc.MainActivity;
import krt.com.zhyc.R;
import krt.com.zhyc.TestSupport;
import krt.com.zhyc.activity.LoginActivity;
import krt.com.zhyc.tools.ToolSP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String PHONE = "13907001001";

    /** An account on the backend stand-in, with this device logged out. */
    static void account(String phone, String password) throws Exception {
        TestSupport.login(phone, password);
        // Creating the account also logs in, so the stored flag and token are cleared to start
        // from a logged-out state.
        ToolSP.getInstance().setIsLogin(false);
        ToolSP.getInstance().setToken("");
    }

    /** Logs in on the login screen the app opened and waits for the way back to MainActivity. */
    static Intent logIn(LoginActivity login, String phone, String password) throws Exception {
        Ui.type(login, R.id.log_user, phone);
        Ui.type(login, R.id.log_ps, password);
        Ui.tap(login, R.id.bt_login);
        // The login reply comes on a worker thread, so the test waits until an activity start is
        // queued.
        TestSupport.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return Ui.started(login, MainActivity.class);
    }

    @Test
    public void rightPasswordStoresTheSessionAndReturnsToTheMeTab() throws Exception {
        account(PHONE, "secret1");
        ActivityController<MainActivity> main = Ui.meTab();
        assertEquals("未登录", Ui.text(main.get(), R.id.not_login));
        Ui.tap(main.get(), R.id.zxp_login_state);
        Intent back = logIn(Ui.next(main.get(), LoginActivity.class), PHONE, "secret1");
        // Exactly these two flags, so the existing MainActivity is reused rather than a new one
        // stacked.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
        ToolSP spc = ToolSP.getInstance();
        assertTrue(spc.getIsLogin());
        assertEquals(PHONE, spc.getUsername());
        assertFalse(spc.getToken().isEmpty());
        // Pausing and resuming lets the Me tab show the session stored during login.
        main.pause().resume();
        assertEquals(View.GONE, main.get().findViewById(R.id.not_login).getVisibility());
        assertEquals(PHONE, Ui.text(main.get(), R.id.my_phone));
    }

    @Test
    public void checksComeInOrderAndAWrongPasswordIsRefused() throws Exception {
        account(PHONE, "secret1");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        Ui.checks(login, R.id.bt_login, "用户名不能为空",
                R.id.log_user, "1390700100", "输入的用户名有误",
                R.id.log_user, PHONE, "密码不能为空",
                R.id.log_ps, "secret2");
        Ui.tap(login, R.id.bt_login);
        // Waits for the wrong-password toast, which appears only after the server replies.
        TestSupport.waitUntil(() -> "账号或密码有误".equals(Ui.toast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(ToolSP.getInstance().getIsLogin());
    }
}
