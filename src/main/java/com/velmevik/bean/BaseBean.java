/*
 * Generic action response carrying a status code, a message and an untyped payload.
 */
package com.velmevik.bean;

import java.io.Serializable;

/** Response of the action requests (add, edit, delete, pay ...); data is only read as a pay token. */
public class BaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * A String, so success checks must compare with equals, not ==.
     */
    private String code;
    private String message;
    /**
     * Declared as Object, so callers must check its runtime type before casting.
     */
    private Object data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
