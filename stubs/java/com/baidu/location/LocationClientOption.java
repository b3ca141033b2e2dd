// Stand-in for the Baidu location SDK's LocationClientOption: only the scan span and the address wish are used.
package com.baidu.location;

public class LocationClientOption {
    public static final int NetWorkFirst = 2;

    public enum LocationMode { Hight_Accuracy }

    int scanSpan;
    boolean needAddress;

    public void setScanSpan(int ms) {
        scanSpan = ms;
    }

    public void setIsNeedAddress(boolean need) {
        needAddress = need;
    }

    public void setAddrType(String type) {
        if ("all".equals(type)) needAddress = true;
    }

    public void setOpenGps(boolean open) {
    }

    /**
     * Ignored, so fixes keep the platform's coordinates rather than the type the Baidu SDK would
     * convert to.
     */
    public void setCoorType(String type) {
    }

    public void setNeedDeviceDirect(boolean need) {
    }

    public void setIsNeedLocationPoiList(boolean need) {
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setPriority(int priority) {
    }

    public void setProdName(String name) {
    }
}
