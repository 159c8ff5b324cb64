/*
 * Binds an ExpenditureActivity's layout. Five views are looked up and cast into the activity's
 * fields, and the two notice views also get debouncing click listeners that forward to
 * target.onClick. The returned unbinder keeps the target and those two views so unbind can remove
 * the listeners. A second call to unbind throws IllegalStateException.
 */
package com.velmevik.ui.my.moneymanager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

public class ExpenditureActivity$$ViewBinder<T extends ExpenditureActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target,
      Object source) {
    // Created before the lookups so that each clickable view can be stored in it as it is found.
    ExpenditureViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tv_sale_value = finder.castView(finder.findRequiredView(source, R.id.tv_sale_value, "field 'tv_sale_value'"), R.id.tv_sale_value, "field 'tv_sale_value'");
    // The view is found once and reused for the field, the unbinder and the listener.
    view = finder.findRequiredView(source, R.id.tv_sale_notice, "field 'tv_sale_notice' and method 'onClick'");
    target.tv_sale_notice = finder.castView(view, R.id.tv_sale_notice, "field 'tv_sale_notice'");
    unbinder.saleNoticeView = view;
    // Both listeners call the same onClick, which then branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_system_value = finder.castView(finder.findRequiredView(source, R.id.tv_system_value, "field 'tv_system_value'"), R.id.tv_system_value, "field 'tv_system_value'");
    view = finder.findRequiredView(source, R.id.tv_system_notice, "field 'tv_system_notice' and method 'onClick'");
    target.tv_system_notice = finder.castView(view, R.id.tv_system_notice, "field 'tv_system_notice'");
    unbinder.systemNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  protected ExpenditureViewUnbinder<T> createUnbinder(T target) {
    return new ExpenditureViewUnbinder<T>(target);
  }

  protected static class ExpenditureViewUnbinder<T extends ExpenditureActivity> implements Unbinder {
    private T target;

    View saleNoticeView;

    View systemNoticeView;

    protected ExpenditureViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A null target means unbind already ran, so the second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      saleNoticeView.setOnClickListener(null);
      saleNoticeView = null;
      systemNoticeView.setOnClickListener(null);
      systemNoticeView = null;
      // Cleared after both listeners are removed, marking the unbinder as spent.
      target = null;
    }

  }
}
