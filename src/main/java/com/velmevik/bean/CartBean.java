/*
 * Holds the cart response: a status code, a message and a list of Cartinfo items that, unlike most
 * beans, can be edited in place through setters.
 */
package com.velmevik.bean;

import java.io.Serializable;
import java.util.List;

/** Response of ShopApi.getCart: the cart's items. */
public class CartBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String message;
    private List<Cartinfo> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Cartinfo> getData() {
        return data;
    }

    /**
     * Serializable, so a Cartinfo can be passed wherever a Serializable value is required.
     */
    public static class Cartinfo implements Serializable {
        private String id;
        private String shopname;
        private String pic1;
        private String shopmoney;
        private String shopnum;
        private String shoptotal;
        private String hongbao;
        /**
         * Primitive, so it reads false, never null, until setSelected or the response sets it.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getShopname() {
            return shopname;
        }

        public String getPic1() {
            return pic1;
        }

        public String getShopmoney() {
            return shopmoney;
        }

        public String getShopnum() {
            return shopnum;
        }

        /**
         * Changes only the count; shoptotal is a separate field and keeps its old value until
         * setShoptotal is called too.
         */
        public void setShopnum(String shopnum) {
            this.shopnum = shopnum;
        }

        public String getShoptotal() {
            return shoptotal;
        }

        /**
         * Stores the given String as is; nothing here derives it from shopmoney or shopnum.
         */
        public void setShoptotal(String shoptotal) {
            this.shoptotal = shoptotal;
        }

        public void setHongbao(String hongbao) {
            this.hongbao = hongbao;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
