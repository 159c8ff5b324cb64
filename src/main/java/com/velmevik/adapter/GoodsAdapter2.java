/*
 * Shows goods as grid cells with a picture, name, market price and sales count, and opens
 * GoodsDetialActivity for the tapped item. getView copies the goods at the position into the
 * selectedGoods field and recycles or inflates an item_home_category view with its holder. It then
 * fills the views from that field and loads the picture through Picasso. The click listener reads
 * a local copy of the goods rather than the field, because the field changes on every later bind.
 */
package com.velmevik.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velmevik.R;
import com.velmevik.bean.ShouyeBean;
import com.velmevik.ui.activity.GoodsDetialActivity;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter2 extends BaseAdapter {
    private Context context;
    private List<ShouyeBean.ShouyeInfo.Goods> goods = new ArrayList<>();
    /**
     * Goods bound by the latest getView call; its value only belongs to the row during that call.
     */
    private ShouyeBean.ShouyeInfo.Goods selectedGoods;


    public GoodsAdapter2(Context context, List<ShouyeBean.ShouyeInfo.Goods> goods) {
        this.context = context;
        this.goods = goods;

    }

    @Override
    public int getCount() {
        // A null list gives zero cells, so the grid can be set up before goods are loaded.
        return goods != null ? goods.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return goods.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if(goods.get(position)!=null){
            this.selectedGoods = goods.get(position);
        }
        GoodsViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_home_category, null);
            holder = new GoodsViewHolder();
            holder.itemLayout = convertView.findViewById(R.id.ll_item);
            holder.nameView = convertView.findViewById(R.id.item_home_name);
            holder.priceView = convertView.findViewById(R.id.item_home_price);
            holder.salesView = convertView.findViewById(R.id.item_home_num);
            holder.rebateView = convertView.findViewById(R.id.item_home_fanli);
            holder.image = convertView.findViewById(R.id.item_album);
            convertView.setTag(holder);
        } else {
            holder = (GoodsViewHolder) convertView.getTag();
        }

        holder.nameView.setText(selectedGoods.getName());

        // fit and centerCrop scale the picture to the image view's size, and the placeholder shows
        // while loading. Loading into the same view again replaces any earlier request for it,
        // which matters for recycled cells.
        Picasso.with(context).load(selectedGoods.getPic1())
                    .fit()
                    .centerCrop()
                    .placeholder(R.mipmap.default_img)
                    .into(holder.image);

        // The text is the yen sign followed by the shichang value as it converts to a string; 59.9
        // gives "￥59.9", with no further formatting.
        holder.priceView.setText("￥" + selectedGoods.getShichang());
        holder.salesView.setText("销量：" + selectedGoods.getXiaoliang());
        // keep the goods of this row for the click
        final ShouyeBean.ShouyeInfo.Goods clickedGoods = selectedGoods;
        // Set on every bind so a recycled cell opens the goods it now shows, not the goods of its
        // earlier row.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.putExtra("goods", clickedGoods.getId());
                i.putExtra("type", clickedGoods.getType());
                i.setClass(context, GoodsDetialActivity.class);
                context.startActivity(i);
            }

        });


        return convertView;
    }

    private static class GoodsViewHolder {
        private TextView nameView;
        private TextView priceView;
        private TextView rebateView;
        private TextView salesView;
        private LinearLayout itemLayout;
        private ImageView image;
    }
}
