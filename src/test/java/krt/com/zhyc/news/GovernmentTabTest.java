/*
 * Exercises the government tab of MainActivity and the JavaScript bridge its WebView registers as
 * MyJS. openTab clicks a bottom tab and takes the WebView from the pager's fragment. js calls a
 * bridge method by reflection, as page script would, so the tests drive the bridge without running
 * any script. Started activities, dialogs and permissions are read or set through Robolectric
 * shadows. Each test builds its own MainActivity through government, which sets the controller and
 * main fields that next and the assertions use.
 */
package krt.com.zhyc.news;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.concurrent.FutureTask;

import backend.BackendServer;
import krt.com.zhyc.MainActivity;
import krt.com.zhyc.R;
import krt.com.zhyc.TestSupport;
import krt.com.zhyc.activity.Dj_NewWebActivity;
import krt.com.zhyc.activity.LocationActivity;
import krt.com.zhyc.activity.LoginActivity;
import krt.com.zhyc.activity.PublicNewWebviewActivity;
import krt.com.zhyc.tools.ToolSP;
import lx.lib.mywidgetlib.MyWeb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The government tab and the "MyJS" bridge its page calls. */
@RunWith(RobolectricTestRunner.class)
public class GovernmentTabTest {
    /**
     * The test backend, read here for its visit counts.
     */
    private final BackendServer server = TestSupport.server();
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /** Opens the tab at that position and returns the first WebView of its page. */
    static WebView openTab(MainActivity main, int tab) {
        ((ViewGroup) main.findViewById(R.id.fxd_view)).getChildAt(tab).performClick();
        // Runs the work the click posted, so the pager has switched and the fragment's view exists
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.SVpage);
        // Asks the pager's adapter for the fragment at that position and takes its view, which
        // holds the page.
        View page = ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView();
        // getLxweb returns an array, and its first entry is the WebView the tests drive.
        return ((MyWeb) page.findViewById(R.id.myWeb_web)).getLxweb()[0];
    }

    /** Calls the object the page registered as "MyJS", as the page's script would. */
    static Object js(WebView web, String name, Object... args) throws Exception {
        // Returns the object the page code added with addJavascriptInterface under that name.
        Object bridge = shadowOf(web).getJavascriptInterface("MyJS");
        // Calls the first public method found with the name; getMethods gives no fixed order, so
        // for an overloaded name any of the overloads could be picked.
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(name)) {
                // Needed when the bridge's class is not public, such as an anonymous class, even
                // though the method itself is public.
                m.setAccessible(true);
                return m.invoke(bridge, args);
            }
        }
        // Fails the test when the bridge has no method of that name.
        throw new AssertionError("no " + name);
    }

    private WebView government() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Position 2 in the bottom bar is the government tab.
        return openTab(main, 2);
    }

    private Intent next(Class<?> screen) {
        // Takes the next started activity and fails unless it targets the given screen.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void governmentTabLoadsItsPageAndCountsTheVisit() throws Exception {
        // Taken before the tab opens, so visits recorded by earlier tests do not matter.
        int visits = server.visits("13");
        WebView web = government();
        assertEquals("https://mapp.portal.example:8089/zhyc/static/app/governmentAffairs.html", shadowOf(web).getLastLoadedUrl());
        // The visit is recorded by a request after the tab opens, so the count is polled.
        TestSupport.waitUntil(() -> server.visits("13") == visits + 1);
        controller.pause().stop().destroy();
    }

    @Test
    public void bridgeOpensPagesLoginMapAndShare() throws Exception {
        WebView web = government();
        js(web, "jsJumpWeb", "https://mapp.example:8089/a.html", "办事指南");
        Intent next = next(PublicNewWebviewActivity.class);
        assertEquals("办事指南", next.getStringExtra("title"));
        assertEquals("https://mapp.example:8089/a.html", next.getStringExtra("url"));
        js(web, "jsJumpNoTitleWeb", "https://mapp.example:8089/b.html", "");
        assertEquals("https://mapp.example:8089/b.html", next(Dj_NewWebActivity.class).getStringExtra("url"));
        js(web, "jsJumpLogin");
        next(LoginActivity.class);

        // Without location permission the bridge only asks for permissions; the null check below
        // shows the map screen was not started.
        js(web, "jsBdMap", 35.02, 111.0, "市民中心");
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
        // With permissions granted, the same call opens the map screen and passes the coordinates
        // and place name as string extras.
        js(web, "jsBdMap", 35.02, 111.0, "市民中心");
        next = next(LocationActivity.class);
        assertEquals("35.02", next.getStringExtra("lat"));
        assertEquals("111.0", next.getStringExtra("lng"));
        assertEquals("市民中心", next.getStringExtra("jdname"));

        js(web, "jsShare", "https://mapp.example:8089/c.html");
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND Intent that carries the link as its text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://mapp.example:8089/c.html", share.getStringExtra(Intent.EXTRA_TEXT));

        // close finishes the activity that hosts the WebView.
        js(web, "close");
        assertTrue(main.isFinishing());
    }

    @Test
    public void bridgeGivesTheTokenOnlyWhenLoggedIn() throws Exception {
        WebView web = government();
        // Marks the tab's own page as the one that started; with a token set by hand but no login,
        // the bridge still gives an empty string.
        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        ToolSP.getInstance().setToken("stale");
        assertEquals("", js(web, "jsGetToken"));
        String token = TestSupport.login("13900000501", "pw123456").getToken();
        assertEquals(token, js(web, "jsGetToken"));
        // Once a page on another host starts, the bridge gives an empty string even while logged
        // in.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://www.example.com/", null);
        assertEquals("", js(web, "jsGetToken"));
    }

    @Test
    public void phoneCallAsksFirstAndCallsOnTheOtherButton() throws Exception {
        WebView web = government();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Calls the bridge off the main thread, as a WebView does, so the dialog can only show
        // after the main looper runs below.
        FutureTask<Object> onBridgeThread = new FutureTask<>(() -> js(web, "jsPhoneCall", "12345"));
        new Thread(onBridgeThread).start();
        // Waits for the call to return and rethrows any exception it raised.
        onBridgeThread.get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertTrue(texts(ask.getWindow().getDecorView()).contains("您确认拨打电话 12345 吗？"));
        // Cancel closes the dialog without starting a call, as the null check shows.
        button(ask.getWindow().getDecorView(), "取消").performClick();
        assertFalse(ask.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        // Called on the test thread this time, and the dialog is read straight after.
        js(web, "jsPhoneCall", "12345");
        ask = ShadowDialog.getLatestDialog();
        button(ask.getWindow().getDecorView(), "确定").performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:12345", call.getDataString());
        assertFalse(ask.isShowing());
    }

    /**
     * Joins the text of every TextView in the tree, depth first, one per line; a TextView's
     * children are not visited, and any other leaf adds nothing.
     */
    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder s = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    /**
     * Returns the first view, depth first, whose text equals text, or null when none does; dialog
     * buttons are TextViews, so they match too.
     */
    private static View button(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = button(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
