/*
 * Array-backed RecyclerView adapter for cart entries, creating a ShoppingDataViewHolder for each
 * row.
 */
package com.velmevik.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.velmevik.bean.CartBean;
import com.velmevik.ui.viewholder.ShoppingDataViewHolder;

import java.util.HashMap;

public class ShoppingDataAdapter  extends RecyclerArrayAdapter<CartBean.Cartinfo> {
    /**
     * Static, so this map and the flag below are shared by every instance and outlive any single
     * adapter.
     */
    private static HashMap<Integer, Boolean> isSelected = new HashMap<>();
    private static boolean allSelected = false;

    public ShoppingDataAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShoppingDataViewHolder(parent);
    }
}
