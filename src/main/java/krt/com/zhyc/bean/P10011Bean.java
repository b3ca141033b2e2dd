/*
 * Reply listing charging stations. Each entry carries an image, coordinates, name, status text, dc
 * and ac counts, factory, id and a fee range, and all fields are read-only.
 */
package krt.com.zhyc.bean;

import java.util.List;

/**
 * Description: 充电站列表/搜索
 * code : 0 / msg : / data : [{"image":"","stationLng":111.0,"stationLat":35.0,"stationName":"","stationStatusCn":"空闲","dcCount":"2","acCount":"4","factory":"","stationId":"","maxfee":1.2,"minfee":0.8}]
 */
public class P10011Bean {

    /**
     * A String code, as in P10010Bean, not the int that BaseBean uses.
     */
    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String image;
        /**
         * GCJ-02
         */
        private double stationLng;
        /**
         * Latitude that goes with stationLng; both are doubles, 35.0 and 111.0 in the sample.
         */
        private double stationLat;
        private String stationName;
        private String stationStatusCn;
        /**
         * Counts arrive as strings such as "2" and "4", so callers must parse them before doing
         * arithmetic.
         */
        private String dcCount;
        private String acCount;
        private String factory;
        private String stationId;
        /**
         * Fee bounds as doubles, 0.8 to 1.2 in the sample, with minfee as the lower end.
         */
        private double maxfee;
        private double minfee;

        public String getImage() {
            return image;
        }

        public double getStationLng() {
            return stationLng;
        }

        public double getStationLat() {
            return stationLat;
        }

        public String getStationName() {
            return stationName;
        }

        public String getStationStatusCn() {
            return stationStatusCn;
        }

        public String getDcCount() {
            return dcCount;
        }

        public String getAcCount() {
            return acCount;
        }

        public String getFactory() {
            return factory;
        }

        public String getStationId() {
            return stationId;
        }

        public double getMaxfee() {
            return maxfee;
        }

        public double getMinfee() {
            return minfee;
        }
    }
}
