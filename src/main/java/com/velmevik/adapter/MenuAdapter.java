/*
 * Shows a list of menu names in which one row, chosen by selectedIndex, is drawn highlighted.
 * getView recycles or inflates an item_menu view, then colors it as selected or not and sets the
 * name.
 */
package com.velmevik.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velmevik.R;

import java.util.List;

public class MenuAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;
    /**
     * Starts at 0, so the first row is highlighted until another index is set.
     */
    private int selectedIndex = 0;

    public MenuAdapter(Context context, List<String> items) {
        this.items = items;
        this.context = context;
    }

    /**
     * Only stores the index; the caller must call notifyDataSetChanged for the list to redraw with
     * the new highlight.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuViewHolder holder;
        if (convertView == null) {
            holder = new MenuViewHolder();
            convertView = View.inflate(context, R.layout.item_menu, null);
            holder.nameView = convertView.findViewById(R.id.item_name);
            convertView.setTag(holder);
        } else {
            holder = (MenuViewHolder) convertView.getTag();
        }

        // Both branches set the background and the text color, so a recycled row never keeps an
        // old highlight. With selectedIndex 2, row 2 gets a white background and primary-colored
        // text, and every other row gets the background color and black text.
        if (position == selectedIndex) {
            holder.nameView.setBackgroundColor(Color.WHITE);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.nameView.setBackgroundColor(context.getResources().getColor(R.color.background));
            holder.nameView.setTextColor(context.getResources().getColor(R.color.black));
        }
        holder.nameView.setText(items.get(position));
        return convertView;
    }

    static class MenuViewHolder {
        private TextView nameView;
    }
}
