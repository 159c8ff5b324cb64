/*
 * Binds AccountsDetailActivity to its layout: the two account rows are looked up, stored in the
 * activity and wired to its onClick, then the two value text views and the toolbar are looked up
 * and stored. Only the two clickable rows go into the returned holder, because they are the only
 * views with listeners that unbind has to remove.
 */
package com.velmevik.ui.my.moneymanager;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

public class AccountsDetailActivity$$ViewBinder<T extends AccountsDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    AccountsDetailActivity$$ViewBinder.ViewHolder<T> viewHolder = createHolder(target);
    View view;
    view = finder.findRequiredView(source, R.id.my_external_rl, "field 'my_external_rl' and method 'onClick'");
    target.my_external_rl = finder.castView(view, R.id.my_external_rl, "field 'my_external_rl'");
    viewHolder.externalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    view = finder.findRequiredView(source, R.id.my_inside_rl, "field 'my_inside_rl' and method 'onClick'");
    target.my_inside_rl = finder.castView(view, R.id.my_inside_rl, "field 'my_inside_rl'");
    viewHolder.insideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    // The text views and toolbar get no listener, so unbind has nothing to undo for them.
    target.tv_inside_value = finder.castView(finder.findRequiredView(source, R.id.tv_inside_value, "field 'tv_inside_value'"), R.id.tv_inside_value, "field 'tv_inside_value'");
    target.tv_external_value = finder.castView(finder.findRequiredView(source, R.id.tv_external_value, "field 'tv_external_value'"), R.id.tv_external_value, "field 'tv_external_value'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    return viewHolder;
  }

  protected AccountsDetailActivity$$ViewBinder.ViewHolder<T> createHolder(T target) {
    return new AccountsDetailActivity$$ViewBinder.ViewHolder<>(target);
  }

  protected static class ViewHolder<T extends AccountsDetailActivity> implements Unbinder {
    private T target;

    View externalView;

    View insideView;

    protected ViewHolder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Each row's listener is cleared before its reference is dropped, and target is nulled last
      // so that a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      externalView.setOnClickListener(null);
      externalView = null;
      insideView.setOnClickListener(null);
      insideView = null;
      target = null;
    }
  }
}
