/*
 * Binds the views of a Main1Activity layout to the activity's fields and connects the floating
 * button's click to clickFab. Each view is looked up by id through the Finder as a required view,
 * so a missing id makes binding fail with a message naming the field. The view is then cast to the
 * field's type. The Binding returned keeps the target and the button view until unbind drops both
 * references.
 */
package com.velmevik.ui.activity1;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

public class Main1Activity$$ViewBinder<T extends Main1Activity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The Binding is created first so that the button view found below can be stored in it.
        Binding<T> unbinder = createUnbinder(target);
        target.tab_toolbar = finder.castView(finder.findRequiredView(source, R.id.tab_toolbar, "field 'tab_toolbar'")
                , R.id.tab_toolbar, "field 'tab_toolbar'");
        target.tab_bar_layout = finder.castView(finder.findRequiredView(source, R.id.tab_bar_layout, "field 'tab_bar_layout'")
                , R.id.tab_bar_layout, "field 'tab_bar_layout'");
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'")
                , R.id.toolbar, "field 'toolbar'");
        target.drawerLayout = finder.castView(finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'")
                , R.id.drawer_layout, "field 'drawerLayout'");
        target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'")
                , R.id.tabLayout, "field 'tabLayout'");
        target.viewPager = finder.castView(finder.findRequiredView(source, R.id.content_viewPager, "field 'viewPager'")
                , R.id.content_viewPager, "field 'viewPager'");
        target.tab_AppBarLayout = finder.castView(finder.findRequiredView(source, R.id.tab_AppBarLayout, "field 'tab_AppBarLayout'")
                , R.id.tab_AppBarLayout, "field 'tab_AppBarLayout'");
        target.appBarLayout = finder.castView(finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'")
                , R.id.appBarLayout, "field 'appBarLayout'");
        target.searchView = finder.castView(finder.findRequiredView(source, R.id.search_view, "field 'searchView'")
                , R.id.search_view, "field 'searchView'");
        // One lookup serves both the fab field and its click handler, which is why the description
        // names the field and the method together.
        View view = finder.findRequiredView(source, R.id.fab, "field 'fab' and method 'clickFab'");
        target.fab = finder.castView(view, R.id.fab, "field 'fab'");
        unbinder.view = view;
        // After each click the debouncing listener ignores further clicks until the main thread
        // runs the re-enable it posts, so a quick double tap reaches clickFab once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickFab(v);
            }
        });
        return unbinder;
    }

    /**
     * Protected so that a subclass can return its own Binding. bind always goes through this
     * method.
     */
    protected Binding<T> createUnbinder(T target) {
        return new Binding<T>(target);
    }

    protected static class Binding<T extends Main1Activity> implements Unbinder {
        private T target;
        View view;

        protected Binding(final T target) {
            this.target = target;
        }

        /**
         * Only the two references are cleared. The click listener set on the button stays attached
         * to it.
         */
        @Override
        public void unbind() {
            target = null;
            view = null;
        }
    }

}
