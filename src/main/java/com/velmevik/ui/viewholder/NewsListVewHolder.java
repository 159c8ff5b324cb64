/*
 * Binds one news item to a list row. setData loads its image with Picasso, sets the title and
 * shows a "推荐" label for hot items. The source and time views are looked up but not filled here,
 * and taps are handled as no-ops.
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

public class NewsListVewHolder extends BaseViewHolder<NewsBean> implements View.OnClickListener {

    private ImageView iconView;
    private LabelView labelView;
    private TextView titleView;
    private TextView sourceView;
    private TextView timeView;

    public NewsListVewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_news_list);

        iconView = $(R.id.iv_icon);
        labelView = $(R.id.label_view);
        titleView = $(R.id.tv_title);
        sourceView = $(R.id.tv_source);
        timeView = $(R.id.tv_time);
    }

    @Override
    public void setData(NewsBean item) {

        // No placeholder is set, so a recycled row keeps its old picture until the new one loads.
        // Picasso does cancel the earlier request for this ImageView.
        Picasso.with(getContext())
                .load(item.getImg())
                .centerCrop()
                .fit()
                .into(iconView);

        titleView.setText(item.getTitle());
        // Only a hot value of exactly 0 hides the label. Any other value, including negatives,
        // shows "推荐".
        if (item.getHot() == 0) {
            labelView.setVisibility(View.GONE);
        } else {
            labelView.setVisibility(View.VISIBLE);
            labelView.setText("推荐");
        }
    }

    @Override
    public void onClick(View v) {
    }
}
