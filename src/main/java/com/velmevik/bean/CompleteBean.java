/*
 * Read-only holder for the voucher balance response: a status code, a message and one CompleteInfo
 * with two String values.
 */
package com.velmevik.bean;

import java.io.Serializable;

/** Response of ShopApi.getVoucherBalance. */
public class CompleteBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String message;
    private CompleteInfo data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public CompleteInfo getData() {
        return data;
    }

    /**
     * Getters only; both values are Strings and need parsing before any arithmetic.
     */
    public static class CompleteInfo {
        private String zqxiaofeifanli;
        private String zqbaoxiao;

        public String getZqxiaofeifanli() {
            return zqxiaofeifanli;
        }

        public String getZqbaoxiao() {
            return zqbaoxiao;
        }
    }
}
