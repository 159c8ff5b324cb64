/*
 * Read-only holder for the red packet ledger response: a status code, a message and one
 * EnvWithdrowInfo.
 */
package com.velmevik.bean;

import java.io.Serializable;

/** Response of ShopApi.getRedPacketLedger: red packet transfers in and out. */
public class EnvWithdrowBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String message;
    private EnvWithdrowInfo data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public EnvWithdrowInfo getData() {
        return data;
    }

    /**
     * Same shape as AccountsBean.AccountsInfo, two String values with getters only, so the two
     * ledgers can be shown by similar code.
     */
    public static class EnvWithdrowInfo {
        private String hbzhuanru;
        private String hbzhuanchu;

        public String getHbzhuanru() {
            return hbzhuanru;
        }

        public String getHbzhuanchu() {
            return hbzhuanchu;
        }
    }
}
