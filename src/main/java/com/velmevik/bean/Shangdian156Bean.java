/*
 * Wraps a code string, a message string and one Shangdian156Info payload, with nested types for
 * the payload's parts. Quyu and Lunbo are fixed sets of numbered string slots, Shangdian holds
 * three string identifiers, and Fenlei forms a tree through its zi list. Product lists reuse
 * ShouyeBean.ShouyeInfo.Goods instead of a type of their own. Every nested type is a non-static
 * inner class, so each instance is tied to the Shangdian156Bean it was created through.
 */
package com.velmevik.bean;

import java.io.Serializable;
import java.util.List;

public class Shangdian156Bean implements Serializable{
    /**
     * Fixed at 1 so serialized outer instances stay readable after compatible edits; the nested
     * classes declare none and get one computed from their members, so adding or removing a field
     * there changes that value and older serialized data of theirs no longer reads.
     */
    private static final long serialVersionUID = 1L;
    private String code;
    private String message;
    /**
     * Starts null, as does every field in this file, because no constructor or initializer assigns
     * anything; readers must check it before reaching into the payload.
     */
    private Shangdian156Info data;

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

    public Shangdian156Info getData() {
        return data;
    }

    public void setData(Shangdian156Info data) {
        this.data = data;
    }

    /**
     * An inner class, so outside code creates it as bean.new Shangdian156Info(), and serializing
     * it also writes that enclosing bean through the hidden outer reference.
     */
    public class Shangdian156Info implements Serializable{
        private Quyu quyu;
        private Shangdian shangdian;
        private Lunbo lunbo;
        private List<Fenlei> fenlei;
        /**
         * Goods is ShouyeBean's doubly nested inner class, so each element needs a ShouyeInfo to
         * be created, and serializing this list also writes each element's ShouyeInfo, the
         * ShouyeBean behind it and all of their lists.
         */
        private List<ShouyeBean.ShouyeInfo.Goods> chanpin;
        private List<ShouyeBean.ShouyeInfo.Goods> xinpin;
        private List<ShouyeBean.ShouyeInfo.Goods> xiaoliang;
        private List<ShouyeBean.ShouyeInfo.Goods> xinshangjia;
        private List<ShouyeBean.ShouyeInfo.Goods> xpshangshi;

        public Quyu getQuyu() {
            return quyu;
        }

        public void setQuyu(Quyu quyu) {
            this.quyu = quyu;
        }

        public Shangdian getShangdian() {
            return shangdian;
        }

        public void setShangdian(Shangdian shangdian) {
            this.shangdian = shangdian;
        }

        public Lunbo getLunbo() {
            return lunbo;
        }

        public void setLunbo(Lunbo lunbo) {
            this.lunbo = lunbo;
        }

        public List<Fenlei> getFenlei() {
            return fenlei;
        }

        public void setFenlei(List<Fenlei> fenlei) {
            this.fenlei = fenlei;
        }

        public List<ShouyeBean.ShouyeInfo.Goods> getChanpin() {
            return chanpin;
        }

        public void setChanpin(List<ShouyeBean.ShouyeInfo.Goods> chanpin) {
            this.chanpin = chanpin;
        }
    }

    /**
     * Ten fixed slots rather than a list, so an eleventh entry means a new field with its own
     * getter and setter. The fields are package-private, so other classes in com.velmevik.bean can
     * read them without the getters.
     */
    public class Quyu implements Serializable{
        String zhuanqu1;
        String zhuanqu2;
        String zhuanqu3;
        String zhuanqu4;
        String zhuanqu5;
        String zhuanqu6;
        String zhuanqu7;
        String zhuanqu8;
        String zhuanqu9;
        String zhuanqu10;

        public String getZhuanqu1() {
            return zhuanqu1;
        }

        public void setZhuanqu1(String zhuanqu1) {
            this.zhuanqu1 = zhuanqu1;
        }

        public String getZhuanqu2() {
            return zhuanqu2;
        }

        public void setZhuanqu2(String zhuanqu2) {
            this.zhuanqu2 = zhuanqu2;
        }

        public String getZhuanqu3() {
            return zhuanqu3;
        }

        public void setZhuanqu3(String zhuanqu3) {
            this.zhuanqu3 = zhuanqu3;
        }

        public String getZhuanqu4() {
            return zhuanqu4;
        }

