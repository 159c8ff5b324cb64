/*
 * Read-only holder for the cash ledger response, with a status code, a message and one nested
 * AccountsInfo; nothing here has setters.
 */
package com.velmevik.bean;

import java.io.Serializable;

/** Response of ShopApi.getCashLedger: cash account transfers in and out. */
public class AccountsBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String message;
    private AccountsInfo data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public AccountsInfo getData() {
        return data;
    }

    /**
     * Both values are Strings, so callers must parse them before doing any arithmetic.
     */
    public static class AccountsInfo {
        private String waizhuanru;
        private String waizhuan;

        public String getWaizhuanru() {
            return waizhuanru;
        }

        public String getWaizhuan() {
            return waizhuan;
        }
    }
}
