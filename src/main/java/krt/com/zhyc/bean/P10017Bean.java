package krt.com.zhyc.bean;

/**
 * Description: 案件上报
 * code : 0 / msg : 操作成功
 */
public class P10017Bean {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
