/*
 * Array-backed adapter for a RecyclerView of NewsBean items, creating each row's holder as a
 * PhotolistVewHolder for the parent.
 */
package com.velmevik.adapter;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.velmevik.bean.NewsBean;
import com.velmevik.ui.activity.MainActivity;
import com.velmevik.ui.viewholder.PhotolistVewHolder;

public class PhotoAdapter extends RecyclerArrayAdapter<NewsBean> {

    private FloatingActionButton floatingButton;

    public PhotoAdapter(Context context) {
        super(context);
        // Reads the static MainActivity.mainFab when the adapter is built, so that field must
        // already be set to get a non-null button.
        floatingButton = MainActivity.mainFab;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotolistVewHolder(parent);
    }
}
