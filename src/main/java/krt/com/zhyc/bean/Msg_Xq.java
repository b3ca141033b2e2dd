/*
 * Reply for one case's detail: status code, message and a single data object rather than a list.
 * That object holds case code, reported time, address, description, status, task name and a list
 * of attachments. All fields are read through getters only.
 */
package krt.com.zhyc.bean;

import java.util.List;

/**
 * Description: 案件详情
 * code : 0 / msg : / data : {"caseCode":"","reportedTime":"","addressDesc":"","caseDesc":"","caseStatus":"","taskName":"","attachmentList":[{"attachType":1,"fileType":"image/jpeg","realPath":""}]}
 */
public class Msg_Xq {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String caseCode;
        /**
         * Named reportedTime here but reportTime in Msg_List, so the two keys are not
         * interchangeable.
         */
        private String reportedTime;
        private String addressDesc;
        private String caseDesc;
        private String caseStatus;
        private String taskName;
        /**
         * Each entry gives an int attachType, a MIME type such as image/jpeg and a realPath
         * string.
         */
        private List<AttachmentListBean> attachmentList;

        public String getCaseCode() {
            return caseCode;
        }

        public String getReportedTime() {
            return reportedTime;
        }

        public String getAddressDesc() {
            return addressDesc;
        }

        public String getCaseDesc() {
            return caseDesc;
        }

        public String getCaseStatus() {
            return caseStatus;
        }

        public String getTaskName() {
            return taskName;
        }

        public List<AttachmentListBean> getAttachmentList() {
            return attachmentList;
        }

        public static class AttachmentListBean {
            /**
             * Int type code, 1 in the sample; its meanings are not defined in this class.
             */
            private int attachType;
            private String fileType;
            private String realPath;

            public int getAttachType() {
                return attachType;
            }

            public String getFileType() {
                return fileType;
            }

            public String getRealPath() {
                return realPath;
            }
        }
    }
}
