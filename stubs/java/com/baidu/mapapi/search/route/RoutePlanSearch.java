// Stand-in for the Baidu map SDK's RoutePlanSearch: no route service, a straight driving line from start to end, delivered on the main thread.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener l) {
        listener = l;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult r = new DrivingRouteResult();
        if (option.from == null || option.to == null || option.from.getLocation() == null || option.to.getLocation() == null) {
            r.error = DrivingRouteResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            r.lines.add(new DrivingRouteLine(option.from.getLocation(), option.to.getLocation()));
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetDrivingRouteResult(r);
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
