/*
 * Binds a news item with three pictures into a list row. The superclass constructor inflates the
 * layout, the view fields are looked up next, and setData fills them on each bind. The three image
 * URLs load into the three icons, each cropped to fit, and the title is set. The label is shown
 * only when the item's hot flag is nonzero; for example, 0 hides it (GONE) and 1 shows it.
 */
package com.velmevik.ui.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.flyco.labelview.LabelView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.velmevik.R;
import com.velmevik.bean.NewsBean;

public class NewsPhotoVewHolder extends BaseViewHolder<NewsBean> implements View.OnClickListener {

    private ImageView icon1 = $(R.id.iv_icon_1);
    private ImageView icon2 = $(R.id.iv_icon_2);
    private ImageView icon3 = $(R.id.iv_icon_3);
    private LabelView labelView = $(R.id.label_view);
    private TextView title = $(R.id.tv_title);
    private TextView source = $(R.id.tv_source);
    private TextView time = $(R.id.tv_time);

    public NewsPhotoVewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_news_photo_set);
    }

    @Override
    public void setData(NewsBean data) {
        // Both extra icons are set visible on every bind, before their images load.
        icon2.setVisibility(View.VISIBLE);
        icon3.setVisibility(View.VISIBLE);
        Picasso.with(getContext()).load(data.getImg()).centerCrop().fit().into(icon1);
        Picasso.with(getContext()).load(data.getImg1()).centerCrop().fit().into(icon2);
        Picasso.with(getContext()).load(data.getImg2()).centerCrop().fit().into(icon3);
        title.setText(data.getTitle());
        if (data.getHot() == 0) {
            labelView.setVisibility(View.GONE);
        } else {
            labelView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
