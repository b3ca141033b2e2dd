/*
 * Mutable holder for one hospital entry: an int image value plus title, grade and adress strings,
 * each with a getter and a setter.
 */
package krt.com.zhyc.bean;

/**
 * 收藏的医院
 */
public class Hospital {

    /**
     * An int, unlike the String image fields in the other beans.
     */
    private int img;
    private String title;
    private String grade;
    private String adress;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }
}
