/*
 * Opens the charging-pile channel into CdzActivity, whose stations appear as Baidu map markers
 * titled by their index, "0", "1" and so on. The fields cdz and map are set by openAt, or directly
 * in the third test, and every helper reads them. tapMarker clicks a marker and joins the station
 * card's six fields with '|', which the tests compare as one string. The tests cover the card, the
 * connector list reached from its address, the navigation prompt, a search that replaces markers,
 * and two quick searches before any fix.
 */
package krt.com.zhyc.services;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.chad.library.adapter.base.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import krt.com.zhyc.R;
import krt.com.zhyc.TestSupport;
import krt.com.zhyc.activity.CdzActivity;
import krt.com.zhyc.activity.CdzListActivity;
import krt.com.zhyc.adapter.CdzListAdapter;
import krt.com.zhyc.bean.P10016Bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChargingTest {

    /**
     * Null until a test opens the activity; titles, text and tapMarker throw NullPointerException
     * if called before.
     */
    private CdzActivity cdz;
    private BaiduMap map;

    /**
     * Opens the screen first, then gives the fix, and waits until six distinct marker titles exist
     * and no dialog is still showing.
     */
    private void openAt(double lat, double lng) throws Exception {
        Intent open = Channels.open("充电桩");
        cdz = Robolectric.buildActivity(CdzActivity.class, open).setup().get();
        map = ((MapView) cdz.findViewById(R.id.bdmap)).getMap();
        Channels.fix(lat, lng);
        // the first fix asks for the list twice; both replies must be in before a search
        TestSupport.waitUntil(() -> titles().size() == 6
                && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /**
     * Every overlay is cast to Marker, so a non-marker overlay would throw; as a set, duplicate
     * titles count once.
     */
    private Set<String> titles() {
        Set<String> t = new HashSet<>();
        for (Overlay o : map.getOverlays()) t.add(((Marker) o).getTitle());
        return t;
    }

    private String text(int id) {
        return ((TextView) cdz.findViewById(id)).getText().toString();
    }

    /** Taps the marker with that title and returns what the station card shows. */
    private String tapMarker(String title) {
        for (Overlay o : map.getOverlays()) {
            if (title.equals(((Marker) o).getTitle())) {
                map.performMarkerClick((Marker) o);
                // Fields come in the order address, distance, state, zl, jl, free; an empty field
                // leaves two bars side by side, as in the third test's expected card.
                return text(R.id.tv_address) + "|" + text(R.id.tv_distance) + "|" + text(R.id.tv_state) + "|"
                        + text(R.id.tv_zl) + "|" + text(R.id.tv_jl) + "|" + text(R.id.tv_free);
            }
        }
        throw new AssertionError("no marker " + title);
    }

    @Test
    public void fixPlacesStationsTapShowsOneItsNameListsConnectorsNavigationAsksForMapApp() throws Exception {
        openAt(35.0263, 111.0072);
        // the fix is the station's raw point; the distance is to the marker, converted to Baidu's system
        assertEquals("盐湖区政务中心充电站|910.71M|空闲|2|4|0.80-1.20元/度", tapMarker("0"));
        assertEquals(View.VISIBLE, cdz.findViewById(R.id.cdzlayout).getVisibility());

        // Tapping the card's address opens CdzListActivity, which lists six connector rows.
        TestSupport.tap(cdz.findViewById(R.id.tv_address));
        Intent next = shadowOf(cdz).getNextStartedActivity();
        assertEquals(CdzListActivity.class.getName(), next.getComponent().getClassName());
        CdzListActivity list = Robolectric.buildActivity(CdzListActivity.class, next).setup().get();
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.mRecyclerView);
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 6);
        View row = rows.getChildAt(0);
        assertEquals("1号", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("CS001-01", ((TextView) row.findViewById(R.id.tv_code)).getText().toString());
        // a row that showed a connector without a name shows the next one's name again
        P10016Bean.DataBean unnamed = new P10016Bean.DataBean(), named = new P10016Bean.DataBean();
        unnamed.setConnectorName("");
        named.setConnectorName("7号枪口");
        CdzListAdapter adapter = new CdzListAdapter(Arrays.asList(unnamed, named));
        BaseViewHolder holder = adapter.onCreateViewHolder(rows, 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.getView(R.id.tv_name).getVisibility());

        // No map app is installed on the Robolectric device, so tapping navigation shows the
        // install prompt.
        TestSupport.tap(cdz.findViewById(R.id.img_dh));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您尚未安装百度地图app或app版本过低，点击确认安装？", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void searchReplacesMarkersAndCardShowsDistanceAndFee() throws Exception {
        openAt(35.0263, 111.0072);
        Map<String, String> cards = new HashMap<>();
        // Each card is keyed by its text before the first '|', the station address, so cards can
        // be looked up by name.
        for (String t : titles()) {
            String card = tapMarker(t);
            cards.put(card.substring(0, card.indexOf('|')), card);
        }
        assertEquals("汽车客运站充电站|3.3KM|空闲|4|2|1.00元/度", cards.get("汽车客运站充电站"));

        ((EditText) cdz.findViewById(R.id.searchinfo)).setText("公园");
        TestSupport.tap(cdz.findViewById(R.id.searchbtn));
        // The search leaves exactly two overlays, showing that the old six markers were removed
        // rather than kept.
        TestSupport.waitUntil(() -> map.getOverlays().size() == 2);
        // split takes a regex, so the bar is escaped; element 0 is the address.
        assertEquals("人民公园停车场充电站", tapMarker("0").split("\\|")[0]);
        assertEquals("滨河公园充电站", tapMarker("1").split("\\|")[0]);
    }

    // JUnit's fixed method order runs this first in its class, while no station icon is cached
    // yet. The waits let each search pass the app's 500 ms click guard.
    @Test
    public void searchTwiceBeforeAFixShowsTheSecondResults() throws Exception {
        // No fix is given in this test, so every marker comes from a search and the distance field
        // stays empty.
        cdz = Robolectric.buildActivity(CdzActivity.class, Channels.open("充电桩")).setup().get();
        map = ((MapView) cdz.findViewById(R.id.bdmap)).getMap();
        EditText box = (EditText) cdz.findViewById(R.id.searchinfo);
        View search = cdz.findViewById(R.id.searchbtn);
        box.setText("公园");
        Thread.sleep(600);
        search.performClick();
        Thread.sleep(600);
        // a second search whose reply comes before the first one's icons have loaded
        box.setText("体育");
        search.performClick();
        Thread.sleep(300);
        // After the first marker appears, the sleep and idle give late markers from the first
        // search time to show; exactly one marker remaining means only the second search's result
        // is on the map.
        TestSupport.waitUntil(() -> map.getOverlays().size() > 0);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, map.getOverlays().size());
        assertEquals("体育中心充电站||空闲|3|3|0.80-1.10元/度", tapMarker("0"));
        // Without a fix the navigation icon is disabled.
        assertFalse(cdz.findViewById(R.id.img_dh).isEnabled());
    }
}
