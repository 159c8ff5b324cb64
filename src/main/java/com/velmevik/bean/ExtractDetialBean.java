/*
 * Holds a reply made of a code, a message and one ExtractDetialInfo carrying the three tuijian
 * strings. Nothing here sets a field, so every getter returns null until the fields are written
 * from outside the class, for example by reflection.
 */
package com.velmevik.bean;

import java.io.Serializable;

/** Response of ShopApi.getIncomeReferrals. */
public class ExtractDetialBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String message;
    private ExtractDetialInfo data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ExtractDetialInfo getData() {
        return data;
    }

    public static class ExtractDetialInfo {
        private String tuijianchang;
        private String tuijianshang;
        private String tuijianhui;

        public String getTuijianchang() {
            return tuijianchang;
        }

        public String getTuijianshang() {
            return tuijianshang;
        }

        public String getTuijianhui() {
            return tuijianhui;
        }
    }
}
