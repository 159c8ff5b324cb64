package com.velmevik.sku;

/**
 * Told the chosen value of each attribute row (null where none is chosen) after every tap.
 */
public interface SkuCallback {

    /**
     * Every row has a value.
     */
    void onSelected(String[] values);

    /**
     * At least one row has none.
     */
    void onUnselected(String[] values);
}
