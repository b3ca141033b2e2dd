/*
 * Drives the main screen's "me" tab under Robolectric against the test server. It checks what a
 * logged-out user sees and where taps lead, how a logged-in account's number, name and wrz/yrz
 * views appear, how a refused token clears the saved session, and what the app-share screen hands
 * to the system chooser. Each test reaches the tab through Ui.meTab(), which taps the fourth child
 * of the bottom bar. Login state lives in the ToolSP singleton, so tests that need a session call
 * TestSupport.login before building the screen.
 */
package krt.com.zhyc.account;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import krt.com.zhyc.MainActivity;
import krt.com.zhyc.R;
import krt.com.zhyc.TestSupport;
import krt.com.zhyc.activity.LoginActivity;
import krt.com.zhyc.activity.Zxp_AppShareActivity;
import krt.com.zhyc.activity.Zxp_InstallActivity;
import krt.com.zhyc.tools.ToolSP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    /**
     * Each test class uses its own numbers, which keeps the accounts it creates on the server
     * apart from those of the other account tests.
     */
    private static final String PHONE = "13907005001", EXPIRED = "13907005002";

    @Test
    public void loggedOutShowsNotLoggedInAndSendsGatedEntriesToLogin() throws Exception {
        MainActivity main = Ui.meTab().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.not_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.now_login).getVisibility());
        // Each of these entries needs a session, so with none every tap must start LoginActivity.
        // Ui.started pops the recorded intent, so the next tap's check sees only its own launch.
        for (int id : new int[]{R.id.zxp_login_state, R.id.zxp_reall_name, R.id.zxp_shebao, R.id.zxp_my_collection, R.id.zxp_msg}) {
            Ui.tap(main, id);
            Ui.started(main, LoginActivity.class);
        }
        // Settings stays reachable without a session and opens directly rather than through login.
        Ui.tap(main, R.id.zxp_install);
        Ui.started(main, Zxp_InstallActivity.class);
    }

    @Test
    public void loggedInShowsNumberNameAndTheBadgeTheServerReturns() throws Exception {
        TestSupport.login(PHONE, "secret1");
        ActivityController<MainActivity> c = Ui.meTab();
        MainActivity main = c.get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.now_login).getVisibility());
        assertEquals(PHONE, Ui.text(main, R.id.my_phone));
        assertEquals("新用户", Ui.text(main, R.id.zxp_fragment_name));
        // The badge depends on an asynchronous server reply, so the test polls for the wrz view
        // instead of checking right after setup.
        TestSupport.waitUntil(() -> main.findViewById(R.id.wrz).getVisibility() == View.VISIBLE);
        // This changes the account's review result on the server. The pause/resume cycle then
        // makes the tab ask again, and the yrz view is expected to appear.
        TestSupport.server().review(PHONE, "1", null);
        c.pause().resume();
        TestSupport.waitUntil(() -> main.findViewById(R.id.yrz).getVisibility() == View.VISIBLE);
    }

    @Test
    public void expiredTokenLogsOut() throws Exception {
        TestSupport.login(EXPIRED, "secret1");
        // The stored token is overwritten after login with a value the server does not accept, so
        // the tab's next request is refused.
        ToolSP.getInstance().setToken("0123456789abcdef0123456789abcdef");
        MainActivity main = Ui.meTab().get();
        // The logout follows an asynchronous reply, so the toast is awaited before the cleared
        // flag, the empty token and the swapped views are checked.
        TestSupport.waitUntil(() -> "用户失效，请重新登录".equals(Ui.toast()));
        assertFalse(ToolSP.getInstance().getIsLogin());
        assertEquals("", ToolSP.getInstance().getToken());
        assertEquals(View.VISIBLE, main.findViewById(R.id.not_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.now_login).getVisibility());
    }

    @Test
    public void appShareShowsTheVersionAndSharesTheDownloadLink() throws Exception {
        MainActivity main = Ui.meTab().get();
        Zxp_AppShareActivity share = Ui.open(main, R.id.zxp_app_share, Zxp_AppShareActivity.class);
        assertEquals("1.0版本", Ui.text(share, R.id.zxp_app_banben));
        Ui.tap(share, R.id.right_layout);
        // Sharing goes through a chooser, so the SEND intent carrying the download link is the
        // chooser's wrapped EXTRA_INTENT, not the started intent itself.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("http://appcenter.example:8887/appCenter/downPage/seeUI?pid=72", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
