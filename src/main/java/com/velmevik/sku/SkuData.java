package com.velmevik.sku;

import java.util.List;

/**
 * Holds SkuAttribute, a plain bean filled through its setters. GoodsAttrsAdapter shows each one as
 * a row.
 */
public class SkuData {

    /**
     * One attribute of a product (e.g. its specification) and the values to choose from.
     */
    public static class SkuAttribute {
        private int id;
        private String name;
        /**
         * Shown in list order as the row's tappable values; each must be non-null.
         */
        private List<String> values;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getValues() {
            return values;
        }

        public void setValues(List<String> values) {
            this.values = values;
        }
    }
}
