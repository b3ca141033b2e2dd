/*
 * Robolectric tests of MainActivity against the local BackendServer: tab switching, the update
 * offer on start, and the double back press that ends the app. Each test starts the server before
 * the activity. The After method sets the served version back to 1, so a raised version does not
 * carry into the next test.
 */
package krt.com.zhyc;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.security.Permission;

import krt.com.zhyc.base.BaseActivity;
import krt.com.zhyc.fragment.My_Fragment;
import krt.com.zhyc.fragment.News_Fragment1;
import krt.com.zhyc.fragment.Pat_Fragment;
import krt.com.zhyc.fragment.Sy_Fragment;
import krt.com.zhyc.util.DownloadService2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void resetVersion() {
        TestSupport.server().setVersion(1, "1.0");
    }

    @Test
    public void eachTabOpensItsFragment() throws Exception {
        TestSupport.server();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Reads BaseActivity's private mContextView by reflection to check that the view it holds
        // sits in the window's decor view.
        Field given = BaseActivity.class.getDeclaredField("mContextView");
        given.setAccessible(true);
        assertSame("initView gets the shown view", main.getWindow().getDecorView(), ((View) given.get(main)).getRootView());
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.fxd_view);
        ViewPager pager = (ViewPager) main.findViewById(R.id.SVpage);
        Class<?>[] pages = {Sy_Fragment.class, News_Fragment1.class, Pat_Fragment.class, My_Fragment.class};
        // Runs from the last tab down so that each click moves the pager; tab 0 comes last, after
        // the pager has left it.
        for (int i = pages.length - 1; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            // Runs click work posted to the main looper before the pager is checked.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            assertTrue(tabs.getChildAt(i).isSelected());
            assertTrue(pages[i].isInstance(pager.getAdapter().instantiateItem(pager, i)));
        }
    }

    @Test
    public void updateCheckOnStartOffersNewerVersion() throws Exception {
        // Serves version 2 before the activity starts, so the start-up check sees it.
        TestSupport.server().setVersion(2, "2.0");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The reply comes on a worker thread, so the dialog is awaited rather than read at once.
        TestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offer.isShowing());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(DownloadService2.class.getName(),
                shadowOf(main).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void backTwiceWithinTwoSecondsEndsTheApp() {
        TestSupport.server();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertFalse("other keys go on to the system", main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        // The first back press only shows the toast that is checked next.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        SecurityManager before = System.getSecurityManager();
        // checkPermission is left empty so every other action, including restoring the old
        // manager, is allowed; checkExit turns System.exit into an exception that carries the
        // status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // A second press straight after the first falls within two seconds, so the app is
            // expected to call System.exit(0).
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("the app did not end");
        } catch (SecurityException ended) {
            assertEquals("exit 0", ended.getMessage());
            assertTrue(main.isFinishing());
        } finally {
            // Restored in finally so a failure here cannot leave exit blocked for later tests.
            System.setSecurityManager(before);
        }
    }
}
