/*
 * Wraps a code, a message and one ZqWithdraw payload holding the two string values zqzhuanru and
 * zqzhuanchu. Every field starts null and is filled only through the setters.
 */
package com.velmevik.bean;

import java.io.Serializable;

public class ZqWithdrawBean implements Serializable{
    private static final long serialVersionUID = 1L;
    private String code;
    private String message;
    private ZqWithdraw data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ZqWithdraw getData() {
        return data;
    }

    public void setData(ZqWithdraw data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so it is created through a bean as bean.new ZqWithdraw(), and
     * serializing it also writes that enclosing bean.
     */
    public class ZqWithdraw implements Serializable{
        private String zqzhuanru;
        private String zqzhuanchu;

        public String getZqzhuanru() {
            return zqzhuanru;
        }

        public void setZqzhuanru(String zqzhuanru) {
            this.zqzhuanru = zqzhuanru;
        }

        public String getZqzhuanchu() {
            return zqzhuanchu;
        }

        public void setZqzhuanchu(String zqzhuanchu) {
            this.zqzhuanchu = zqzhuanchu;
        }
    }
}
