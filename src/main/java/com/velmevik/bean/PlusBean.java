/*
 * Wraps a code, a message and a PlusInfo with the strings sum, shoptoal and hongbao. The three are
 * independent values with no arithmetic here, so a caller wanting a number parses each one and
 * must handle null.
 */
package com.velmevik.bean;

import java.io.Serializable;

/** Response of the cart quantity requests. */
public class PlusBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String message;
    private PlusInfo data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PlusInfo getData() {
        return data;
    }

    public static class PlusInfo {
        private String sum;
        private String shoptoal;
        private String hongbao;

        public String getSum() {
            return sum;
        }

        public String getShoptoal() {
            return shoptoal;
        }

        public String getHongbao() {
            return hongbao;
        }
    }
}
