/*
 * Drives MainActivity through Robolectric to the tab at index 1, where a column list fetched from
 * the test backend fills the R.id.indtitle strip with five titles and the ViewPager with five
 * NewsType_Fragment pages. Each page's WebView loads NEWS and, once its page finishes, is told
 * which column to show by a javascript call. The second test calls the page's bridge methods
 * through GovernmentTabTest.js to switch pull-to-refresh, open LocationActivity with a place, and
 * read the login token. page() is how both tests reach a page's WebView.
 */
package krt.com.zhyc.news;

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

import backend.BackendServer;
import krt.com.zhyc.MainActivity;
import krt.com.zhyc.R;
import krt.com.zhyc.TestSupport;
import krt.com.zhyc.activity.LocationActivity;
import krt.com.zhyc.fragment.NewsType_Fragment;
import lx.lib.mywidgetlib.MyWeb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news tab: the columns from getDictionary2 as tabs, each a news.html page that selects its column. */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {
    /**
     * The URL each page loads first, also passed by hand to onPageStarted and onPageFinished to
     * imitate a load of the news page.
     */
    private static final String NEWS = "https://mapp.example:8089/app/static/app/news.html";
    private final BackendServer server = TestSupport.server();

    @Test
    public void columnsBecomeTabsAndEachPageSelectsItsColumn() throws Exception {
        // Reading the request count under "12" before the activity starts lets the wait prove that
        // opening the tab sent exactly one more request, so the columns are not fetched twice.
        int visits = server.visits("12");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        GovernmentTabTest.openTab(main, 1);
        ViewGroup columns = main.findViewById(R.id.indtitle);
        // The strip is filled asynchronously after the reply, so the wait covers both the five
        // children and the request count.
        TestSupport.waitUntil(() -> columns.getChildCount() == 5 && server.visits("12") == visits + 1);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < 5; i++) names.append(((TextView) columns.getChildAt(i)).getText()).append(' ');
        assertEquals("要闻 本地 民生 政务 便民 ", names.toString());

        // Clicking the third title, index 2, must move the pager to item 2; idling the main looper
        // runs the posted page change first.
        columns.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pages = main.findViewById(R.id.vpager);
        assertEquals(2, pages.getCurrentItem());
        WebView web = page(pages, 2);
        assertEquals(NEWS, shadowOf(web).getLastLoadedUrl());
        // Robolectric's WebView loads nothing, so the client's onPageFinished is called by hand;
        // the page then gets JS_news with 3, the clicked index 2 plus one.
        shadowOf(web).getWebViewClient().onPageFinished(web, NEWS);
        assertEquals("javascript:JS_news(3)", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void pageTurnsPullToRefreshAndOpensTheMap() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        GovernmentTabTest.openTab(main, 1);
        ViewPager pages = main.findViewById(R.id.vpager);
        // The adapter only exists after the column reply, so the wait checks for null before
        // reading its count of five.
        TestSupport.waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 5);
        WebView web = page(pages, 0);
        // The WebView's grandparent is the pull-to-refresh view: the "isRefresh" bridge call with
        // "0" disables it and with "1" enables it.
        View refresh = (View) web.getParent().getParent();
        GovernmentTabTest.js(web, "isRefresh", "0");
        assertFalse(refresh.isEnabled());
        GovernmentTabTest.js(web, "isRefresh", "1");
        assertTrue(refresh.isEnabled());

        // The three arguments come back as the string extras lat, lng and jdname of the
        // LocationActivity intent, with 35.0 shown as "35.0".
        GovernmentTabTest.js(web, "jsBdMap", 35.0, 111.01, "运城博物馆");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("35.0", next.getStringExtra("lat"));
        assertEquals("111.01", next.getStringExtra("lng"));
        assertEquals("运城博物馆", next.getStringExtra("jdname"));

        String token = TestSupport.login("13900000503", "pw503").getToken();
        // The URL given to onPageStarted decides what jsGetToken returns: the stored token after
        // NEWS, an empty string after a page on another host.
        shadowOf(web).getWebViewClient().onPageStarted(web, NEWS, null);
        assertEquals(token, GovernmentTabTest.js(web, "jsGetToken"));
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://www.example.com/", null);
        assertEquals("", GovernmentTabTest.js(web, "jsGetToken"));
    }

    /**
     * instantiateItem yields the NewsType_Fragment at position i; its view's MyWeb holds the
     * WebView as the first element of getLxweb().
     */
    private static WebView page(ViewPager pages, int i) {
        View page = ((NewsType_Fragment) pages.getAdapter().instantiateItem(pages, i)).getView();
        return ((MyWeb) page.findViewById(R.id.myWeb_web)).getLxweb()[0];
    }
}
