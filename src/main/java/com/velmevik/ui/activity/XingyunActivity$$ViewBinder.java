/*
 * Binds the activity's toolbar and list views to its fields by resource id, and clears them when
 * unbound. bind looks up each required view through the Finder, casts it to the field's type and
 * stores it on the target, then returns an unbinder holding that target.
 */
package com.velmevik.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.velmevik.R;

public class XingyunActivity$$ViewBinder<T extends XingyunActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup fails with a message naming the field if the id is not in the source, so a
    // layout without either view stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rc_list, "field 'rc_list'");
    target.rc_list = finder.castView(view, R.id.rc_list, "field 'rc_list'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass can return its own unbinder for the same target.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends XingyunActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target doubles as the bound flag: it becomes null after the first unbind, so a second call
      // throws instead of touching a cleared activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      doUnbind();
      target = null;
    }

    /**
     * Reads this.target, so unbind must run it before nulling the field.
     */
    protected void doUnbind() {
      T target = this.target;
      target.toolbar = null;
      target.rc_list = null;
    }
  }
}
