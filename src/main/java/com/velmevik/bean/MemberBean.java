/*
 * Wraps a code, a message and a list of MemberInfo rows, each with username, dengji and time as
 * strings. getData returns the stored list itself, so a caller that changes it changes this
 * object, and it is null when absent.
 */
package com.velmevik.bean;

import java.io.Serializable;
import java.util.List;

/** Response of ShopApi.getLowerMembers. */
public class MemberBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String message;
    private List<MemberInfo> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<MemberInfo> getData() {
        return data;
    }

    public static class MemberInfo {
        private String username;
        private String dengji;
        private String time;

        public String getUsername() {
            return username;
        }

        public String getDengji() {
            return dengji;
        }

        public String getTime() {
            return time;
        }
    }
}
