/*
 * Registers a new account from the login screen. The code button disables itself and counts down,
 * the code is read from the test server, and a valid registration starts MainActivity with a saved
 * session, number, token and certify status. The second test walks both buttons' validation with
 * Ui.checks and ends with the server rejecting an unissued code, leaving the user logged out.
 */
package krt.com.zhyc.account;

import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import krt.com.zhyc.MainActivity;
import krt.com.zhyc.R;
import krt.com.zhyc.TestSupport;
import krt.com.zhyc.activity.LoginActivity;
import krt.com.zhyc.activity.Zxp_RegisterActivity;
import krt.com.zhyc.tools.ToolSP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private static final String PHONE = "13907002001";

    @Test
    public void codeThenRegisterLogsTheNewUserIn() throws Exception {
        // Obtains the test server before any screen sends a request.
        TestSupport.server();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        Zxp_RegisterActivity reg = Ui.open(login, R.id.bt_zc, Zxp_RegisterActivity.class);
        Ui.type(reg, R.id.zxp_log_phone, PHONE);
        Ui.tap(reg, R.id.get_code);
        Button code = (Button) reg.findViewById(R.id.get_code);
        // The code button disables itself as soon as the request goes out.
        assertFalse(code.isEnabled());
        Ui.readCode(reg, PHONE, R.id.regist_code);
        Ui.type(reg, R.id.zxp_get_pwd, "secret1");
        Ui.type(reg, R.id.get_pwd_again, "secret1");
        Ui.tap(reg, R.id.bt_register);
        // Registration completes asynchronously, so the test waits until some screen has been
        // started before checking which one.
        TestSupport.waitUntil(() -> shadowOf(reg).peekNextStartedActivity() != null);
        Ui.started(reg, MainActivity.class);
        ToolSP spc = ToolSP.getInstance();
        assertTrue(spc.getIsLogin());
        assertEquals(PHONE, spc.getUsername());
        assertEquals("-1", spc.getUserInfo().getCertifyStatus());
        assertFalse(spc.getToken().isEmpty());

        // Registration finished inside the countdown, so after 30 seconds of main-looper time the
        // button still reads 30 or 31 seconds. Another 31 seconds passes the end and restores the
        // enabled button and its original label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(code.getText().toString().matches("3[01]秒后重新发送"));
        assertFalse(code.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(code.isEnabled());
        assertEquals("发送验证码", code.getText().toString());
    }

    @Test
    public void codeButtonAndRegisterCheckTheirFieldsInOrder() throws Exception {
        TestSupport.server();
        Zxp_RegisterActivity reg = Robolectric.setupActivity(Zxp_RegisterActivity.class);
        Ui.checks(reg, R.id.get_code, "请输入正确的手机号",
                R.id.zxp_log_phone, "1390700200", "请输入正确的手机号");
        // Failed checks on the code button must not start the countdown, so it stays enabled.
        assertTrue(reg.findViewById(R.id.get_code).isEnabled());
        Ui.checks(reg, R.id.bt_register, R.id.zxp_log_phone, "", "手机号码不能为空",
                R.id.zxp_log_phone, "13907002002", "验证码不能为空",
                R.id.regist_code, "000000", "密码不能为空",
                R.id.zxp_get_pwd, "12345", "密码不能小于6位",
                R.id.zxp_get_pwd, "123456", "请再次输入密码",
                R.id.get_pwd_again, "654321", "输入的两次密码不一致",
                R.id.get_pwd_again, "123456");
        Ui.tap(reg, R.id.bt_register);
        TestSupport.waitUntil(() -> "验证码错误".equals(Ui.toast()));
        // A rejected code leaves no session behind.
        assertFalse(ToolSP.getInstance().getIsLogin());
    }
}
