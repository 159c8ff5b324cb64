/*
 * Wraps a code, a message and a list of YanseInfo records, each a flat set of string fields. The
 * list and every field start null and are filled only through the setters.
 */
package com.velmevik.bean;

import java.io.Serializable;
import java.util.List;

public class YanseBean implements Serializable{
    private static final long serialVersionUID = 1L;
    private String code;
    private String message;
    /**
     * The payload here is a List, so a payload that was never set (null) and an empty list are
     * separate cases that readers must both handle.
     */
    private List<YanseInfo> data;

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

    public List<YanseInfo> getData() {
        return data;
    }

    public void setData(List<YanseInfo> data) {
        this.data = data;
    }

    /**
     * An inner class bound to a YanseBean: create it with bean.new YanseInfo(). Serializing one
     * record also writes the enclosing bean and its whole list.
     */
    public class YanseInfo implements Serializable{
        private String id;
        private String username;
        private String ziid;//颜色id
        private String yanse;
        private String chuchang;//商品实际出仓
        private String shichang;//实体库存
        private String time;
        private String xiaoliang;//商品销量
        private String daohang;//导航类型
        /**
         * The quantity fields chuchang, shichang, xiaoliang, sum and shengyu are all strings, so
         * totals need parsing first; "3" + "2" joins the text to "32" rather than adding to 5.
         */
        private String sum;//商品总量
        private String shengyu;//商品剩余数量

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getZiid() {
            return ziid;
        }

        public void setZiid(String ziid) {
            this.ziid = ziid;
        }

        public String getYanse() {
            return yanse;
        }

        public void setYanse(String yanse) {
            this.yanse = yanse;
        }

        public String getChuchang() {
            return chuchang;
        }

        public void setChuchang(String chuchang) {
            this.chuchang = chuchang;
        }

        public String getShichang() {
            return shichang;
        }

        public void setShichang(String shichang) {
            this.shichang = shichang;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getXiaoliang() {
            return xiaoliang;
        }

        public void setXiaoliang(String xiaoliang) {
            this.xiaoliang = xiaoliang;
        }

        public String getDaohang() {
            return daohang;
        }

        public void setDaohang(String daohang) {
            this.daohang = daohang;
        }

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        public String getShengyu() {
            return shengyu;
        }

        public void setShengyu(String shengyu) {
            this.shengyu = shengyu;
        }
    }
}
