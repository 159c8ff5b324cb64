/*
 * Holds a parsed reply: a code, a message and a nested ExpenditureInfo with two string values. No
 * setters exist, so every getter returns null until the fields are written from outside the class.
 */
package com.velmevik.bean;

import java.io.Serializable;

/** Response of ShopApi.getCashExpenditure: cash spent on sale settings and on system services. */
public class ExpenditureBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String message;
    private ExpenditureInfo data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ExpenditureInfo getData() {
        return data;
    }

    public static class ExpenditureInfo {
        private String xiaoshou;
        private String xitong;

        public String getXiaoshou() {
            return xiaoshou;
        }

        public String getXitong() {
            return xitong;
        }
    }
}
