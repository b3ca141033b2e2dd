/*
 * Opens LocationActivity in route mode with lat, lng and jdname extras and checks the states
 * around a fix: before it, one marker at the place, a waiting hint and a disabled "开始导航" button;
 * after it, the hint is gone and a driving route is drawn from the fix. Tapping the button with no
 * map app installed shows the install prompt.
 */
package krt.com.zhyc.services;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import krt.com.zhyc.R;
import krt.com.zhyc.TestSupport;
import krt.com.zhyc.activity.LocationActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RouteTest {

    @Test
    public void routeModeMarksPlaceDrawsDrivingRouteAndHandsOverToMapApp() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class)
                .putExtra("lat", "35.0451").putExtra("lng", "111.0206").putExtra("jdname", "汽车客运站");
        LocationActivity loc = Robolectric.buildActivity(LocationActivity.class, open).setup().get();
        final BaiduMap map = ((MapView) loc.findViewById(R.id.loc_mapview)).getMap();
        // Before any fix the only overlay is the destination marker, at the latitude from the
        // extras.
        assertEquals(1, map.getOverlays().size());
        assertEquals(35.0451, ((Marker) map.getOverlays().get(0)).getPosition().latitude, 1e-9);
        TextView hint = (TextView) loc.findViewById(R.id.loc_hint);
        assertEquals("正在定位，请稍等", hint.getText().toString());
        Button ok = (Button) loc.findViewById(R.id.ok_bt_loc);
        assertEquals("开始导航", ok.getText().toString());
        assertFalse(ok.isEnabled());

        Channels.fix(35.0263, 111.0072);
        TestSupport.waitUntil(() -> hint.getVisibility() == View.GONE);
        // After the fix there are four overlays; the polyline at index 1 starts at the fix
        // latitude, so the route runs from the device to the place.
        assertEquals(4, map.getOverlays().size());
        assertEquals(35.0263, ((Polyline) map.getOverlays().get(1)).getPoints().get(0).latitude, 1e-9);

        TestSupport.tap(ok);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您尚未安装百度地图app或app版本过低，点击确认安装？", shadowOf(dialog).getMessage().toString());
    }
}
