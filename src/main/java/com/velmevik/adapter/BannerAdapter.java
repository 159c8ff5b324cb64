/*
 * Supplies a pager with a single page: a Banner that fills its parent. The Banner gets the whole
 * image URL list and loads it through BannerImageLoader.
 */
package com.velmevik.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.velmevik.utils.BannerImageLoader;
import com.youth.banner.Banner;

import java.util.List;

public class BannerAdapter extends StaticPagerAdapter {

    private Context context;
    private List<String> images;

    public BannerAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public View getView(ViewGroup viewGroup, int position) {
        // A new Banner is built on every getView call, and nothing is reused between calls.
        Banner banner = new Banner(context);
        ViewGroup.LayoutParams lp =new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        banner.setLayoutParams(lp);
        //设置图片加载器
        banner.setImages(images).setImageLoader(new BannerImageLoader()).start();
        return banner;
    }

    @Override
    public int getCount() {
        // The count is fixed at one page, whatever the list length, even when the list is empty.
        return 1;
    }
}
