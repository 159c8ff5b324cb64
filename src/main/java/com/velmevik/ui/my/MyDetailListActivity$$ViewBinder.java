/*
 * Binds the three views of MyDetailListActivity. For dlist, toolbar and refreshLayout in turn,
 * bind finds the id in the source with findRequiredView, casts it with castView and stores it in
 * the target's field. It then returns the unbinder that createUnbinder made before any lookup.
 */
package com.velmevik.ui.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

public class MyDetailListActivity$$ViewBinder<T extends MyDetailListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    MyDetailListActivity$$ViewBinder.ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.dlist, "field 'dlist'");
    target.dlist = finder.castView(view, R.id.dlist, "field 'dlist'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  /**
   * A protected hook that bind calls first, so a subclass can return its own ViewUnbinder.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends MyDetailListActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
    }
  }
}
