/*
 * Wraps a code, a message and a list of Goodsinfo records, each a flat set of 23 string fields
 * with getters only. goodUploadBean shares many of these keys, so a shared key renamed here should
 * be renamed there too.
 */
package com.velmevik.bean;

import java.io.Serializable;
import java.util.List;

/** Response of the seller's goods list. */
public class TradeBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String message;
    /**
     * getData returns this list itself, so sorting or filtering it in place changes what every
     * later caller of getData sees.
     */
    private List<Goodsinfo> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Goodsinfo> getData() {
        return data;
    }

    /**
     * Goodsinfo is Serializable on its own, so a single record can be serialized without its
     * enclosing reply.
     */
    public static class Goodsinfo implements Serializable {
        private String id;
        private String name;
        private String bianma;
        private String hyguige;
        private String hyyanse;
        /**
         * yuanjia, xianjia and goodsstatus arrive as text; a caller comparing them numerically
         * must parse them first, since as strings "100" sorts before "20".
         */
        private String yuanjia;
        private String xianjia;
        private String goodsstatus;
        private String sprov;
        /**
         * sprov and scity are separate fields, and nothing here enforces any link between them.
         */
        private String scity;
        private String moban;
        private String mobanname;
        private String miaoshu;
        private String xiangqing;
        private String sjziying;
        /**
         * shop_pic and the seven pic fields are independent strings; an absent one reads as null,
         * so code building an image list must skip nulls itself.
         */
        private String shop_pic;
        private String picone;
        private String pictwo;
        private String picthree;
        private String picfour;
        private String picfive;
        private String picsix;
        private String picseven;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getBianma() {
            return bianma;
        }

        public String getHyguige() {
            return hyguige;
        }

        public String getHyyanse() {
            return hyyanse;
        }

        public String getYuanjia() {
            return yuanjia;
        }

        public String getXianjia() {
            return xianjia;
        }

        public String getGoodsstatus() {
            return goodsstatus;
        }

        public String getSprov() {
            return sprov;
        }

        public String getScity() {
            return scity;
        }

        public String getMoban() {
            return moban;
        }

        public String getMobanname() {
            return mobanname;
        }

        public String getMiaoshu() {
            return miaoshu;
        }

        public String getXiangqing() {
            return xiangqing;
        }

        public String getSjziying() {
            return sjziying;
        }

        public String getShop_pic() {
            return shop_pic;
        }

        public String getPicone() {
            return picone;
        }

        public String getPictwo() {
            return pictwo;
        }

        public String getPicthree() {
            return picthree;
        }

        public String getPicfour() {
            return picfour;
        }

        public String getPicfive() {
            return picfive;
        }

        public String getPicsix() {
            return picsix;
        }

        public String getPicseven() {
            return picseven;
        }
    }
}
