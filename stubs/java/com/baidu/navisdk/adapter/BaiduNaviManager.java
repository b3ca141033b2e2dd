// Stand-in for the Baidu navigation SDK's BaiduNaviManager: there is no navigation engine, so init and route planning fail.
package com.baidu.navisdk.adapter;

import android.app.Activity;

import java.util.List;

public class BaiduNaviManager {
    private static final BaiduNaviManager INSTANCE = new BaiduNaviManager();

    public interface NaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed();
    }

    public interface RoutePlanListener {
        void onJumpToNavigator();

        void onRoutePlanFailed();
    }

    public static BaiduNaviManager getInstance() {
        return INSTANCE;
    }

    /**
     * Ignores its arguments; the real SDK checks the key and starts its navigation engine before
     * reporting.
     */
    public void init(Activity activity, String sdcardRoot, String appFolder, NaviInitListener l, Object ttsCallback) {
        l.initStart();
        l.initFailed();
    }

    public boolean launchNavigator(Activity activity, List<BNRoutePlanNode> nodes, int preference, boolean realGps, RoutePlanListener l) {
        l.onRoutePlanFailed();
        return false;
    }
}
