/*
 * Wires a PioneerActivity to its layout. bind looks up the toolbar, the balance text and the
 * recharge row by id and stores each in the target's fields. It then attaches a debounced click
 * listener to the row that forwards to target.onClick. The returned ViewHolder keeps that row so
 * unbind can detach the listener later. findRequiredView fails if any id is absent from source.
 */
package com.velmevik.ui.my.pioneer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

public class PioneerActivity$$ViewBinder<T extends PioneerActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ViewHolder<T> viewHolder = createHolder(target);

    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar,
        "field 'toolbar'");
    target.tv_recharge_value = finder.castView(finder.findRequiredView(source, R.id.tv_recharge_value, "field 'tv_recharge_value'"),
        R.id.tv_recharge_value, "field 'tv_recharge_value'");
    View rechargeView;
    // One lookup serves both the field and the click handler, so the same View is cast, saved in
    // the holder and given the listener.
    rechargeView = finder.findRequiredView(source, R.id.my_recharge_rl, "field 'my_recharge_rl' and method 'onClick'");
    target.my_recharge_rl = finder.castView(rechargeView, R.id.my_recharge_rl, "field 'my_recharge_rl'");
    viewHolder.clickView=rechargeView;
    rechargeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return viewHolder;
  }

  /**
   * A subclass binder can override this to supply a different holder.
   */
  protected ViewHolder<T> createHolder(T target) {
    return new ViewHolder<T>(target);
  }

  protected static class ViewHolder<T extends PioneerActivity> implements Unbinder {
    private T target;
    View clickView;

    protected ViewHolder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second unbind throws, because the first call sets target to null below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clickView.setOnClickListener(null);
      clickView = null;
      target = null;
    }
  }
}
