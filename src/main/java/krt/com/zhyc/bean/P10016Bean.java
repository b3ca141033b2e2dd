/*
 * Models the reply of the charging-station status query as a plain bean: a result code and
 * message, an untyped data1 slot, and a list of DataBean rows. Each row mixes station, equipment
 * and connector fields in one flat object. Values are only stored and returned, with no parsing,
 * validation or defaulting, so each field holds whatever the caller or a JSON mapper set. Nearly
 * every field is a String, even status flags, fees and ids, while the station coordinates are
 * doubles.
 */
package krt.com.zhyc.bean;

import java.util.List;

/**
 * Description: 充电站状态查询
 * <p>
 *
 */
public class P10016Bean {

    /**
     * code : 1
     * data1 : null
     * data : [{"parkNo":" ","electricityFee":"-","updater":" ","stationId":"stat9996","insertTime":"2020-12-25 11:07:31","id":"207429355412917242","stationLat":22.95989,"status":"1","equipmentType":"2","stationName":" 云浮市公用交流桩","regionId":"445381","equipmentStatus":"1","inserter":" ","updateTime":"2020-12-25 11:07:31","equipmentId":"9e31ea6418600ee493c21d2116a1f3e3","stationAddress":"云浮市北片区","connectorStatus":"1","equipmentName":"3号枪","busineHours":" ","connectorId":"9e31ea6418600ee493c21d2116a1f3e3","serviceFee":"-","connectorName":"3号枪","stationStatus":"1","stationLng":112.061984}]
     * msg : 操作成功
     */

    private String code;
    /**
     * Typed as Object and null in the sample, so its shape is not fixed here; callers must check
     * for null and cast before using it.
     */
    private Object data1;
    /**
     * Text message sent with the code; the sample carries a success message.
     */
    private String msg;
    /**
     * Rows of the reply; stays null until set, and getData returns this same list rather than a
     * copy, so edits to it change the bean.
     */
    private List<DataBean> data;

    /**
     * The code is held as a String, so test it with string equality such as "1".equals(getCode()),
     * not as a number.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Object getData1() {
        return data1;
    }

    public void setData1(Object data1) {
        this.data1 = data1;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row of the query result, joining station fields (id, name, address, coordinates,
     * status), equipment fields and connector fields in a single object.
     */
    public static class DataBean {
        /**
         * parkNo :
         * electricityFee : -
         * updater :
         * stationId : stat9996
         * insertTime : 2020-12-25 11:07:31
         * id : 207429355412917242
         * stationLat : 22.95989
         * status : 1
         * equipmentType : 2
         * stationName : 云浮市公用交流桩
         * regionId : 445381
         * equipmentStatus : 1
         * inserter :
         * updateTime : 2020-12-25 11:07:31
         * equipmentId : 9e31ea6418600ee493c21d2116a1f3e3
         * stationAddress : 云浮市北片区
         * connectorStatus : 1
         * equipmentName : 3号枪
         * busineHours :
         * connectorId : 9e31ea6418600ee493c21d2116a1f3e3
         * serviceFee : -
         * connectorName : 3号枪
         * stationStatus : 1
         * stationLng : 112.061984
         */

