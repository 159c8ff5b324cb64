/*
 * Binds SearchActivity's toolbar and results list from their required ids; it sets no click
 * listeners, so its Unbinder only drops the target reference and throws if called twice.
 */
package com.velmevik.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.velmevik.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        SearchBinderHolder<T> holder = createHolder(target);
        // The field names differ from the ids: toolbar comes from search_all_toolbar and
        // recyclerView from search_all_data.
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.search_all_toolbar, "field 'toolbar'"), R.id.search_all_toolbar, "field 'toolbar'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.search_all_data, "field 'recyclerView'"), R.id.search_all_data, "field 'recyclerView'");
        return holder;
    }

    protected SearchBinderHolder<T> createHolder(T target) {
        return new SearchBinderHolder<T>(target);
    }

    protected static class SearchBinderHolder<T extends SearchActivity> implements Unbinder {
        private T target;

        protected SearchBinderHolder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // unbind nulls target, so a repeat call throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target = null;
        }

    }

}
