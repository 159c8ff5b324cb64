/*
 * Shows child categories as tappable names in a grid; tapping a name opens XingyunActivity with
 * the category path as extras. Each bind recycles or inflates an item_home_category1 view and sets
 * the name. It also attaches a new click listener that captures that cell's category.
 */
package com.velmevik.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velmevik.R;
import com.velmevik.bean.SyFenleiBean;
import com.velmevik.ui.activity.XingyunActivity;

import java.util.List;

public class FenleiTextAdapter extends BaseAdapter {
    private List<SyFenleiBean.Fenlei> fenleiList;
    private String parentId;
    private Context context;

    public FenleiTextAdapter(Context context, String parentId, List<SyFenleiBean.Fenlei> fenleis) {
        this.context = context;
        this.fenleiList = fenleis;
        this.parentId = parentId;
    }

    @Override
    public int getCount() {
        // A null child list gives zero cells, so a category without children shows an empty grid.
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
        FenleiTextViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_home_category1, null);
            holder = new FenleiTextViewHolder();
            holder.nameView = convertView.findViewById(R.id.item_home_name);
            convertView.setTag(holder);
        } else {
            holder = (FenleiTextViewHolder) convertView.getTag();
        }

        holder.nameView.setText(fenlei.getName());
        // The listener is replaced on every bind, so a recycled cell always opens the category it
        // now shows.
        holder.nameView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent i  = new Intent();
                i.putExtra("type","分类");
                // Joins the parent id, the category's own id and a fixed -2 with commas; for pid
                // "5" and id "12" the extra is "5,12,-2".
                i.putExtra("fenlei",fenlei.getPid()+","+fenlei.getId()+",-2");
                i.setClass(context,XingyunActivity.class);
                context.startActivity(i);
            }
        });

        return convertView;
    }

    private static class FenleiTextViewHolder {
        private TextView nameView;
    }

}
