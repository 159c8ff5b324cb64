/*
 * Read-only holder for the address list response: a status code, a message and a list of
 * AddressInfo entries, each with nine String fields and getters only.
 */
package com.velmevik.bean;

import java.io.Serializable;
import java.util.List;

/** Response of ShopApi.getAddressList: the user's shipping addresses. */
public class AddressBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String message;
    /**
     * getData returns this list itself, not a copy, so changes made by one caller show for every
     * other reader of the bean.
     */
    private List<AddressInfo> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<AddressInfo> getData() {
        return data;
    }

    /**
     * Serializable, unlike several nested types in the other beans, and also used as the element
     * type of CartSubmitBean's address list.
     */
    public static class AddressInfo implements Serializable {
        /**
         * The id is a String, so lookups must compare with equals.
         */
        private String id;
        private String username;
        private String name;
        private String phone;
        private String prov;
        private String city;
        private String count;
        private String street;
        private String youbian;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProv() {
            return prov;
        }

        public String getCity() {
            return city;
        }

        public String getCount() {
            return count;
        }

        public String getStreet() {
            return street;
        }

        public String getYoubian() {
            return youbian;
        }
    }
}
