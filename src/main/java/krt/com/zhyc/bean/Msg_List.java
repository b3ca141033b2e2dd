/*
 * Reply for a list of cases: status code, message and entries carrying caseId, caseCode,
 * reportTime, isRead and a caseStatus text such as 办理中.
 */
package krt.com.zhyc.bean;

import java.util.List;

/**
 * Description: 消息中心
 * code : 0 / msg : / data : [{"caseId":1,"caseCode":"","reportTime":"","isRead":0,"caseStatus":"办理中"}]
 */
public class Msg_List {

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
        private int caseId;
        private String caseCode;
        private String reportTime;
        /**
         * Int flag, 0 in the sample reply. It is the only field with a setter, so a list entry can
         * be updated in place after it is read.
         */
        private int isRead;
        private String caseStatus;

        public int getCaseId() {
            return caseId;
        }

        public String getCaseCode() {
            return caseCode;
        }

        public String getReportTime() {
            return reportTime;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public String getCaseStatus() {
            return caseStatus;
        }
    }
}
