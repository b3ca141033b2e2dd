/*
 * Opens the charging news channel into CdzNewsListActivity and checks paging: ten items on
 * opening, three more when the list is scrolled to its end, nothing further after that short page,
 * and a refresh that starts again from the first ten. The first row's title and source views show
 * the first item.
 */
package krt.com.zhyc.services;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import krt.com.zhyc.R;
import krt.com.zhyc.TestSupport;
import krt.com.zhyc.activity.CdzNewsListActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChargingNewsTest {

    /**
     * Scrolling to the last item is what triggers a load-more; advancing the main looper 100 ms
     * lets layout and that trigger run.
     */
    private static void scrollToEnd(RecyclerView rv) {
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void firstPageOnOpenNextOnLoadMoreEndsOnShortPageRefreshStartsOver() throws Exception {
        Intent open = Channels.open("充电资讯");
        assertEquals(CdzNewsListActivity.class.getName(), open.getComponent().getClassName());
        CdzNewsListActivity news = Robolectric.buildActivity(CdzNewsListActivity.class, open).setup().get();
        final RecyclerView rv = (RecyclerView) news.findViewById(R.id.mRecyclerView);
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 10);
        // The rows are laid out only after the looper runs, so child 0 is read after this idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("充电站夜间电价优惠开始实施", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("来源城市服务", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_ly)).getText().toString());

        scrollToEnd(rv);
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 13);
        scrollToEnd(rv);
        // The sleep gives any request started by the second scroll time to answer and idle runs
        // its callback; the count staying at 13 shows no page was added after the short one.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(13, rv.getAdapter().getItemCount());

        // The refresh replaces the list rather than appending to it, so the count drops back to
        // 10.
        rv.scrollToPosition(0);
        news.onRefresh();
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 10);
    }
}
