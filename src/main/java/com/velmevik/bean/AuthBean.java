/*
 * Read-only holder for the real-name verification response: a status code, a message and one
 * AuthInfo holding ten String fields, each with a getter and no setter.
 */
package com.velmevik.bean;

import java.io.Serializable;

/** Response of ShopApi.getRealNameVerification: real-name and bank card data. */
public class AuthBean implements Serializable {
    /**
     * Fixed at 1L, so Java serialization does not compute a version from the class shape, and
     * compatible field changes do not reject older serialized forms.
     */
    private static final long serialVersionUID = 1L;
    private String code;
    private String message;
    private AuthInfo data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public AuthInfo getData() {
        return data;
    }

    /**
     * No setters exist, so other classes can only read these values once the response object is
     * built.
     */
    public static class AuthInfo {
        private String id;
        private String name;
        private String card;
        private String nickname;
        private String kaihuhang;
        private String kahao;
        private String phone;
        private String zhengcard;
        private String fancard;
        private String head;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCard() {
            return card;
        }

        public String getNickname() {
            return nickname;
        }

        public String getKaihuhang() {
            return kaihuhang;
        }

        public String getKahao() {
            return kahao;
        }

        public String getPhone() {
            return phone;
        }

        public String getZhengcard() {
            return zhengcard;
        }

        public String getFancard() {
            return fancard;
        }

        public String getHead() {
            return head;
        }
    }
}
