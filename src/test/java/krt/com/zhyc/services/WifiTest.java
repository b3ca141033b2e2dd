/*
 * Opens the free WiFi channel into Zxp_WifiActivity, whose list starts with nearby hotspots and
 * changes with the district spinner and with pull-down and pull-up gestures. The fields wifi and
 * rows are set in open and read by pick and place. Tests cover connecting to a hotspot, district
 * lists paged by pull-up, a pull-up that stops at once, the map screen's location listener, and
 * its markers.
 */
package krt.com.zhyc.services;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import krt.com.zhyc.R;
import krt.com.zhyc.TestSupport;
import krt.com.zhyc.activity.Zxp_WifiActivity;
import krt.com.zhyc.activity.Zxp_WifiMapActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WifiTest {

    private Zxp_WifiActivity wifi;
    private RecyclerView rows;

    /**
     * System properties outlive a test in the same JVM, so the property set in open is cleared
     * after each test.
     */
    @After
    public void spinnerSelectionAsShadowed() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    private void open() throws Exception {
        // Set before the activity is built so that setSelection in pick reaches the spinner's
        // selection listener.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        wifi = Robolectric.buildActivity(Zxp_WifiActivity.class, Channels.open("免费WiFi")).setup().get();
        rows = (RecyclerView) wifi.findViewById(R.id.zxp_wifi_recycler);
        // One nearby hotspot is listed first; the sleep and idle let the rows be laid out before
        // they are read.
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Index 0 of the spinner is no district; the 50 ms idle delivers the selection to the
     * activity.
     */
    private void pick(int district) {
        ((Spinner) wifi.findViewById(R.id.spinner)).setSelection(district);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private String place(int i) {
        return ((TextView) rows.getChildAt(i).findViewById(R.id.ssid)).getText().toString();
    }

    @Test
    public void openShowsNearbyFreeHotspotAndPulledDownListOffersToConnect() throws Exception {
        open();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("盐湖区政务服务中心", place(0));
        // the spinner's first entry is no district, so the hotspot found on opening can be joined
        rows.getChildAt(0).performClick();
        assertEquals("是否连接？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        ((TwinklingRefreshLayout) wifi.findViewById(R.id.zxp_wifi_swipe)).startRefresh();
        rows.getChildAt(0).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否连接？", shadowOf(ask).getMessage().toString());
        // Confirming turns Wi-Fi on and adds a network whose SSID is stored in quotes, as
        // WifiManager keeps string SSIDs.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WifiManager wm = (WifiManager) wifi.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        assertTrue(wm.isWifiEnabled());
        assertEquals("\"YC-FREE-01\"", wm.getConfiguredNetworks().get(0).SSID);
    }

    @Test
    public void districtListsItsHotspotsAndPullUpAddsTheNextPage() throws Exception {
        open();
        // District 3 lists seven rows and district 2 ten; a pull-up on district 2 adds two more,
        // making 12.
        pick(3);
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 7);
        pick(2);
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        ((TwinklingRefreshLayout) wifi.findViewById(R.id.zxp_wifi_swipe)).startLoadMore();
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 12);
        assertEquals("盐湖区", ((TextView) rows.getChildAt(0).findViewById(R.id.wifi_qu)).getText().toString());
        // another district after a pull-up replaces the list
        pick(4);
        // District 4 after a pull-up gives five rows, so the list is replaced, not appended to.
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 5);
        assertEquals("芮城县", ((TextView) rows.getChildAt(0).findViewById(R.id.wifi_qu)).getText().toString());
    }

    @Test
    public void pullUpOnTheFullListThenADistrictPagesToItsEnd() throws Exception {
        open();
        // a pull-up on the full list stops at once; a district then pages on to its last entry
        TwinklingRefreshLayout swipe = (TwinklingRefreshLayout) wifi.findViewById(R.id.zxp_wifi_swipe);
        swipe.startLoadMore();
        // The loading footer is hidden right after the pull-up, showing no further page is loaded
        // for the full list.
        assertEquals(View.GONE, TestSupport.find(swipe, LoadingView.class).getVisibility());
        pick(1);
        // District 1 pages by ten: 10, then 20, then 24 after a last short page of four.
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        swipe.startLoadMore();
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 20);
        swipe.startLoadMore();
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 24);
    }

    @Test
    public void mapLeftBeforeAFixStopsLocating() throws Exception {
        open();
        LocationManager lm = (LocationManager) wifi.getSystemService(Context.LOCATION_SERVICE);
        // Listeners are counted before the map screen opens; the same count after it is destroyed
        // means the screen removed the listener it added.
        int listening = shadowOf(lm).getLocationUpdateListeners().size();
        TestSupport.tap(wifi.findViewById(R.id.zxp_wifi_dingwei));
        Robolectric.buildActivity(Zxp_WifiMapActivity.class, shadowOf(wifi).getNextStartedActivity())
                .setup().pause().stop().destroy();
        assertEquals(listening, shadowOf(lm).getLocationUpdateListeners().size());
    }

    @Test
    public void mapButtonShowsAMarkerPerHotspot() throws Exception {
        open();
        TestSupport.tap(wifi.findViewById(R.id.zxp_wifi_dingwei));
        Zxp_WifiMapActivity mapScreen = Robolectric.buildActivity(Zxp_WifiMapActivity.class,
                shadowOf(wifi).getNextStartedActivity()).setup().get();
        final BaiduMap map = ((MapView) mapScreen.findViewById(R.id.wifi_dingwei)).getMap();
        // The map screen shows 24 markers; the fix then sets the map's target, whose latitude is
        // compared with a fixed value rather than the fix's 35.03.
        TestSupport.waitUntil(() -> map.getOverlays().size() == 24);
        Channels.fix(35.03, 111.02);
        TestSupport.waitUntil(() -> map.getMapStatus().target != null);
        assertEquals(35.043715, map.getMapStatus().target.latitude, 1e-9);
    }
}
