// Stand-in for the Baidu map SDK's PoiAddrInfo (only named as a list type by the app).
package com.baidu.mapapi.search.poi;

public class PoiAddrInfo {
}
