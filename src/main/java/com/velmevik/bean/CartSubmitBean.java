/*
 * Holds the cart checkout response: a status code, a message and one CartSubmitInfo that groups a
 * list of Chanpin product lines, a list of addresses and ten String values. Every field has only a
 * getter, so the whole structure is read-only to other classes.
 */
package com.velmevik.bean;

import java.io.Serializable;
import java.util.List;

/** Response of ShopApi.selectCartItem: the cart checkout. */
public class CartSubmitBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String message;
    private CartSubmitInfo data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public CartSubmitInfo getData() {
        return data;
    }

    public static class CartSubmitInfo {
        /**
         * Both list getters hand back these fields directly, so a caller that edits a returned
         * list edits this object.
         */
        private List<Chanpin> chanpin;
        /**
         * Reuses AddressBean.AddressInfo, so code written for the address list response can show
         * these entries unchanged.
         */
        private List<AddressBean.AddressInfo> dizhi;
        /**
         * The ten values from here down are Strings, so any sum or comparison needs parsing first.
         */
        private String peisong;
        private String zongjia;
        private String fanli;
        private String fanxianjinmoney;
        private String fanzhengqianmoney;
        private String fanlingqianmoney;
        private String hongbao;
        private String fanhongbaomoney;
        private String dapeihongbao;
        private String dapeihongbaomoney;

        public List<Chanpin> getChanpin() {
            return chanpin;
        }

        public List<AddressBean.AddressInfo> getDizhi() {
            return dizhi;
        }

        public String getPeisong() {
            return peisong;
        }

        public String getZongjia() {
            return zongjia;
        }

        public String getFanli() {
            return fanli;
        }

        public String getFanxianjinmoney() {
            return fanxianjinmoney;
        }

        public String getFanzhengqianmoney() {
            return fanzhengqianmoney;
        }

        public String getFanlingqianmoney() {
            return fanlingqianmoney;
        }

        public String getHongbao() {
            return hongbao;
        }

        public String getFanhongbaomoney() {
            return fanhongbaomoney;
        }

        public String getDapeihongbao() {
            return dapeihongbao;
        }

        public String getDapeihongbaomoney() {
            return dapeihongbaomoney;
        }

        /**
         * Carries five of the same field names as CartBean.Cartinfo plus yanse, but has no id and
         * no setters, so it cannot be edited or matched back to a cart row by id.
         */
        public static class Chanpin {
            private String shopname;
            private String pic1;
            private String shopnum;
            private String shopmoney;
            private String yanse;
            private String shoptotal;

            public String getShopname() {
                return shopname;
            }

            public String getPic1() {
                return pic1;
            }

            public String getShopnum() {
                return shopnum;
            }

            public String getShopmoney() {
                return shopmoney;
            }

            public String getYanse() {
                return yanse;
            }

            public String getShoptotal() {
                return shoptotal;
            }
        }
    }
}
