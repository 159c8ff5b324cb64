/*
 * Fills the navigation drawer list, one row per model with an icon, a tint and a title. Each bind
 * inflates drawer_list_item only when no recycled view is given. It then looks up the icon and
 * title views again and sets them from the model at that position.
 */
package com.velmevik.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmevik.R;
import com.velmevik.bean.NavDrawerItemModel;

import java.util.List;

public class DrawerAdapter extends BaseAdapter {

    private List<NavDrawerItemModel> items;
    private Context context;

    public DrawerAdapter(Context context, List<NavDrawerItemModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // There is no null guard, so the item list must be non-null by the time the list first
        // asks for its count.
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
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.drawer_list_item, null);
        }

        ImageView drawerIcon = convertView.findViewById(R.id.drawer_icon);
        TextView drawerTitle = convertView.findViewById(R.id.drawer_title);

        drawerIcon.setImageResource(items.get(position).getIcon());
        // getTint is used as a color resource id, and that color is applied as a filter over the
        // icon image.
        drawerIcon.setColorFilter(context.getResources().getColor(items.get(position).getTint()));
        drawerTitle.setText(items.get(position).getTitle());
        return convertView;
    }
}
