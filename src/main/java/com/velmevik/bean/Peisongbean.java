/*
 * Wraps a code, a message and one GoodsDetialBean.GoodsDetialInfo.Peisong as data, so it exposes
 * exactly the youfei and fahuotime strings of that shared type.
 */
package com.velmevik.bean;

import java.io.Serializable;

/** Response of ShopApi.getShopsByCity: the delivery to the chosen city. */
public class Peisongbean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String message;
    private GoodsDetialBean.GoodsDetialInfo.Peisong data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public GoodsDetialBean.GoodsDetialInfo.Peisong getData() {
        return data;
    }
}
