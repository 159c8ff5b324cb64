/*
 * Wires the views of Main2Activity for ButterKnife. bind looks up each required view by id in the
 * source, casts it to the field's type and stores it on the target, then routes fab clicks to
 * clickFab. The returned Main2ActivityUnbinder keeps the fab view so that unbind can detach that
 * listener; the bound fields themselves stay set on the activity.
 */
package com.velmevik.ui.activity2;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;
import com.velmevik.widget.MyViewPager;
import com.search.material.library.MaterialSearchView;

public class Main2Activity$$ViewBinder<T extends Main2Activity> implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, final T target, Object source) {
		Main2ActivityUnbinder<T> unbinder = createUnbinder(target);

		View view;
		// findRequiredView throws if the id is missing from the layout, and the quoted text names
		// the field in that error, so a layout that drops any of these ids fails at bind time.
		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
		view = finder.findRequiredView(source, R.id.tab_bar_layout, "field 'tab_bar_layout'");
		target.tab_bar_layout = finder.castView(view, R.id.tab_bar_layout, "field 'tab_bar_layout'");
		view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
		target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
		view = finder.findRequiredView(source, R.id.tab_toolbar, "field 'tab_toolbar'");
		target.tab_toolbar = finder.castView(view, R.id.tab_toolbar, "field 'tab_toolbar'");
		view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
		target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
		view = finder.findRequiredView(source, R.id.content_viewPager, "field 'viewPager'");
		target.viewPager = finder.castView(view, R.id.content_viewPager, "field 'viewPager'");
		view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
		target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
		view = finder.findRequiredView(source, R.id.search_view, "field 'searchView'");
		target.searchView = finder.castView(view, R.id.search_view, "field 'searchView'");
		view = finder.findRequiredView(source, R.id.fab, "field 'fab' and method 'clickFab'");
		target.fab = finder.castView(view, R.id.fab, "field 'fab'");
		// Kept so that unbind can clear the click listener later.
		unbinder.fabView = view;
		// DebouncingOnClickListener drops repeat clicks that arrive before the previous one has
		// finished on the main thread, so a quick double tap calls clickFab once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clickFab(v);
			}
		});
		return unbinder;
	}

	/**
	 * Overridable so that a subclass binder can supply its own unbinder.
	 */
	protected Main2ActivityUnbinder<T> createUnbinder(T target) {
		return new Main2ActivityUnbinder<T>(target);
	}

	protected static class Main2ActivityUnbinder<T extends Main2Activity> implements Unbinder {
		private T target;

		View fabView;

		protected Main2ActivityUnbinder(T target) {
			this.target = target;
		}

		@Override
		public void unbind() {
			// target doubles as the bound flag: the first unbind nulls it, so a second call throws
			// instead of touching the already cleared fabView.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			fabView.setOnClickListener(null);
			fabView = null;
			target = null;
		}
	}
}
