package krt.com.zhyc.bean;

/**
 * Plain reply: code : 0 / msg : 操作成功
 */
public class BaseBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
