// Stand-in for the Baidu map SDK's NaviParaOption: start, end and end name of a navigation request.
package com.baidu.mapapi.navi;

import com.baidu.mapapi.model.LatLng;

public class NaviParaOption {
    LatLng start, end;
    String endName;

    public NaviParaOption startPoint(LatLng p) {
        start = p;
        return this;
    }

    public NaviParaOption endPoint(LatLng p) {
        end = p;
        return this;
    }

    public NaviParaOption endName(String name) {
        endName = name;
        return this;
    }
}
