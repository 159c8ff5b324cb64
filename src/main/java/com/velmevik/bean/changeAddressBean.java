/*
 * Wraps a code, a message and one changeAddressInfo payload holding the two string values
 * shifukuan and youfei. Every field starts null and is filled only through the setters.
 */
package com.velmevik.bean;

import java.io.Serializable;

public class changeAddressBean implements Serializable{
    private static final long serialVersionUID = 1L;
    private String code;
    private String message;
    private changeAddressInfo data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public changeAddressInfo getData() {
        return data;
    }

    public void setData(changeAddressInfo data) {
        this.data = data;
    }

    /**
     * An inner class created as bean.new changeAddressInfo(). Both values are strings, so
     * arithmetic on them needs parsing; "10" + "5" with + yields "105".
     */
    public class changeAddressInfo implements Serializable{
        private String shifukuan;
        private String youfei;

        public String getYoufei() {
            return youfei;
        }

        public void setYoufei(String youfei) {
            this.youfei = youfei;
        }

        public String getShifukuan() {
            return shifukuan;
        }

        public void setShifukuan(String shifukuan) {
            this.shifukuan = shifukuan;
        }
    }
}
