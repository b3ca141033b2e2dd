// Stand-in for the Baidu map SDK's NaviParaOption: a navigation request (no navigation app here).
package com.baidu.mapapi.navi;

import com.baidu.mapapi.model.LatLng;

public class NaviParaOption {
    public NaviParaOption startPoint(LatLng p) {
        return this;
    }

    public NaviParaOption endPoint(LatLng p) {
        return this;
    }

    public NaviParaOption endName(String name) {
        return this;
    }
}
