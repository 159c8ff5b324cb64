/*
 * A recycler adapter over order-submission entries. RecyclerArrayAdapter stores and binds the
 * items, and each row gets an OrSubmitViewHolder whatever its viewType.
 */
package com.velmevik.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.velmevik.bean.OrSubmitBean;
import com.velmevik.ui.viewholder.OrSubmitViewHolder;

public class OrSubmitAdapter extends RecyclerArrayAdapter<OrSubmitBean> {

    public OrSubmitAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrSubmitViewHolder(parent);
    }
}
