/*
 * Starts MainActivity against the test server and checks the home tab's content and navigation. It
 * covers how the notice marquee pairs notices, which screen and title/url extras each tap puts in
 * its intent, and which taps raise the server's visit counters. openHome waits for the marquee's
 * first page because content arrives asynchronously. next pops the latest started intent and
 * compares its target and extras. The last test calls RequestManager directly to show that map
 * values containing special characters reach the server whole.
 */
package krt.com.zhyc.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;
import krt.com.zhyc.MainActivity;
import krt.com.zhyc.R;
import krt.com.zhyc.TestSupport;
import krt.com.zhyc.activity.CdzActivity;
import krt.com.zhyc.activity.CdzNewsListActivity;
import krt.com.zhyc.activity.Dj_NewWebActivity;
import krt.com.zhyc.activity.PatActivity;
import krt.com.zhyc.activity.PublicNewWebviewActivity;
import krt.com.zhyc.activity.PublicWebviewActivity;
import krt.com.zhyc.activity.TravelYcActivity;
import krt.com.zhyc.activity.Zxp_WifiActivity;
import krt.com.zhyc.http.HttpCallBack;
import krt.com.zhyc.http.RequestManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: banner and notices from inform_home, notice and banner taps, the channel grid and service tiles. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Prefix shared by the web pages the home tab opens; the expected URLs are built from it.
     */
    static final String APP = "https://mapp.example:8089/zhyc/static/app/";
    /**
     * Visit counters are read before and after an action and compared as differences, so counts
     * left by earlier activity do not matter.
     */
    private final BackendServer server = TestSupport.server();
    private MainActivity main;
    private ViewGroup marquee;

    private void openHome() throws Exception {
        main = Robolectric.setupActivity(MainActivity.class);
        marquee = main.findViewById(R.id.upview1);
        // The marquee is filled from an asynchronous response, so every test waits for its first
        // page before touching the screen.
        TestSupport.waitUntil(() -> marquee.getChildCount() > 0);
    }

    /**
     * Pops the intent started from main. Title and url may be expected as null for screens that
     * get neither extra.
     */
    private Intent next(Class<?> screen, String title, String url) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(title, next.getStringExtra("title"));
        assertEquals(url, next.getStringExtra("url"));
        return next;
    }

    @Test
    public void homeShowsBannerAndNoticesTwoToAPageAndCountsTheVisit() throws Exception {
        // The count under "14" is read before the screen opens, because loading the home tab
        // itself is expected to add one.
        int visits = server.visits("14");
        openHome();
        ViewPager banner = TestSupport.find(main.findViewById(R.id.banner), ViewPager.class);
        // The banner's four pages and the visit increment come from separate asynchronous
        // requests, so both are awaited together.
        TestSupport.waitUntil(() -> banner.getAdapter().getCount() == 4 && server.visits("14") == visits + 1);
        // Notices fill two to a page, so three pages with a half-empty last one means five
        // notices, and the third page hides its second slot.
        assertEquals(3, marquee.getChildCount());
        assertEquals("市民服务热线服务时间调整的通知", text(marquee.getChildAt(0), R.id.tv_mq1));
        assertEquals("关于开展城市环境整治活动的公告", text(marquee.getChildAt(0), R.id.tv_mq2));
        assertEquals("部分路段夜间施工通知", text(marquee.getChildAt(2), R.id.tv_mq1));
        assertEquals(View.GONE, marquee.getChildAt(2).findViewById(R.id.tv_mq2).getVisibility());
    }

    @Test
    public void noticeTapCountsAndOpensItsDetail() throws Exception {
        openHome();
        int visits = server.visits("8");
        // The second slot of the second page holds the fourth notice, which is expected to open
        // the detail page for id 4.
        marquee.getChildAt(1).findViewById(R.id.tv_mq2).performClick();
        Intent next = next(PublicNewWebviewActivity.class, "通知详情", APP + "informDetails.html?id=4");
        TestSupport.waitUntil(() -> server.visits("8") == visits + 1);
        PublicNewWebviewActivity detail = Robolectric.buildActivity(PublicNewWebviewActivity.class, next).setup().get();
        // Building the detail screen from the very same intent checks that it loads the passed url
        // into its WebView.
        assertEquals(APP + "informDetails.html?id=4", shadowOf((WebView) detail.findViewById(R.id.myWeb_web)).getLastLoadedUrl());
    }

    @Test
    public void moreOpensTheNoticeList() throws Exception {
        openHome();
        int visits = server.visits("8");
        main.findViewById(R.id.tv_tz).performClick();
        next(PublicNewWebviewActivity.class, "通知公告", APP + "notifyList.html");
        TestSupport.waitUntil(() -> server.visits("8") == visits + 1);
    }

    @Test
    public void bannerTapOpensTheNoticeOrTheLink() throws Exception {
        openHome();
        ViewPager banner = TestSupport.find(main.findViewById(R.id.banner), ViewPager.class);
        TestSupport.waitUntil(() -> banner.getAdapter().getCount() == 4);
        // The first banner page opens a notice detail. After a jump to page 2 without animation,
        // that page opens its link in Dj_NewWebActivity instead.
        current(banner).performClick();
        next(PublicNewWebviewActivity.class, "详情", APP + "informDetails.html?id=1");
        banner.setCurrentItem(2, false);
        current(banner).performClick();
        next(Dj_NewWebActivity.class, "详情", "https://app.cityservice.example:8089/zhyc/static/app/serviceGuide.html");
    }

    @Test
    public void channelsAndServiceTilesOpenTheirScreens() throws Exception {
        openHome();
        GridView grid = main.findViewById(R.id.channel_grid);
        // Grid positions 0 to 3 map in order to these screens and titles, and none gets a url
        // extra.
        Class<?>[] screens = {CdzActivity.class, CdzNewsListActivity.class, PatActivity.class, Zxp_WifiActivity.class};
        String[] titles = {"充电桩", "充电资讯", "城管通", "免费WiFi"};
        for (int i = 0; i < screens.length; i++) {
            grid.performItemClick(grid.getChildAt(i), i, i);
            next(screens[i], titles[i], null);
        }
        // These four tiles all open PublicWebviewActivity and differ only in the title extra.
        int[] tiles = {R.id.inc_01, R.id.inc_02, R.id.inc_05, R.id.inc_06};
        String[] names = {"吃在运城", "行在运城", "购在运城", "玩在运城"};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(PublicWebviewActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(names[i], next.getStringExtra("title"));
        }
        // inc_03 starts nothing, while inc_04 opens TravelYcActivity without title or url extras.
        main.findViewById(R.id.inc_03).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        main.findViewById(R.id.inc_04).performClick();
        next(TravelYcActivity.class, null, null);
    }

    @Test
    public void aMapPostSendsItsValuesEncoded() throws Exception {
        // The value holds a space, & and =, which would split or corrupt form fields if sent raw.
        // The server counting exactly this string once shows it arrived intact.
        String column = "盐湖区 a&b=c";
        Map<String, Object> map = new HashMap<>();
        map.put("column", column);
        RequestManager.getRequestInstance().sendMapDataPost(RuntimeEnvironment.getApplication(), map,
                BackendServer.BASE + "/zhyc/api/system/dictionary/couter", 1, new HttpCallBack<JSONObject>() {
                    public void onLoadComplete(int what, JSONObject data) { }
                    public void onLoadFailure(int what, JSONObject data) { }
                }, true, false);
        TestSupport.waitUntil(() -> server.visits(column) == 1);
    }

    /**
     * The visible page is the child whose left edge equals the pager's scroll offset. Idling first
     * lets a pending setCurrentItem lay out and scroll.
     */
    private static View current(ViewPager pager) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no current page");
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

}
