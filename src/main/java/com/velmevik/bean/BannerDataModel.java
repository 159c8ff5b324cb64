/*
 * Holds one image URL string, with a getter and no setter.
 */
package com.velmevik.bean;

/** One banner picture of ImageLoopAdapter. */
public class BannerDataModel {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
