/*
 * Feeds a list of categories to an AdapterView, one row per category, each row showing the
 * category name above a nested grid of its goods. For every bind, getView takes the category at
 * the position and inflates or recycles an item_home view with its holder. It then builds a fresh
 * GoodsAdapter2 over the goods list and sets it on the row's grid. The goods field is shared
 * between binds and carries its list from one call to the next.
 */
package com.velmevik.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velmevik.R;
import com.velmevik.bean.CategoryBean;
import com.velmevik.bean.ShouyeBean;
import com.velmevik.widget.GridViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends BaseAdapter {
    private Context context;
    private List<CategoryBean> categories;
    /**
     * Holds the goods list of the most recently bound category whose data list was non-null;
     * getView reassigns it rather than keeping one list per row.
     */
    private List<ShouyeBean.ShouyeInfo.Goods> goods = new ArrayList<>();

    public CategoryAdapter(Context context, List<CategoryBean> categories) {
        this.context = context;
        this.categories = categories;

    }

    @Override
    public int getCount() {
        // A null category list gives zero rows, so the adapter can be built before data arrives.
        return categories != null ? categories.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return categories.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CategoryBean category = categories.get(position);
        if(category.getDataList()!= null){
            goods = category.getDataList();
        }
        CategoryViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_home, null);
            holder = new CategoryViewHolder();
            holder.gridView = convertView.findViewById(R.id.gridView);
            holder.titleView = convertView.findViewById(R.id.blank);
            convertView.setTag(holder);
        } else {
            holder = (CategoryViewHolder) convertView.getTag();
        }

        // A new adapter is made on every bind, so a recycled row's grid never keeps the adapter of
        // the row it showed before.
        GoodsAdapter2 adapter = new GoodsAdapter2(context,goods);
        holder.titleView.setText(category.getName());
        holder.gridView.setAdapter(adapter);
        return convertView;
    }

    private static class CategoryViewHolder {
        private GridViewForScrollView gridView;
        private TextView titleView;
    }

}