        private String parkNo;
        /**
         * stationTel, connectorType and soc do not appear in the sample above, so replies without
         * them leave these fields null.
         */
        private String stationTel;
        /**
         * Fees are Strings because the sample sends "-" instead of a number; rule out that
         * placeholder before parsing, since Double.parseDouble("-") throws NumberFormatException.
         */
        private String electricityFee;
        /**
         * In the sample, parkNo, updater, inserter and busineHours hold a single space, so an
         * isEmpty check alone sees them as filled; trim first to treat them as blank.
         */
        private String updater;
        private String stationId;
        /**
         * Times stay as text in the year-month-day hour:minute:second form shown in the sample;
         * unlike My_case, nothing here turns them into Date values.
         */
        private String insertTime;
        /**
         * The id is kept as the quoted string from the sample, so its 18 digits are held exactly
         * and need no numeric conversion.
         */
        private String id;
        /**
         * Latitude and longitude are primitive doubles, so if never set they read 0.0 rather than
         * null, and a missing coordinate cannot be told apart from zero.
         */
        private double stationLat;
        /**
         * status, equipmentStatus, connectorStatus and stationStatus are text codes such as "1" in
         * the sample; compare them as Strings.
         */
        private String status;
        private String equipmentType;
        private String stationName;
        private String regionId;
        private String equipmentStatus;
        private String inserter;
        private String updateTime;
        /**
         * In the sample, equipmentId and connectorId carry the same value, and equipmentName and
         * connectorName the same name, so code should not rely on these pairs differing.
         */
        private String equipmentId;
        private String stationAddress;
        private String connectorStatus;
        private String equipmentName;
        private String busineHours;
        private String connectorId;
        private String serviceFee;
        private String connectorName;
        private String stationStatus;
        private double stationLng;
        private String connectorType;
        private String soc;

        public String getConnectorType() {
            return connectorType;
        }

        public void setConnectorType(String connectorType) {
            this.connectorType = connectorType;
        }

        public String getParkNo() {
            return parkNo;
        }

        public void setParkNo(String parkNo) {
            this.parkNo = parkNo;
        }

        public String getStationTel() {
            return stationTel;
        }

        public void setStationTel(String stationTel) {
            this.stationTel = stationTel;
        }

        public String getElectricityFee() {
            return electricityFee;
        }

        public void setElectricityFee(String electricityFee) {
            this.electricityFee = electricityFee;
        }

        public String getUpdater() {
            return updater;
        }

        public void setUpdater(String updater) {
            this.updater = updater;
        }

        public String getStationId() {
            return stationId;
        }

        public void setStationId(String stationId) {
            this.stationId = stationId;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(String insertTime) {
            this.insertTime = insertTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSoc(String soc) {
            this.soc = soc;
        }

        public double getStationLat() {
            return stationLat;
        }

        public void setStationLat(double stationLat) {
            this.stationLat = stationLat;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getEquipmentType() {
            return equipmentType;
        }

        public void setEquipmentType(String equipmentType) {
            this.equipmentType = equipmentType;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public String getRegionId() {
            return regionId;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public String getEquipmentStatus() {
            return equipmentStatus;
        }

        public void setEquipmentStatus(String equipmentStatus) {
            this.equipmentStatus = equipmentStatus;
        }

        public String getInserter() {
            return inserter;
        }

        public void setInserter(String inserter) {
            this.inserter = inserter;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getEquipmentId() {
            return equipmentId;
        }

        public void setEquipmentId(String equipmentId) {
            this.equipmentId = equipmentId;
        }

        public String getStationAddress() {
            return stationAddress;
        }

        public void setStationAddress(String stationAddress) {
            this.stationAddress = stationAddress;
        }

        public String getConnectorStatus() {
            return connectorStatus;
        }

        public void setConnectorStatus(String connectorStatus) {
            this.connectorStatus = connectorStatus;
        }

        public String getEquipmentName() {
            return equipmentName;
        }

        public void setEquipmentName(String equipmentName) {
            this.equipmentName = equipmentName;
        }

        public String getBusineHours() {
            return busineHours;
        }

        public void setBusineHours(String busineHours) {
            this.busineHours = busineHours;
        }

        public String getConnectorId() {
            return connectorId;
        }

        public void setConnectorId(String connectorId) {
            this.connectorId = connectorId;
        }

        public String getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(String serviceFee) {
            this.serviceFee = serviceFee;
        }

        public String getConnectorName() {
            return connectorName;
        }

        public void setConnectorName(String connectorName) {
            this.connectorName = connectorName;
        }

        public String getStationStatus() {
            return stationStatus;
        }

        public void setStationStatus(String stationStatus) {
            this.stationStatus = stationStatus;
        }

        public double getStationLng() {
            return stationLng;
        }

        public void setStationLng(double stationLng) {
            this.stationLng = stationLng;
        }
    }
}
