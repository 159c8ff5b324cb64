/*
 * Lists top-level categories, each row showing the category name and a nested grid of its child
 * categories. getView takes the category at the position and recycles or inflates an item_home
 * view with its holder. It then sets a new FenleiTextAdapter, built from the category id and its
 * child list, on the row's grid.
 */
package com.velmevik.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velmevik.R;
import com.velmevik.bean.SyFenleiBean;
import com.velmevik.widget.GridViewForScrollView;

import java.util.List;

public class FenleiGridAdapter extends BaseAdapter {
    private List<SyFenleiBean.Fenlei> fenleiList;
    private Context context;
    public FenleiGridAdapter(Context context, List<SyFenleiBean.Fenlei> fenleiList) {
        this.context = context;
        this.fenleiList = fenleiList;

    }

    @Override
    public int getCount() {
        return fenleiList != null ? fenleiList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return fenleiList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SyFenleiBean.Fenlei fenlei = fenleiList.get(position);
        // The child list may be null; FenleiTextAdapter then reports zero items and the nested
        // grid stays empty.
        List<SyFenleiBean.Fenlei> fenleiLists = fenlei.getZi();
        FenleiGridViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_home, null);
            holder = new FenleiGridViewHolder();
            holder.gridView = convertView.findViewById(R.id.gridView);
            holder.titleView = convertView.findViewById(R.id.blank);
            convertView.setTag(holder);
        } else {
            holder = (FenleiGridViewHolder) convertView.getTag();
        }

        // Built anew on each bind so a recycled row's grid gets this category's children, not
        // those of the row it showed before.
        FenleiTextAdapter adapter = new FenleiTextAdapter(context ,fenlei.getId(), fenleiLists);
        holder.titleView.setText(fenlei.getName());
        holder.gridView.setAdapter(adapter);
        return convertView;
    }

    private static class FenleiGridViewHolder {
        private GridViewForScrollView gridView;
        private TextView titleView;
    }
}
