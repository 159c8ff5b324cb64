/*
 * Binds one list item into a row with a picture, a name and HTML content shown in a WebView.
 * setData loads the picture cropped to fit, sets the title, makes the holder the picture's click
 * listener and renders the item's HTML. Tapping the picture opens VideoPlayActivity with a bare
 * intent that carries no data from the item.
 */
package com.velmevik.ui.viewholder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.velmevik.R;
import com.velmevik.bean.NvxingBean;
import com.velmevik.ui.activity1.VideoPlayActivity;

public class NvXinglistVewHolder extends BaseViewHolder<NvxingBean.NvxingInfo> implements View.OnClickListener {

    private LinearLayout container = $(R.id.ll_nvxing);
    private ImageView photo = $(R.id.iv_photo);
    private TextView title = $(R.id.tv_title);
    private WebView content = $(R.id.tv_content);

    public NvXinglistVewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_nvxing_list);
    }

    @Override
    public void setData(NvxingBean.NvxingInfo data) {
        Picasso.with(getContext()).load(data.getUploadPicture()).centerCrop().fit().into(photo);
        title.setText(data.getName());
        photo.setOnClickListener(this);
        // Script execution is turned off before the markup loads, so the item's HTML is rendered
        // without running any JavaScript.
        content.getSettings().setJavaScriptEnabled(false);
        // The item's content is a string of HTML, loaded as text/html in UTF-8 with no base URL.
        content.loadDataWithBaseURL(null, data.getContents(), "text/html", "utf-8", null);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_photo:
                intent.setClass(getContext(), VideoPlayActivity.class);
                getContext().startActivity(intent);
                break;
        }
    }
}
