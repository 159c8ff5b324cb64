/*
 * Gives the banner library a Picasso-based way to show each page's picture.
 */
package com.velmevik.utils;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads each banner picture, given as a URL, with Picasso.
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path must be a String, as MainActivity's bannerUrls are; any other type fails the
        // cast.
        Picasso.with(context).load((String) path).into(imageView);
    }
}
