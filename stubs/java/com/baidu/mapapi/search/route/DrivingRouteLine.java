// Stand-in for the Baidu map SDK's DrivingRouteLine: a straight line, one step from start to end.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DrivingRouteLine {
    private final RouteNode starting, terminal;

    DrivingRouteLine(LatLng from, LatLng to) {
        starting = RouteNode.location(from);
        terminal = RouteNode.location(to);
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public List<DrivingStep> getAllStep() {
        return Collections.singletonList(new DrivingStep(starting, terminal));
    }

    public static class DrivingStep {
        private final RouteNode entrance, exit;

        DrivingStep(RouteNode entrance, RouteNode exit) {
            this.entrance = entrance;
            this.exit = exit;
        }

        /**
         * The SDK's steps trace the planned roads; here the way points are only the step's
         * entrance and exit.
         */
        public List<LatLng> getWayPoints() {
            return Arrays.asList(entrance.getLocation(), exit.getLocation());
        }
    }
}
