/*
 * Wraps a code, a message and a WeixinPayInfo of six strings, each returned unchanged by its
 * getter.
 */
package com.velmevik.bean;

import java.io.Serializable;

/** Response of the WeChat pay requests: the fields of a WeChat PayReq. */
public class WeixinPayBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String message;
    private WeixinPayInfo data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public WeixinPayInfo getData() {
        return data;
    }

    public static class WeixinPayInfo {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * timestamp is a string, not a number, and is passed on as text. Like the other five
         * fields, it must reach the pay request exactly as received, because the sign value is
         * computed by the server over these fields and any change invalidates it.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
