/*
 * Plain data holder for one accident case in the user's case list: report number, report time,
 * estimated class, location, description, review content and main responsibility. Every field is
 * stored and returned unchanged with no checks, so any of them may be null.
 */
package krt.com.zhyc.bean;

import java.util.Date;

//我的案件
public class My_case {
    private String caseNo;//事故案件号
    private Date reportTime;//报案时间
    private String caseClass;//预估的事故类别
    private String caseAdress;//事故发生位置
    private String caseDescribe;//案情描述信息
    private String caseState;//需报审内容
    private String manage;//主责

    public String getCaseNo() {
        return caseNo;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }

    public Date getReportTime() {
        return reportTime;
    }

    /**
     * Keeps the caller's Date object itself rather than a copy, so changing that Date later also
     * changes what getReportTime returns.
     */
    public void setReportTime(Date reportTime) {
        this.reportTime = reportTime;
    }

    public String getCaseClass() {
        return caseClass;
    }

    public void setCaseClass(String caseClass) {
        this.caseClass = caseClass;
    }

    public String getCaseAdress() {
        return caseAdress;
    }

    public void setCaseAdress(String caseAdress) {
        this.caseAdress = caseAdress;
    }

    public String getCaseDescribe() {
        return caseDescribe;
    }

    public void setCaseDescribe(String caseDescribe) {
        this.caseDescribe = caseDescribe;
    }

    public String getCaseState() {
        return caseState;
    }

    public void setCaseState(String caseState) {
        this.caseState = caseState;
    }

    public String getManage() {
        return manage;
    }

    public void setManage(String manage) {
        this.manage = manage;
    }
}
