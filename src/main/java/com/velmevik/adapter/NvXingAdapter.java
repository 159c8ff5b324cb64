/*
 * A recycler adapter over 女性 entries that makes an NvXinglistVewHolder for every row. At
 * construction it copies MainActivity's static main FAB into a field.
 */
package com.velmevik.adapter;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.velmevik.bean.NvxingBean;
import com.velmevik.ui.activity.MainActivity;
import com.velmevik.ui.viewholder.NvXinglistVewHolder;

public class NvXingAdapter extends RecyclerArrayAdapter<NvxingBean.NvxingInfo> {

    private FloatingActionButton actionButton;

    public NvXingAdapter(Context context) {
        super(context);
        // The value is read once here, so a later change to MainActivity.mainFab does not reach
        // this adapter.
        actionButton= MainActivity.mainFab;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NvXinglistVewHolder(parent);
    }
}
