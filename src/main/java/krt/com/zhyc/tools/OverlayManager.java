/*
 * Base for map overlay groups: a subclass supplies the options and the zoom behavior. This class
 * adds those options to the BaiduMap and keeps the returned Overlay handles so it can remove them
 * later.
 */
package krt.com.zhyc.tools;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;

import java.util.ArrayList;
import java.util.List;

public abstract class OverlayManager {
    protected final BaiduMap mBaiduMap;
    private final List<Overlay> mOverlayList = new ArrayList<>();

    public OverlayManager(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public abstract List<OverlayOptions> getOverlayOptions();

    public abstract void zoomToSpan();

    public final void addToMap() {
        // Clearing first means that repeated addToMap calls replace the previous drawing instead
        // of stacking a copy on it.
        removeFromMap();
        for (OverlayOptions option : getOverlayOptions()) {
            mOverlayList.add(mBaiduMap.addOverlay(option));
        }
    }

    public final void removeFromMap() {
        for (Overlay overlay : mOverlayList) overlay.remove();
        mOverlayList.clear();
    }
}
