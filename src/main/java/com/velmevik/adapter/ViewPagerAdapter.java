/*
 * Pages through a fixed list of ImageViews, using each view itself as the key of its page.
 * instantiateItem adds the view at the position to the pager and returns it. isViewFromObject
 * compares by identity, and destroyItem removes that same view.
 */
package com.velmevik.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter{

    private ArrayList<ImageView> imageList;

    public ViewPagerAdapter(ArrayList<ImageView> imgList) {
        this.imageList = imgList;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return imageList.size()>0?imageList.size():0;
    }

    @Override
    public void destroyItem(View vp, int position, Object object) {
        ((ViewPager)vp).removeView(imageList.get(position));
    }

    @Override
    public Object instantiateItem(View vp, int position) {
        ((ViewPager)vp).addView(imageList.get(position), 0);
        return imageList.get(position);
    }

}
