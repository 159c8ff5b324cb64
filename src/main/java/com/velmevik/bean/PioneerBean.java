/*
 * Carries a code, a message and a PioneerInfo holding the single string dxszhanghu. No setters
 * exist, so getData returns null until the field is written from outside the class.
 */
package com.velmevik.bean;

import java.io.Serializable;

/** Response of ShopApi.getAgentMerchants. */
public class PioneerBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String message;
    private PioneerInfo data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PioneerInfo getData() {
        return data;
    }

    public static class PioneerInfo {
        private String dxszhanghu;

        public String getDxszhanghu() {
            return dxszhanghu;
        }
    }
}
