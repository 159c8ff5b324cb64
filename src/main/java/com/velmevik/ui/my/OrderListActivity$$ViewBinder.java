/*
 * Binds the three required views of an OrderListActivity layout to the activity's fields, looking
 * each up by id in the source and casting it to the field's type. The returned Binding holds the
 * target only so unbind can clear it, and a second unbind throws IllegalStateException.
 */
package com.velmevik.ui.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    Binding<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from the source, and the description string
    // names the field in that error.
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.rvOrderFra = finder.castView(finder.findRequiredView(source, R.id.rv_order_fra, "field 'rvOrderFra'"), R.id.rv_order_fra, "field 'rvOrderFra'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  protected Binding<T> createUnbinder(T target) {
    return new Binding<>(target);
  }

  protected static class Binding<T extends OrderListActivity> implements Unbinder {
    private T target;

    protected Binding(T target) {
      this.target = target;
    }

    public void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;
    }
  }
}
