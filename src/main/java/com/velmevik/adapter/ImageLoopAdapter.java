/*
 * Backs a dynamic image pager with a list of banner entries. Each page inflates
 * view_rollviewpager, and Picasso loads the entry's image URL into the page's ImageView.
 */
package com.velmevik.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.jude.rollviewpager.adapter.DynamicPagerAdapter;
import com.velmevik.R;
import com.velmevik.bean.BannerDataModel;

import java.util.List;

public class ImageLoopAdapter extends DynamicPagerAdapter {

    private List<BannerDataModel> bannerData;

    public ImageLoopAdapter(List<BannerDataModel> bannerData) {
        // The list is kept by reference and may be null; getCount treats null as zero pages.
        this.bannerData = bannerData;
    }

    @Override
    public View getView(ViewGroup containerView, int position) {
        // Inflating with a null parent means the root's XML layout params are not applied.
        View view = LayoutInflater.from(containerView.getContext()).inflate(R.layout.view_rollviewpager, null);
        final ImageView imageView = view.findViewById(R.id.viewPager_img);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // position indexes bannerData directly, so it must be below getCount(). For example, a
        // list of 3 allows positions 0 to 2.
        Picasso.with(containerView.getContext()).load((bannerData.get(position).getImageUrl())).fit()
                .centerCrop().placeholder(R.mipmap.default_img).into(imageView);
        return view;
    }

    @Override
    public int getCount() {
        return bannerData !=null?bannerData.size():0;
    }
}
