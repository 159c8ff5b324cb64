/*
 * Read-only holder for the change balance response: a status code, a message and one ChangeInfo
 * with three String values.
 */
package com.velmevik.bean;

import java.io.Serializable;

/** Response of ShopApi.getRewardBalance: change balances. */
public class ChangeBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String message;
    private ChangeInfo data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ChangeInfo getData() {
        return data;
    }

    /**
     * Values are Strings with getters only, so callers must parse them before adding or comparing
     * balances.
     */
    public static class ChangeInfo {
        private String lqxiaofei;
        private String lqfanli;
        private String lqjiangli;

        public String getLqxiaofei() {
            return lqxiaofei;
        }

        public String getLqfanli() {
            return lqfanli;
        }

        public String getLqjiangli() {
            return lqjiangli;
        }
    }
}
