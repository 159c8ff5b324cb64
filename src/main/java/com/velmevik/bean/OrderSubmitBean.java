/*
 * Carries a code, a message and an OrderSubmitInfo. That object reuses GoodsDetialBean's Chanpin
 * and Peisong types and a list of AddressBean.AddressInfo entries, alongside three strings: sum,
 * shichang and money. Because the types are shared, a field change in Chanpin or Peisong alters
 * this reply as well.
 */
package com.velmevik.bean;

import java.io.Serializable;
import java.util.List;

/** Response of ShopApi.buyNow: the direct purchase order. */
public class OrderSubmitBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String message;
    private OrderSubmitInfo data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public OrderSubmitInfo getData() {
        return data;
    }

    public static class OrderSubmitInfo {
        private GoodsDetialBean.GoodsDetialInfo.Chanpin chanpin;
        private String sum;
        private String shichang;
        private String money;
        private GoodsDetialBean.GoodsDetialInfo.Peisong peisong;
        /**
         * dizhi is a list that may be empty, and it is null when unset, so code picking an address
         * must check both cases before taking an element.
         */
        private List<AddressBean.AddressInfo> dizhi;

        public GoodsDetialBean.GoodsDetialInfo.Chanpin getChanpin() {
            return chanpin;
        }

        public String getSum() {
            return sum;
        }

        public String getShichang() {
            return shichang;
        }

        public String getMoney() {
            return money;
        }

        public GoodsDetialBean.GoodsDetialInfo.Peisong getPeisong() {
            return peisong;
        }

        public List<AddressBean.AddressInfo> getDizhi() {
            return dizhi;
        }
    }
}
