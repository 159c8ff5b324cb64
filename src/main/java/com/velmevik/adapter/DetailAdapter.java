/*
 * Shows detail entries as one text line each, taken from each entry's content. The adapter keeps
 * the list reference handed to its constructor, so replaceDetails and addDetails change that same
 * list object and then notify the view to redraw.
 */
package com.velmevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velmevik.R;
import com.velmevik.bean.MyDetailBean;

import java.util.ArrayList;
import java.util.List;

public class DetailAdapter extends BaseAdapter {
    //list数据
    private List<MyDetailBean.DetialInfo> details = new ArrayList<>();
    private Context context;
    /**
     * One field reused by every getView call; it only holds the holder of the row being bound at
     * that moment.
     */
    DetailViewHolder holder;
    public DetailAdapter(Context context, List<MyDetailBean.DetialInfo> details) {
        this.context = context;
        this.details = details;
    }

    //替换数据并刷新
    public void replaceDetails(List<MyDetailBean.DetialInfo> details) {
        if (details != null) {
            // Clearing then adding keeps the same list object. A null argument is ignored and
            // leaves the current rows.
            this.details.clear();
            this.details.addAll(details);
            notifyDataSetChanged();
        }
    }

    //添加数据并刷新
    public void addDetails(List<MyDetailBean.DetialInfo> details) {
        // There is no null check here, so callers must pass a list, possibly empty;
        // ArrayList.addAll throws NullPointerException on null.
        this.details.addAll(details);
        notifyDataSetChanged();
    }

    //获取数据总数
    @Override
    public int getCount() {
        return details.size() <= 0 ? 0 : details.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    //获取数据的id
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyDetailBean.DetialInfo detail = details.get(position);
        if (convertView == null) {
            holder = new DetailViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.my_detail_item, null);
            holder.contentView = convertView.findViewById(R.id.tv_detial);
            convertView.setTag(holder);
        }
        // Runs on both fresh and recycled views, reading back the holder stored in the tag just
        // above or on an earlier bind.
        holder = (DetailViewHolder)convertView.getTag();;
        holder.contentView.setText(detail.getContent());
        return convertView;
    }

    class DetailViewHolder{ TextView contentView;}

}
