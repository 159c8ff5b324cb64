/*
 * Carries a code, a message and a list of ShangdianInfo rows, each with id, mingzi and head
 * strings. id is text, so two ids match only if the strings are equal; "07" and "7" differ.
 */
package com.velmevik.bean;

import java.io.Serializable;
import java.util.List;

/** Response of the store list requests. */
public class ShangdianBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String message;
    private List<ShangdianInfo> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ShangdianInfo> getData() {
        return data;
    }

    public static class ShangdianInfo {
        private String id;
        private String mingzi;
        private String head;

        public String getId() {
            return id;
        }

        public String getMingzi() {
            return mingzi;
        }

        public String getHead() {
            return head;
        }
    }
}
