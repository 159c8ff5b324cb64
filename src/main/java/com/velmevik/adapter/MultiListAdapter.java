package com.velmevik.adapter;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.velmevik.bean.NewsBean;
import com.velmevik.ui.activity.MainActivity;
import com.velmevik.ui.viewholder.NewsListVewHolder;
import com.velmevik.ui.viewholder.NewsPhotoVewHolder;

public class MultiListAdapter extends RecyclerArrayAdapter<NewsBean> {
    private int listType=0;
    private int photoType=1;

    private FloatingActionButton fab;

    public MultiListAdapter(Context context) {
        super(context);
        fab= MainActivity.mainFab;
    }

    /**
     * Only the two types returned by getViewType(int) are expected. Any other viewType yields null.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == listType)
            return new NewsListVewHolder(parent);
        else if (viewType == photoType)
            return new NewsPhotoVewHolder(parent);
        else
            return null;
    }

    @Override
    public int getViewType(int position) {
        // Hides the shared main FAB, if it is showing, when asked for the type at position getCount()-1.
        if (position==getCount()-1 && fab.isShown()) {
            fab.hide();
        }
        // getType 0 gives the list row. Any other value gives the photo row.
        if (getItem(position).getType()==0)
            return listType;
        else return photoType;
    }
}
