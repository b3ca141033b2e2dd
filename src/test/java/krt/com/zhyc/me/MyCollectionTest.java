/*
 * Checks the my-collection screen reached from the me tab. On open, its hospital list fills with
 * three rows while its news list starts empty. After the server records a collected news item for
 * this user, refreshing the news tab lists the item, and a tap opens its page in the web screen
 * with the item's id in the URL.
 */
package krt.com.zhyc.me;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import krt.com.zhyc.MainActivity;
import krt.com.zhyc.R;
import krt.com.zhyc.TestSupport;
import krt.com.zhyc.activity.PublicNewWebviewActivity;
import krt.com.zhyc.activity.Zxp_MyCollectionActivity;

import static krt.com.zhyc.me.RealNameTest.meTab;
import static krt.com.zhyc.me.RealNameTest.next;
import static krt.com.zhyc.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My collection from the me tab: the hospital tab's rows and the collected news. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionTest {

    @Test
    public void collectedNewsAreListedAndOpenTheirPage() throws Exception {
        String phone = "13900000821";
        MainActivity main = meTab(phone).get();
        tap(main.findViewById(R.id.zxp_my_collection));
        Intent open = next(main);
        assertEquals(Zxp_MyCollectionActivity.class.getName(), open.getComponent().getClassName());
        Zxp_MyCollectionActivity mine = Robolectric.buildActivity(Zxp_MyCollectionActivity.class, open).setup().get();
        RecyclerView hospitals = (RecyclerView) mine.findViewById(R.id.zxp_hospital_recycler);
        // The hospital rows arrive from the server, so their count is polled instead of checked
        // once.
        TestSupport.waitUntil(() -> hospitals.getChildCount() == 3);
        assertEquals("运城市中心医院", RealNameTest.text(hospitals.getChildAt(0), R.id.zxp_title));
        // Nothing has been collected yet for this phone number, so the news list reports its empty
        // state by toast.
        TestSupport.waitUntil(() -> "暂无收藏".equals(ShadowToast.getTextOfLatestToast()));

        // Collects news item 2 on the server directly; the URL checked at the end ends in id=2,
        // tying the row to this item.
        TestSupport.server().collect(phone, "2");
        tap(mine.findViewById(R.id.zxp_xinwen));
        // Tapping the news tab moves the pager to its second page, index 1.
        assertEquals(1, ((ViewPager) mine.findViewById(R.id.zxp_viewPager)).getCurrentItem());
        ((TwinklingRefreshLayout) mine.findViewById(R.id.zxp_new_swipe)).startRefresh();
        RecyclerView news = (RecyclerView) mine.findViewById(R.id.zxp_new_recycler);
        // The refresh started above reloads the news list, so the newly collected item appears as
        // its only row.
        TestSupport.waitUntil(() -> news.getChildCount() == 1);
        assertEquals("春季植树活动在城郊举行", RealNameTest.text(news.getChildAt(0), R.id.zxp_news_title));
        tap(news.getChildAt(0));
        Intent page = next(mine);
        assertEquals(PublicNewWebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("新闻详情", page.getStringExtra("title"));
        // Only the ending is compared, so the check does not depend on the host the backend is
        // configured with.
        assertTrue(page.getStringExtra("url").endsWith("newsDetails.html?id=2"));
    }
}
