/*
 * Carries a code, a message and a list of DetialInfo rows, each holding one content string.
 * getData hands back the stored list itself, which is null until the field is filled.
 */
package com.velmevik.bean;

import java.io.Serializable;
import java.util.List;

/** Response of the detail list requests of MyDetailListActivity. */
public class MyDetailBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String message;
    private List<DetialInfo> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DetialInfo> getData() {
        return data;
    }

    public static class DetialInfo {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
