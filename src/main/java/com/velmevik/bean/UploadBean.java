/*
 * Carries code, message and data, all as plain strings; because data is a single string, callers
 * must know from context which kind of value it holds.
 */
package com.velmevik.bean;

import java.io.Serializable;

/** Response carrying one string: an uploaded file's URL, a goods code, a register or lottery result. */
public class UploadBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String message;
    private String data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
