/*
 * Connects AccountsActivity to its layout: bind looks up the toolbar and the two account rows by
 * id, stores them in the activity's fields, and routes taps on both rows to the activity's click
 * method. The returned holder keeps the two clickable rows so that unbind can detach their
 * listeners and drop its references, and unbind may run only once per bind.
 */
package com.velmevik.ui.my.moneymanager;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

public class AccountsActivity$$ViewBinder<T extends AccountsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    AccountsActivity$$ViewBinder.ViewHolder<T> viewHolder = createHolder(target);
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // a renamed view breaks binding at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.my_external_rl, "field 'my_external_rl' and method 'click'");
    target.my_external_rl = finder.castView(view, R.id.my_external_rl, "field 'my_external_rl'");
    viewHolder.externalView = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so click fires once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.click(p);
      }
    });
    view = finder.findRequiredView(source, R.id.my_inside_rl, "field 'my_inside_rl' and method 'click'");
    target.my_inside_rl = finder.castView(view, R.id.my_inside_rl, "field 'my_inside_rl'");
    viewHolder.insideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.click(p);
      }
    });
    return viewHolder;
  }

  protected AccountsActivity$$ViewBinder.ViewHolder<T> createHolder(T target) {
    return new AccountsActivity$$ViewBinder.ViewHolder<>(target);
  }

  protected static class ViewHolder<T extends AccountsActivity> implements Unbinder {
    private T target;

    View externalView;

    View insideView;

    protected ViewHolder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second unbind finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      externalView.setOnClickListener(null);
      externalView = null;
      insideView.setOnClickListener(null);
      insideView = null;
      target = null;
    }
  }
}
