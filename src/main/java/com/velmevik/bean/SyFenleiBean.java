/*
 * Wraps a code, a message and a list of FenleiInfo groups, each pairing a daohang string with a
 * list of Fenlei nodes.
 */
package com.velmevik.bean;

import java.io.Serializable;
import java.util.List;

/** Response of ShopApi.getHomeCategories. */
public class SyFenleiBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String message;
    private List<FenleiInfo> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<FenleiInfo> getData() {
        return data;
    }

    public static class FenleiInfo {
        private String daohang;
        private List<Fenlei> fenlei;

        public String getDaohang() {
            return daohang;
        }

        public List<Fenlei> getFenlei() {
            return fenlei;
        }
    }

    public static class Fenlei {
        private String id;
        private String name;
        private String pid;
        /**
         * zi holds more Fenlei of the same type, so the nodes form a tree of any depth. A walker
         * must treat a null or empty zi as a leaf, and since pid is only a string, it cannot be
         * used to reach a parent object.
         */
        private List<Fenlei> zi;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPid() {
            return pid;
        }

        public List<Fenlei> getZi() {
            return zi;
        }
    }
}
