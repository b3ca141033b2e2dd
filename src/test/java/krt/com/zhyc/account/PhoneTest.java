/*
 * Checks the change-of-number screen reached from settings. It shows the current number, sends the
 * code only to the new number, and after confirmation with the old password ends the session, so
 * the user logs back in with the new number. The second test uses Ui.checks to fix the order of
 * both buttons' field checks. It ends with a wrong password that only the server can reject.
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
import krt.com.zhyc.activity.Zxp_InstallActivity;
import krt.com.zhyc.activity.Zxp_UpdatePhoneActivity;
import krt.com.zhyc.tools.ToolSP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class PhoneTest {
    private static final String OLD = "13907004001", NEW = "13907004002", OTHER = "13907004003";

    @Test
    public void codeGoesToTheNewNumberAndTheUserLogsInWithIt() throws Exception {
        TestSupport.login(OLD, "secret1");
        ActivityController<MainActivity> main = Ui.meTab();
        Zxp_InstallActivity install = Ui.open(main.get(), R.id.zxp_install, Zxp_InstallActivity.class);
        Zxp_UpdatePhoneActivity phone = Ui.open(install, R.id.update_phone, Zxp_UpdatePhoneActivity.class);
        // The screen prefills the old number from the logged-in account.
        assertEquals(OLD, Ui.text(phone, R.id.zxp_older_phone));
        Ui.type(phone, R.id.zxp_new_phone, NEW);
        Ui.tap(phone, R.id.get_phone_code);
        Ui.readCode(phone, NEW, R.id.zxp_phone_code);
        // No code may exist for the old number, which proves the request went to the new one.
        assertNull(TestSupport.server().codeFor(OLD));
        Ui.type(phone, R.id.zxp_older_pwd, "secret1");
        Ui.tap(phone, R.id.confirm_new_phone);
        Ui.confirm("更换号码成功");
        Ui.started(phone, MainActivity.class);
        assertFalse(ToolSP.getInstance().getIsLogin());
        main.pause().resume();
        Ui.tap(main.get(), R.id.zxp_login_state);
        LoginTest.logIn(Ui.next(main.get(), LoginActivity.class), NEW, "secret1");
        // A second pause and resume makes the tab pick up the fresh login and show the new number.
        main.pause().resume();
        assertEquals(NEW, Ui.text(main.get(), R.id.my_phone));
    }

    @Test
    public void codeButtonAndConfirmCheckTheirFieldsInOrder() throws Exception {
        TestSupport.login(OTHER, "secret1");
        Zxp_UpdatePhoneActivity phone = Robolectric.setupActivity(Zxp_UpdatePhoneActivity.class);
        // The code button rejects the user's own number before it checks the length of a ten-digit
        // one.
        Ui.checks(phone, R.id.get_phone_code, R.id.zxp_new_phone, OTHER, "旧手机号与新手机号不能一致",
                R.id.zxp_new_phone, "1390700400", "请输入正确的手机号");
        // Confirm checks the password first, so a wrong one is typed before the phone checks. Once
        // the code field is filled, that wrong password is what the server finally refuses.
        Ui.checks(phone, R.id.confirm_new_phone, "密码不能为空",
                R.id.zxp_older_pwd, "wrong12", R.id.zxp_new_phone, "", "新手机号不能为空",
                R.id.zxp_new_phone, "1390700400", "新手机号必须为11位数",
                R.id.zxp_new_phone, OTHER, "新手机号不能与原手机号一致",
                R.id.zxp_new_phone, "13907004099", "验证码不能为空",
                R.id.zxp_phone_code, "000000");
        Ui.tap(phone, R.id.confirm_new_phone);
        TestSupport.waitUntil(() -> "密码错误".equals(Ui.toast()));
    }
}
