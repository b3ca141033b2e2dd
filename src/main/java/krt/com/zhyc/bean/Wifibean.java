/*
 * Holds a parsed hotspot-list response: an int code, a message and a list of hotspot entries. Each
 * entry has an SSID, a place, an address, a region, an int state and coordinates stored as
 * strings. There are no setters, so the values come only from deserialization.
 */
package krt.com.zhyc.bean;

import java.util.List;

/**
 * Description: 免费wifi
 * code : 0 / msg : / SSID : / data : [{"ssid":"","place":"","address":"","region":"","state":1,"latitude":"35.0","longitude":"111.0"}]
 */
public class Wifibean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String ssid;
        private String place;
        private String address;
        private String region;
        /**
         * State is a plain int. The sample payload shows 1.
         */
        private int state;
        /**
         * bd09, as text
         */
        private String latitude;
        /**
         * Like latitude, this must be parsed before use on a map, for example
         * Double.parseDouble("111.0") gives 111.0. A malformed string throws
         * NumberFormatException.
         */
        private String longitude;

        public String getSsid() {
            return ssid;
        }

        public String getPlace() {
            return place;
        }

        public String getAddress() {
            return address;
        }

        public String getRegion() {
            return region;
        }

        public int getState() {
            return state;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
