// Stand-in for the Baidu map SDK's PoiInfo (only named as a list type by the app).
package com.baidu.mapapi.search.core;

public class PoiInfo {
}
