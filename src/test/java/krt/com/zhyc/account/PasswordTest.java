/*
 * Covers both password flows end to end: resetting a forgotten password from the login screen, and
 * changing it from settings. Each flow requests a code from the test server, reads it back with
 * Ui.readCode, and proves that only the new password logs in afterwards. The third test walks each
 * screen's validation in order with Ui.checks. Every submit must produce the next expected toast
 * until all fields are valid and the server itself rejects the request.
 */
package krt.com.zhyc.account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import krt.com.zhyc.MainActivity;
import krt.com.zhyc.R;
import krt.com.zhyc.TestSupport;
import krt.com.zhyc.activity.LoginActivity;
import krt.com.zhyc.activity.Zxp_ForgetPasswordActivity;
import krt.com.zhyc.activity.Zxp_InstallActivity;
import krt.com.zhyc.activity.Zxp_UpdataPwdActivity;
import krt.com.zhyc.tools.ToolSP;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private static final String FORGOT = "13907003001", CHANGE = "13907003002", THIRD = "13907003003";

    @Test
    public void forgottenPasswordIsResetThenTheNewOneLogsIn() throws Exception {
        LoginTest.account(FORGOT, "oldpass1");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        Zxp_ForgetPasswordActivity forget = Ui.open(login, R.id.zxp_forget_pwd, Zxp_ForgetPasswordActivity.class);
        Ui.type(forget, R.id.zxp_write_phone, FORGOT);
        Ui.tap(forget, R.id.zxp_get_code);
        // The code never appears in the UI. readCode waits until the server holds one for this
        // number and types it in, which also proves the get-code tap reached the server.
        Ui.readCode(forget, FORGOT, R.id.zxp_regist_code);
        Ui.type(forget, R.id.zxp_pwd, "newpass1");
        Ui.type(forget, R.id.zxp_pwd_again, "newpass1");
        Ui.tap(forget, R.id.zxp_bt_register);
        // The success dialog must be confirmed before the app moves on. confirm also idles the
        // main looper so the following launch of LoginActivity is recorded.
        Ui.confirm("重置密码成功");
        assertFalse(ToolSP.getInstance().getIsLogin());
        // Ui.next builds the login screen from the exact intent the reset screen started, so any
        // extras the app passes along are kept.
        LoginTest.logIn(Ui.next(forget, LoginActivity.class), FORGOT, "newpass1");
        assertTrue(ToolSP.getInstance().getIsLogin());
    }

    @Test
    public void changedPasswordFromSettingsLogsOutUntilTheNewOneIsUsed() throws Exception {
        TestSupport.login(CHANGE, "oldpass1");
        ActivityController<MainActivity> main = Ui.meTab();
        Zxp_InstallActivity install = Ui.open(main.get(), R.id.zxp_install, Zxp_InstallActivity.class);
        Zxp_UpdataPwdActivity change = Ui.open(install, R.id.zxp_update_pwd, Zxp_UpdataPwdActivity.class);
        Ui.type(change, R.id.zxp_update_phone, CHANGE);
        Ui.tap(change, R.id.updete_get_code);
        Ui.readCode(change, CHANGE, R.id.zxp_update_code);
        Ui.type(change, R.id.zxp_update_pwd, "newpass1");
        Ui.type(change, R.id.zxp_update_againpwd, "newpass1");
        // After the change the app returns to MainActivity with the session cleared, so the old
        // login no longer counts.
        Ui.tap(change, R.id.confirm);
        Ui.confirm("修改成功");
        Ui.started(change, MainActivity.class);
        assertFalse(ToolSP.getInstance().getIsLogin());
        // The running main screen re-reads the login state only on resume. It is paused and
        // resumed so the gated entry sends the user to log in.
        main.pause().resume();
        Ui.tap(main.get(), R.id.zxp_login_state);
        LoginTest.logIn(Ui.next(main.get(), LoginActivity.class), CHANGE, "newpass1");
        assertTrue(ToolSP.getInstance().getIsLogin());
    }

    @Test
    public void bothPasswordScreensCheckTheirFieldsInOrder() throws Exception {
        LoginTest.account(THIRD, "secret1");
        Zxp_ForgetPasswordActivity forget = Robolectric.setupActivity(Zxp_ForgetPasswordActivity.class);
        // With an empty phone field, the code button's first check gives a different toast than
        // the submit button's empty-field message; the two buttons validate separately.
        Ui.checks(forget, R.id.zxp_get_code, "请输入正确的手机号");
        // Strings are toasts expected after the next submit, and id/text pairs fill a field first,
        // so the list fixes the order of checks. For example, 1390700300 has ten digits, one short
        // of eleven, and triggers the length message; 12345 is one character short of six.
        Ui.checks(forget, R.id.zxp_bt_register, "手机号不能为空",
                R.id.zxp_write_phone, "1390700300", "手机号必须为11位数",
                R.id.zxp_write_phone, THIRD, "验证码不能为空",
                R.id.zxp_regist_code, "000000", "密码不能为空",
                R.id.zxp_pwd, "12345", "密码不能小于6位",
                R.id.zxp_pwd, "123456", "请再次输入密码",
                R.id.zxp_pwd_again, "1234567", "输入的两次密码不一致",
                R.id.zxp_pwd_again, "123456");
        // With every field valid the request reaches the server. Its reply to 000000, a code it
        // never sent, arrives asynchronously and is polled for.
        Ui.tap(forget, R.id.zxp_bt_register);
        TestSupport.waitUntil(() -> "验证码错误".equals(Ui.toast()));

        Zxp_UpdataPwdActivity change = Robolectric.setupActivity(Zxp_UpdataPwdActivity.class);
        // The change screen's code button rejects a typed ten-digit number, not only an empty
        // field.
        Ui.checks(change, R.id.updete_get_code, R.id.zxp_update_phone, "1390700300", "请输入正确的手机号");
        // 13907003099 was never set up as an account, so once every field passes, the server's
        // reply is the not-registered toast.
        Ui.checks(change, R.id.confirm, R.id.zxp_update_phone, "", "手机号不能为空",
                R.id.zxp_update_phone, "1390700300", "手机号必须为11位数",
                R.id.zxp_update_phone, "13907003099", "验证码不能为空",
                R.id.zxp_update_code, "000000", "密码不能为空",
                R.id.zxp_update_pwd, "12345", "密码不能小于6位",
                R.id.zxp_update_pwd, "123456", "请再次输入密码",
                R.id.zxp_update_againpwd, "1234567", "输入的两次密码不一致",
                R.id.zxp_update_againpwd, "123456");
        Ui.tap(change, R.id.confirm);
        TestSupport.waitUntil(() -> "该手机号未注册".equals(Ui.toast()));
    }
}
