/*
 * Carries a code, a message and a XianjingInfo with five strings: chongzhi, tixian, shouru, zhichu
 * and xiaofei.
 */
package com.velmevik.bean;

import java.io.Serializable;

/** Response of ShopApi.getCashBalance: cash balances. */
public class XianjingBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String message;
    private XianjingInfo data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public XianjingInfo getData() {
        return data;
    }

    public static class XianjingInfo {
        /**
         * The five values are independent text and no totals are kept here, so any sum across them
         * is the caller's job; each string must be parsed and null handled explicitly.
         */
        private String chongzhi;
        private String tixian;
        private String shouru;
        private String zhichu;
        private String xiaofei;

        public String getChongzhi() {
            return chongzhi;
        }

        public String getTixian() {
            return tixian;
        }

        public String getShouru() {
            return shouru;
        }

        public String getZhichu() {
            return zhichu;
        }

        public String getXiaofei() {
            return xiaofei;
        }
    }
}
