/*
 * Carries a code, a message and a TuijanInfo holding one tuijian string; getData returns null
 * until the field is written from outside. The nested City class has no members.
 */
package com.velmevik.bean;

import java.io.Serializable;

/** Response of ShopApi.getReferrals. */
public class TuijanBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String message;
    private TuijanInfo data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public TuijanInfo getData() {
        return data;
    }

    public static class TuijanInfo {
        private String tuijian;

        public String getTuijian() {
            return tuijian;
        }
    }

    public static class City {
    }
}
