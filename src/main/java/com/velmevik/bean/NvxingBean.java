/*
 * Wraps a code, a message and a list of NvxingInfo entries, each holding name, uploadPicture and
 * contents strings. The entry type is itself Serializable, so a single entry can be serialized on
 * its own; getData returns the stored list, which is null when unset.
 */
package com.velmevik.bean;

import java.io.Serializable;
import java.util.List;

/** Response of ShopApi.getFemaleProducts. */
public class NvxingBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String message;
    private List<NvxingInfo> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<NvxingInfo> getData() {
        return data;
    }

    public static class NvxingInfo implements Serializable {
        private String name;
        private String uploadPicture;
        private String contents;

        public String getName() {
            return name;
        }

        public String getUploadPicture() {
            return uploadPicture;
        }

        public String getContents() {
            return contents;
        }
    }
}
