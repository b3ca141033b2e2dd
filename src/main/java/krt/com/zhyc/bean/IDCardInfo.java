/*
 * Mutable holder for ID card fields and the two image strings fImg and bImg. Each field has a
 * getter and a setter, except nation, which can only be set.
 */
package krt.com.zhyc.bean;

/**
 * 身份证识别结果与正反面照片地址
 */
public class IDCardInfo {

    private String fImg;
    private String bImg;
    private String name;
    private String sex;
    private String nation;
    private String idCard;
    private String address;

    /**
     * The getter names keep the lowercase first letter of the field, as getfImg and getbImg.
     */
    public String getfImg() {
        return fImg;
    }

    public void setfImg(String fImg) {
        this.fImg = fImg;
    }

    public String getbImg() {
        return bImg;
    }

    public void setbImg(String bImg) {
        this.bImg = bImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
