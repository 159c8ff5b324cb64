/*
 * Binds PrizeActivity's toolbar and two egg image views, and sends clicks on both eggs to the
 * activity's onClick through debouncing listeners. The Binding keeps the two egg views so unbind
 * can detach their listeners and drop the references, and a second unbind throws
 * IllegalStateException.
 */
package com.velmevik.ui.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

public class PrizeActivity$$ViewBinder<T extends PrizeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    Binding<T> unbinder = createUnbinder(target);
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    View view;
    view = finder.findRequiredView(source, R.id.iv_egg1, "field 'iv_egg1' and method 'onClick'");
    target.iv_egg1 = finder.castView(view, R.id.iv_egg1, "field 'iv_egg1'");
    // Kept so unbind can remove this click listener later.
    unbinder.eggOneView = view;
    // DebouncingOnClickListener passes a click on only if no other debounced click has just been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_egg2, "field 'iv_egg2' and method 'onClick'");
    target.iv_egg2 = finder.castView(view, R.id.iv_egg2, "field 'iv_egg2'");
    unbinder.eggTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    return unbinder;
  }

  protected Binding<T> createUnbinder(T target) {
    return new Binding<>(target);
  }

  protected static class Binding<T extends PrizeActivity> implements Unbinder {
    private T target;

    View eggOneView;

    View eggTwoView;

    protected Binding(T target) {
      this.target = target;
    }

    public void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      // Each listener is removed before its view reference is nulled, which needs the views set by
      // bind to still be present.
      eggOneView.setOnClickListener(null);
      eggOneView = null;

      eggTwoView.setOnClickListener(null);
      eggTwoView = null;

      this.target = null;
    }
  }
}
