/*
 * Holds a parsed column-list response: an int status code and a list of name/code pairs. Here code
 * is an int, unlike the text code in P10014Bean, so compare it as a number.
 */
package krt.com.zhyc.bean;

import java.util.List;

/**
 * Description: 新闻栏目
 * code : 0 / data : [{"name":"","code":""}]
 */
public class P10018Bean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
