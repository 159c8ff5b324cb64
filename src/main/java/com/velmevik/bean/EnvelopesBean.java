/*
 * Read-only holder for the red packet balance response: a status code, a message and one
 * EnvelopesInfo with three String values.
 */
package com.velmevik.bean;

import java.io.Serializable;

/** Response of ShopApi.getRedPacketBalance: red packet balances. */
public class EnvelopesBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String message;
    private EnvelopesInfo data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public EnvelopesInfo getData() {
        return data;
    }

    /**
     * Getters only; the values are Strings, so a caller adding or comparing them must parse each
     * one first.
     */
    public static class EnvelopesInfo {
        private String hbfanli;
        private String hbhuishou;
        private String hbzongkong;

        public String getHbfanli() {
            return hbfanli;
        }

        public String getHbhuishou() {
            return hbhuishou;
        }

        public String getHbzongkong() {
            return hbzongkong;
        }
    }
}
