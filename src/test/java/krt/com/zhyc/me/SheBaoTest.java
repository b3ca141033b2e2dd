/*
 * Checks the social-security binding screen's input rules. Each tap on confirm shows a toast
 * naming the first problem found, and empty fields are reported in a fixed order. The ID number
 * then passes through length, birth date, area code and check digit rules in turn. Valid 18- and
 * 15-digit numbers show no toast at all.
 */
package krt.com.zhyc.me;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import krt.com.zhyc.MainActivity;
import krt.com.zhyc.R;
import krt.com.zhyc.activity.Zxp_SheBaoActivity;

import static krt.com.zhyc.me.RealNameTest.meTab;
import static krt.com.zhyc.me.RealNameTest.next;
import static krt.com.zhyc.TestSupport.tap;
import static org.junit.Assert.assertEquals;

/** Social-security binding: its field checks and the ID-number rules. */
@RunWith(RobolectricTestRunner.class)
public class SheBaoTest {

    /**
     * Opens the binding screen from the me tab for the given user, checking the tab asked for
     * exactly that screen.
     */
    private static Zxp_SheBaoActivity open(String phone) throws Exception {
        MainActivity main = meTab(phone).get();
        tap(main.findViewById(R.id.zxp_shebao));
        Intent in = next(main);
        assertEquals(Zxp_SheBaoActivity.class.getName(), in.getComponent().getClassName());
        return Robolectric.buildActivity(Zxp_SheBaoActivity.class, in).setup().get();
    }

    /**
     * Sets one field, taps confirm and returns the latest toast; fields set earlier keep their
     * text, so calls fill the form step by step.
     */
    private static String confirm(Zxp_SheBaoActivity s, int field, String value) throws Exception {
        ((EditText) s.findViewById(field)).setText(value);
        tap(s.findViewById(R.id.shebao_confirm));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void emptyFieldsAreReportedInOrder() throws Exception {
        Zxp_SheBaoActivity s = open("13900000831");
        tap(s.findViewById(R.id.shebao_confirm));
        // With every field empty, the personal number is reported first.
        assertEquals("个人编号不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("名字不能为空", confirm(s, R.id.zxp_shebao_bianhao, "P0001"));
        assertEquals("身份证不能为空", confirm(s, R.id.zxp_shebao_name, "王五"));
    }

    @Test
    public void idNumberRules() throws Exception {
        Zxp_SheBaoActivity s = open("13900000832");
        ((EditText) s.findViewById(R.id.zxp_shebao_bianhao)).setText("P0001");
        ((EditText) s.findViewById(R.id.zxp_shebao_name)).setText("王五");
        int num = R.id.zxp_shebao_num;
        // Sixteen digits, neither 15 nor 18.
        assertEquals("身份证长度必须为15或者18位！", confirm(s, num, "1408021990030712"));
        // The birth part 19901332 has month 13 and day 32, so the date rule fails.
        assertEquals("身份证日期验证无效！", confirm(s, num, "140802199013321232"));
        // Starts with area code 99, which is rejected.
        assertEquals("身份证地区编码错误!", confirm(s, num, "990802199003071231"));
        // Differs from the next, valid number only in its last digit, so only the check digit
        // fails.
        assertEquals("身份证最后一位校验码有误！", confirm(s, num, "140802199003071234"));
        // A valid number shows no toast, so the shown-toast count must stay the same across the
        // two valid entries below.
        int shown = ShadowToast.shownToastCount();
        confirm(s, num, "140802199003071233");
        // A 15-digit number whose birth part is 900307, a two-digit year.
        confirm(s, num, "140802900307123");
        assertEquals(shown, ShadowToast.shownToastCount());
    }
}
