/*
 * Draws a driving route on the map and frames it. setData stores the route, and the points helper
 * flattens it into one ordered list: start, each step's waypoints, then terminal. Both
 * getOverlayOptions and zoomToSpan rebuild that list on every call. So after a new setData, call
 * addToMap from OverlayManager again to redraw, and zoomToSpan to reframe.
 */
package krt.com.zhyc.tools;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

import krt.com.zhyc.R;

public class DrivingRouteOverlay extends OverlayManager {
    private DrivingRouteLine mRouteLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine line) {
        mRouteLine = line;
    }

    /**
     * Null parts are skipped, not reported. A route with only a start and no steps gives one
     * point, and with no route the list is empty.
     */
    private List<LatLng> points() {
        List<LatLng> points = new ArrayList<>();
        if (mRouteLine == null) return points;
        if (mRouteLine.getStarting() != null) points.add(mRouteLine.getStarting().getLocation());
        if (mRouteLine.getAllStep() != null) {
            for (DrivingRouteLine.DrivingStep step : mRouteLine.getAllStep()) {
                if (step.getWayPoints() != null) points.addAll(step.getWayPoints());
            }
        }
        if (mRouteLine.getTerminal() != null) points.add(mRouteLine.getTerminal().getLocation());
        return points;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> options = new ArrayList<>();
        List<LatLng> points = points();
        // Fewer than two points yields no options, so addToMap then draws nothing. Otherwise there
        // is one polyline plus a marker on the first point and one on the last point, both with
        // the same icon.
        if (points.size() >= 2) {
            options.add(new PolylineOptions().points(points).width(10).color(0xAA1B9EF6));
            options.add(new MarkerOptions().position(points.get(0))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding)));
            options.add(new MarkerOptions().position(points.get(points.size() - 1))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding)));
        }
        return options;
    }

    @Override
    public void zoomToSpan() {
        List<LatLng> points = points();
        // An empty route leaves the camera unchanged. A single point gives bounds around just that
        // point.
        if (points.isEmpty()) return;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng p : points) builder.include(p);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }
}
