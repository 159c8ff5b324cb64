/*
 * A recycler adapter over address entries. RecyclerArrayAdapter stores the items and binds them,
 * and every row, whatever its viewType, gets an AddressViewHoler.
 */
package com.velmevik.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.velmevik.bean.AddressBean;
import com.velmevik.ui.viewholder.AddressViewHoler;

public class CommonAddressAdapter extends RecyclerArrayAdapter<AddressBean.AddressInfo> {

    public CommonAddressAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressViewHoler(parent);
    }
}
