// Stand-in for the Baidu map SDK's BaiduMapNavigation: hands navigation to the map app, which this device does not have.
package com.baidu.mapapi.navi;

import android.content.Context;

public class BaiduMapNavigation {
    public static void openBaiduMapNavi(NaviParaOption option, Context context) throws BaiduMapAppNotSupportNaviException {
        throw new BaiduMapAppNotSupportNaviException("no map app for navigation on this device");
    }
}
