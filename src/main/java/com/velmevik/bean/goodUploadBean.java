/*
 * Mutable form of 21 strings with setters but no getters, so its values are read only by code that
 * accesses the private fields directly, such as reflection; a field never set stays null.
 */
package com.velmevik.bean;

/** The goods form sent by ShopApi.uploadGoods and updateGoodsDetail; same keys as TradeBean.Goodsinfo. */
public class goodUploadBean {
    /**
     * bianmatype, kucun and chuchandi have no counterpart in TradeBean.Goodsinfo, while
     * Goodsinfo's id, sprov, scity, mobanname and sjziying have none here, so a record read from
     * Goodsinfo cannot fill this form field for field.
     */
    private String bianmatype;
    private String bianma;
    private String name;
    private String hyguige;
    private String hyyanse;
    private String yuanjia;
    private String xianjia;
    /**
     * kucun, yuanjia and xianjia are set as text with no check, so a non-numeric value is stored
     * just as readily as a number.
     */
    private String kucun;
    private String miaoshu;
    private String goodsstatus;
    private String moban;
    private String chuchandi;
    private String xiangqing;
    private String shop_pic;
    /**
     * The seven pic setters fill separate fields with no list between them; a pic setter that is
     * never called leaves its field null.
     */
    private String picone;
    private String pictwo;
    private String picthree;
    private String picfour;
    private String picfive;
    private String picsix;
    private String picseven;

    public void setBianmatype(String bianmatype) {
        this.bianmatype = bianmatype;
    }

    public void setBianma(String bianma) {
        this.bianma = bianma;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHyguige(String hyguige) {
        this.hyguige = hyguige;
    }

    public void setHyyanse(String hyyanse) {
        this.hyyanse = hyyanse;
    }

    public void setYuanjia(String yuanjia) {
        this.yuanjia = yuanjia;
    }

    public void setXianjia(String xianjia) {
        this.xianjia = xianjia;
    }

    public void setKucun(String kucun) {
        this.kucun = kucun;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public void setGoodsstatus(String goodsstatus) {
        this.goodsstatus = goodsstatus;
    }

    public void setMoban(String moban) {
        this.moban = moban;
    }

    public void setChuchandi(String chuchandi) {
        this.chuchandi = chuchandi;
    }

    public void setXiangqing(String xiangqing) {
        this.xiangqing = xiangqing;
    }

    public void setShop_pic(String shop_pic) {
        this.shop_pic = shop_pic;
    }

    public void setPicone(String picone) {
        this.picone = picone;
    }

    public void setPictwo(String pictwo) {
        this.pictwo = pictwo;
    }

    public void setPicthree(String picthree) {
        this.picthree = picthree;
    }

    public void setPicfour(String picfour) {
        this.picfour = picfour;
    }

    public void setPicfive(String picfive) {
        this.picfive = picfive;
    }

    public void setPicsix(String picsix) {
        this.picsix = picsix;
    }

    public void setPicseven(String picseven) {
        this.picseven = picseven;
    }
}
