// Stand-in for EasyRecyclerView (com.jude:easyrecyclerview), written from the app's calls: a RecyclerView with progress and error views.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class EasyRecyclerView extends FrameLayout {

    private final RecyclerView recycler;
    private final ProgressBar progress;
    private final FrameLayout error;

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recycler = new RecyclerView(context);
        progress = new ProgressBar(context);
        error = new FrameLayout(context);
        addView(recycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(error, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        show(recycler);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recycler.setLayoutManager(layoutManager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recycler.addItemDecoration(decoration);
    }

    public void scrollToPosition(int position) {
        recycler.scrollToPosition(position);
    }

    public void setErrorView(int layoutRes) {
        error.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutRes, error);
    }

    public void showError() {
        show(error);
    }

    /** Shows the progress view while the adapter is empty; any later change of its data shows the list. */
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        recycler.setAdapter(adapter);
        // This stub has no empty view: any later change, even one that leaves the adapter empty,
        // shows the list, whereas EasyRecyclerView shows its empty view, when one is set, for an
        // adapter with no items.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                show(recycler);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                show(recycler);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                show(recycler);
            }
        });
        show(adapter.getItemCount() == 0 ? progress : recycler);
    }

    private void show(View view) {
        recycler.setVisibility(view == recycler ? VISIBLE : GONE);
        progress.setVisibility(view == progress ? VISIBLE : GONE);
        error.setVisibility(view == error ? VISIBLE : GONE);
    }
}
