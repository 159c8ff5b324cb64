/*
 * Wraps a code and a Userinfo record of eight strings, with token and id among them. There are no
 * setters, so the object is read-only once it is filled.
 */
package com.velmevik.bean;

import java.io.Serializable;

/** Response of ShopApi.login. */
public class UserBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String message;
    private Userinfo data;

    public String getCode() {
        return code;
    }

    public Userinfo getData() {
        return data;
    }

    public static class Userinfo {
        /**
         * token is held as a plain string, and this class keeps no expiry or validity data with
         * it.
         */
        private String token;
        private String id;
        private String username;
        private String dishi;
        /**
         * dengji and daixiao are strings, so a level check must compare text or parse it; as text,
         * "10" sorts before "9".
         */
        private String dengji;
        private String daixiao;
        private String head;
        private String nickname;

        public String getToken() {
            return token;
        }

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getDishi() {
            return dishi;
        }

        public String getDengji() {
            return dengji;
        }

        public String getDaixiao() {
            return daixiao;
        }

        public String getHead() {
            return head;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
