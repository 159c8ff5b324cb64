/*
 * Array-backed RecyclerView adapter for ShangdianInfo items; it creates a ShangdianViewHoler for
 * the given parent as each row's view holder.
 */
package com.velmevik.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.velmevik.bean.ShangdianBean;
import com.velmevik.ui.viewholder.ShangdianViewHoler;

public class ShangdianAdapter extends RecyclerArrayAdapter<ShangdianBean.ShangdianInfo> {

    public ShangdianAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShangdianViewHoler(parent);
    }
}
