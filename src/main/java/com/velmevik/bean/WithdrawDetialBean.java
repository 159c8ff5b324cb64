/*
 * Wraps a code, a message and one WithdrawDetial payload holding the two string values lqzhuanru
 * and lqzhuanchu. Every field starts null and is filled only through the setters.
 */
package com.velmevik.bean;

import java.io.Serializable;

public class WithdrawDetialBean implements Serializable{
    private static final long serialVersionUID = 1L;
    private String code;
    private String message;
    private WithdrawDetial data;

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

    public WithdrawDetial getData() {
        return data;
    }

    public void setData(WithdrawDetial data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so it is created through a bean as bean.new WithdrawDetial(), and
     * serializing it also writes that enclosing bean.
     */
    public class WithdrawDetial implements Serializable{
        private String lqzhuanru;
        private String lqzhuanchu;

        public String getLqzhuanru() {
            return lqzhuanru;
        }

        public void setLqzhuanru(String lqzhuanru) {
            this.lqzhuanru = lqzhuanru;
        }

        public String getLqzhuanchu() {
            return lqzhuanchu;
        }

        public void setLqzhuanchu(String lqzhuanchu) {
            this.lqzhuanchu = lqzhuanchu;
        }
    }
}
