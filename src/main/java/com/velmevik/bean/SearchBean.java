/*
 * Wraps a code and a list of ShouyeBean.ShouyeInfo.Goods, reusing that goods type so search
 * results share one shape with its other uses.
 */
package com.velmevik.bean;

import java.io.Serializable;
import java.util.List;

/** Response of ShopApi.searchGoods. */
public class SearchBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String message;
    private List<ShouyeBean.ShouyeInfo.Goods> data;

    public String getCode() {
        return code;
    }

    public List<ShouyeBean.ShouyeInfo.Goods> getData() {
        return data;
    }
}