        public void setZhuanqu4(String zhuanqu4) {
            this.zhuanqu4 = zhuanqu4;
        }

        public String getZhuanqu5() {
            return zhuanqu5;
        }

        public void setZhuanqu5(String zhuanqu5) {
            this.zhuanqu5 = zhuanqu5;
        }

        public String getZhuanqu6() {
            return zhuanqu6;
        }

        public void setZhuanqu6(String zhuanqu6) {
            this.zhuanqu6 = zhuanqu6;
        }

        public String getZhuanqu7() {
            return zhuanqu7;
        }

        public void setZhuanqu7(String zhuanqu7) {
            this.zhuanqu7 = zhuanqu7;
        }

        public String getZhuanqu8() {
            return zhuanqu8;
        }

        public void setZhuanqu8(String zhuanqu8) {
            this.zhuanqu8 = zhuanqu8;
        }

        public String getZhuanqu9() {
            return zhuanqu9;
        }

        public void setZhuanqu9(String zhuanqu9) {
            this.zhuanqu9 = zhuanqu9;
        }

        public String getZhuanqu10() {
            return zhuanqu10;
        }

        public void setZhuanqu10(String zhuanqu10) {
            this.zhuanqu10 = zhuanqu10;
        }
    }

    /**
     * All three identifiers are strings, so comparing ids numerically needs parsing first; as
     * text, "10" sorts before "9".
     */
    public class Shangdian implements Serializable{
        private String id;
        private String username;
        private String daohangid;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getDaohangid() {
            return daohangid;
        }

        public void setDaohangid(String daohangid) {
            this.daohangid = daohangid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * A different type from ShouyeBean.ShouyeInfo.Lunbo, which has five slots rather than nine;
     * values move between the two only by copying field by field, and slots six to nine have no
     * counterpart there.
     */
    public class Lunbo implements Serializable{
        private String lunbo1;
        private String lunbo2;
        private String lunbo3;
        private String lunbo4;
        private String lunbo5;
        private String lunbo6;
        private String lunbo7;
        private String lunbo8;
        private String lunbo9;

        public String getLunbo1() {
            return lunbo1;
        }

        public void setLunbo1(String lunbo1) {
            this.lunbo1 = lunbo1;
        }

        public String getLunbo2() {
            return lunbo2;
        }

        public void setLunbo2(String lunbo2) {
            this.lunbo2 = lunbo2;
        }

        public String getLunbo3() {
            return lunbo3;
        }

        public void setLunbo3(String lunbo3) {
            this.lunbo3 = lunbo3;
        }

        public String getLunbo4() {
            return lunbo4;
        }

        public void setLunbo4(String lunbo4) {
            this.lunbo4 = lunbo4;
        }

        public String getLunbo5() {
            return lunbo5;
        }

        public void setLunbo5(String lunbo5) {
            this.lunbo5 = lunbo5;
        }

        public String getLunbo6() {
            return lunbo6;
        }

        public void setLunbo6(String lunbo6) {
            this.lunbo6 = lunbo6;
        }

        public String getLunbo7() {
            return lunbo7;
        }

        public void setLunbo7(String lunbo7) {
            this.lunbo7 = lunbo7;
        }

        public String getLunbo8() {
            return lunbo8;
        }

        public void setLunbo8(String lunbo8) {
            this.lunbo8 = lunbo8;
        }

        public String getLunbo9() {
            return lunbo9;
        }

        public void setLunbo9(String lunbo9) {
            this.lunbo9 = lunbo9;
        }
    }

    /**
     * Recursive through zi, so a Fenlei can hold child Fenlei nodes to any depth; nothing here
     * bounds the depth, so code walking the tree must stop on a null or empty zi.
     */
    public class Fenlei implements Serializable{
        private String id;
        private String name;
        private String pid;
        private String type;
        private List<Fenlei> zi;
        /**
         * Each node carries its own Goods list, built from the same ShouyeBean inner type as the
         * top-level product lists, so the same enclosing-instance rule applies to these elements.
         */
        private List<ShouyeBean.ShouyeInfo.Goods> data;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<Fenlei> getZi() {
            return zi;
        }

        public void setZi(List<Fenlei> zi) {
            this.zi = zi;
        }

        public List<ShouyeBean.ShouyeInfo.Goods> getData() {
            return data;
        }

        public void setData(List<ShouyeBean.ShouyeInfo.Goods> data) {
            this.data = data;
        }
    }
}
