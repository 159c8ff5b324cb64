/*
 * Binds the toolbar and the three clickable rows of PutforwardActivity, giving each row a
 * debouncing click listener that forwards to target.onClick. The returned ViewUnbinder records the
 * three rows so that unbind can clear their listeners, and a second unbind call throws.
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

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("ALL")
public class PutforwardActivity$$ViewBinder<T extends PutforwardActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(
      Finder finder,
      final T target,
      Object source) {
    // Created before the lookups so each row can be recorded on it as it is bound.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    // The description names both the field and the onClick method, so a missing id reports which
    // binding needed it.
    view = finder.findRequiredView(source, R.id.my_confirm_rl, "field 'my_confirm_rl' and method 'onClick'");
    target.my_confirm_rl = finder.castView(view, R.id.my_confirm_rl, "field 'my_confirm_rl'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_no_confirm_rl, "field 'my_no_confirm_rl' and method 'onClick'");
    target.my_no_confirm_rl = finder.castView(view, R.id.my_no_confirm_rl, "field 'my_no_confirm_rl'");
    unbinder.noConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_alipay_rl, "field 'my_alipay_rl' and method 'onClick'");
    target.my_alipay_rl = finder.castView(view, R.id.my_alipay_rl, "field 'my_alipay_rl'");
    unbinder.alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  /**
   * Tracks only the three rows. The toolbar got no listener and needs no cleanup.
   */
  protected static class ViewUnbinder<T extends PutforwardActivity> implements Unbinder {
    private T target;

    View confirmView;

    View noConfirmView;

    View alipayView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // target is nulled last, so it records whether unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      confirmView.setOnClickListener(null);
      confirmView = null;
      noConfirmView.setOnClickListener(null);
      noConfirmView = null;
      alipayView.setOnClickListener(null);
      alipayView = null;
      target = null;
    }

  }
}
