/*
 * Mutable holder for a title, three image strings and the int fields hot and type, each with a
 * plain getter and setter.
 */
package com.velmevik.bean;

/** One news item of NewsFragment and PhotoFragment; type 0 is a text item. */
public class NewsBean {
    private String title;
    private String img;
    private String img1;
    private String img2;
    /**
     * hot and type are ints, so an object whose setters were never called reports 0 for both
     * rather than a missing value.
     */
    private int hot;
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
