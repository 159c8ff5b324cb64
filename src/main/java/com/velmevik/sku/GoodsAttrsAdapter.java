/*
 * Builds a list of attribute rows and keeps which value is chosen in each row, one array slot per
 * row position. Each bind rebuilds the row's views. A tap toggles the slot and redraws every row.
 * It then reports the whole array to the SkuCallback, as complete or incomplete.
 */
package com.velmevik.sku;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmevik.sku.SkuData.SkuAttribute;

import java.util.List;

/**
 * One row per attribute: its name, then its values; tapping a value chooses it, tapping the chosen
 * one clears the row.
 */
public class GoodsAttrsAdapter extends RecyclerView.Adapter<GoodsAttrsAdapter.RowHolder> {

    private final Context context;
    private final List<SkuAttribute> attributes;
    /**
     * Indexed by row position, so its length must be at least the number of attributes. A null
     * slot means nothing is chosen in that row.
     */
    private String[] selectedValues;
    private SkuCallback skuCallback;

    public GoodsAttrsAdapter(Context context, List<SkuAttribute> attributes, List<Object> selectedItems) {
        this.context = context;
        this.attributes = attributes;
        this.selectedValues = new String[attributes.size()];
    }

    /**
     * Replaces the array itself. Later taps write into the passed array, so the caller sees them.
     */
    public void setSelectedValues(String[] selectedValues) {
        this.selectedValues = selectedValues;
        notifyDataSetChanged();
    }

    public void setSkuCallback(SkuCallback skuCallback) {
        this.skuCallback = skuCallback;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Built in code, with no layout file; the name and values are added at bind time.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RowHolder(row);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, final int position) {
        LinearLayout row = (LinearLayout) holder.itemView;
        // Recycled rows still hold an earlier row's views, so they are cleared before rebuilding.
        row.removeAllViews();
        TextView name = new TextView(context);
        name.setText(attributes.get(position).getName());
        row.addView(name);
        LinearLayout values = new LinearLayout(context);
        row.addView(values);
        // Each value must be non-null, because equals is called on it.
        for (final String value : attributes.get(position).getValues()) {
            TextView item = new TextView(context);
            item.setText(value);
            // setPadding takes pixels, so the spacing does not scale with screen density.
            item.setPadding(20, 10, 20, 10);
            // A null slot matches no value, so an empty row shows every value unselected.
            item.setSelected(value.equals(selectedValues[position]));
            item.setTextColor(item.isSelected() ? Color.RED : Color.DKGRAY);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A toggle, as in this example: with values S and M and S chosen, tapping S
                    // sets the slot to null, and tapping M sets it to M.
                    selectedValues[position] = value.equals(selectedValues[position]) ? null : value;
                    // Redraws every row so the old and new choices are recoloured. The callback
                    // then reads the updated array.
                    notifyDataSetChanged();
                    onSelectionChanged();
                }
            });
            values.addView(item);
        }
    }

    /**
     * Scans for the first empty slot. With two rows, {"S", null} calls onUnselected, and {"S",
     * "Red"} calls onSelected. setSkuCallback must have run before any tap.
     */
    private void onSelectionChanged() {
        for (String value : selectedValues) {
            if (value == null) {
                skuCallback.onUnselected(selectedValues);
                return;
            }
        }
        skuCallback.onSelected(selectedValues);
    }

    @Override
    public int getItemCount() {
        return attributes.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        RowHolder(View itemView) {
            super(itemView);
        }
    }
}
