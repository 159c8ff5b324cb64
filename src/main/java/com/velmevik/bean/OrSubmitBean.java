/*
 * Mutable row of seven strings with matching getters and setters and no logic between them.
 */
package com.velmevik.bean;

/** One goods row shown on the order submit screen. */
public class OrSubmitBean {
    private String goodsName;
    private String img;
    /**
     * number and price are strings; any arithmetic on them happens outside this class, after
     * parsing.
     */
    private String number;
    private String price;
    private String spec;
    private String type;
    /**
     * total_price is stored as given and never derived from price and number, so a caller that
     * changes either must set it again; for example, setNumber("3") leaves a total computed for 2
     * unchanged.
     */
    private String total_price;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }
}
