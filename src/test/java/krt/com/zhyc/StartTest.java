/*
 * One test drives the guide activity to its last page and presses its button. It then builds
 * MainActivity from the intent that button started and reads the tab labels and notices it shows.
 */
package krt.com.zhyc;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.shizhefei.view.indicator.FixedIndicatorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import krt.com.zhyc.activity.YDActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The start: the launcher's guide pages, its button, then what MainActivity shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void guideButtonOpensMainActivity() throws Exception {
        TestSupport.server();
        YDActivity yd = Robolectric.setupActivity(YDActivity.class);
        // The first ViewPager found depth-first from the decor view.
        ViewPager pager = TestSupport.find(yd.getWindow().getDecorView(), ViewPager.class);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The first Button in the pager after moving to page 2, the last of its three pages.
        Button start = TestSupport.find(pager, Button.class);
        start.performClick();
        Intent next = shadowOf(yd).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The button also stores ifopen = 1 in the zhyc preferences.
        assertEquals(1, yd.getSharedPreferences("zhyc", 0).getInt("ifopen", 0));

        // Built from the started intent, so MainActivity gets whatever extras the guide sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        FixedIndicatorView tabs = (FixedIndicatorView) main.findViewById(R.id.fxd_view);
        StringBuilder shown = new StringBuilder("Tabs:");
        for (int i = 0; i < tabs.getChildCount(); i++) {
            shown.append(' ').append(((TextView) tabs.getChildAt(i).findViewById(R.id.tv_tab_content)).getText());
        }
        final ViewGroup marquee = (ViewGroup) main.findViewById(R.id.upview1);
        // The notices arrive from the server off the main thread, so the test waits for the
        // marquee to fill.
        TestSupport.waitUntil(() -> marquee.getChildCount() > 0);
        shown.append("\nNotices:");
        for (int i = 0; i < marquee.getChildCount(); i++) {
            View page = marquee.getChildAt(i);
            shown.append(" | ").append(((TextView) page.findViewById(R.id.tv_mq1)).getText())
                    .append(" | ").append(((TextView) page.findViewById(R.id.tv_mq2)).getText());
        }
        // The notices are printed for reading only; only the tab line is asserted.
        System.out.println(shown);
        assertEquals("Tabs: 首页 新闻 政务 我的", shown.toString().split("\n")[0]);
    }

}
