/*
 * Shows one goods line of an order being submitted. The constructor inflates the row layout and
 * looks up the image and six text views. setData then copies the bean's image, name, quantity,
 * price, spec, type and total price into them.
 */
package com.velmevik.ui.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.velmevik.R;
import com.velmevik.bean.OrSubmitBean;

public class OrSubmitViewHolder extends BaseViewHolder<OrSubmitBean> {
    private OrSubmitBean bean;
    protected ImageView imgGoods;
    protected TextView nameValue, priceValue, specValue, typeValue, numberValue, totalPriceValue;

    public OrSubmitViewHolder(ViewGroup parent) {
        super(parent, R.layout.order_submit_item);
        // These lookups must come after super(), because the row view is inflated there.
        imgGoods = $(R.id.img_goods);
        nameValue = $(R.id.tv_name_value);
        priceValue = $(R.id.tv_price_value);
        specValue = $(R.id.tv_spec_value);
        typeValue = $(R.id.tv_type_value);
        numberValue = $(R.id.tv_number_value);
        totalPriceValue = $(R.id.tv_total_price_value);
    }

    @Override
    public void setData(OrSubmitBean data) {
        super.setData(data);
        bean = data;
        // A default picture stays in place until the goods image loads; the image is then scaled
        // to fill the view and cropped.
        Picasso.with(getContext()).load(bean.getImg()).fit()
                .centerCrop()
                .placeholder(R.mipmap.default_img)
                .into(imgGoods);
        nameValue.setText(data.getGoodsName());
        numberValue.setText(data.getNumber());
        priceValue.setText(data.getPrice() + "元");
        specValue.setText(data.getSpec());
        typeValue.setText(data.getType());
        totalPriceValue.setText(data.getTotal_price());
    }
}
