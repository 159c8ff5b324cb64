/*
 * Binds one shop entry into a row. setData keeps the bound entry, loads its head picture with a
 * default placeholder, cropped to fit, and shows its name.
 */
package com.velmevik.ui.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.velmevik.R;
import com.velmevik.bean.ShangdianBean;

public class ShangdianViewHoler extends BaseViewHolder<ShangdianBean.ShangdianInfo> implements View.OnClickListener {

    private ImageView image = $(R.id.img_shangdian);
    private TextView name = $(R.id.tv_shangdian_name);
    private ShangdianBean.ShangdianInfo info;

    public ShangdianViewHoler(ViewGroup parent) {
        super(parent, R.layout.shangdian_rv_item);
    }

    @Override
    public void setData(ShangdianBean.ShangdianInfo data) {
        info = data;
        Picasso.with(getContext()).load(data.getHead()).fit().centerCrop().placeholder(R.mipmap.default_img).into(image);
        // toString() is called on the name, so a null name throws here rather than showing empty
        // text.
        name.setText(data.getMingzi().toString());
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
