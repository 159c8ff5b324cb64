/*
 * Binds a news item into a photo-list row. The three image URLs load in order into three image
 * views, each resized to its view and center-cropped, and the title is set.
 */
package com.velmevik.ui.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.velmevik.R;
import com.velmevik.bean.NewsBean;

public class PhotolistVewHolder extends BaseViewHolder<NewsBean> implements View.OnClickListener {

    /**
     * Field initializers run after the superclass constructor has inflated the layout, so these
     * lookups find the row's views.
     */
    private ImageView photo1 = $(R.id.iv_photo_1);
    private ImageView photo2 = $(R.id.iv_photo_2);
    private ImageView photo3 = $(R.id.iv_photo_3);
    private TextView title = $(R.id.tv_title);

    public PhotolistVewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_photo_list);
    }

    @Override
    public void setData(NewsBean data) {
        Picasso.with(getContext()).load(data.getImg()).centerCrop().fit().into(photo1);
        Picasso.with(getContext()).load(data.getImg1()).centerCrop().fit().into(photo2);
        Picasso.with(getContext()).load(data.getImg2()).centerCrop().fit().into(photo3);
        title.setText(data.getTitle());
    }

    @Override
    public void onClick(View v) {

    }
}
