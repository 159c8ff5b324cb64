/*
 * A recycler adapter over template entries. RecyclerArrayAdapter handles storage and binding, and
 * each row gets a FreightViewHoler whatever its viewType.
 */
package com.velmevik.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.velmevik.bean.MobanBean;
import com.velmevik.ui.viewholder.FreightViewHoler;

public class FreightAdapter extends RecyclerArrayAdapter<MobanBean.MobanInfo> {

    public FreightAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new FreightViewHoler(parent);
    }
}
