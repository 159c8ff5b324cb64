/*
 * Wires a UserFragment to its inflated layout. bind looks up each required view by id in source
 * and stores it in the matching field of target. For the fourteen clickable rows it also attaches
 * a listener that forwards taps to target.onClick, and records each row on the FragmentUnbinder it
 * returns. That unbinder is the only handle for undoing the work: unbind nulls every field bind
 * set and detaches the row listeners, and a second call fails because the target reference is
 * cleared at the end.
 */
package com.velmevik.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

/**
 * T is bounded by UserFragment so the binder can assign that class's package-level view fields and
 * call its onClick directly, which works because both classes share a package.
 */
public class UserFragment$$ViewBinder<T extends UserFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable row can be recorded on it as soon as it is
    // found; createUnbinder is the hook a subclass can override to supply its own unbinder.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every clickable row, so one lookup serves the cast into the field, the unbinder
    // slot and the listener.
    View view;
    // findRequiredView fails with the quoted description if the id is missing from source, and
    // castView fails the same way if the view is not the field's type, so a layout mismatch
    // surfaces here at bind time rather than as a null later.
    target.tv_username = finder.castView(finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'"), R.id.tv_username, "field 'tv_username'");
    target.tv_grade = finder.castView(finder.findRequiredView(source, R.id.tv_grade, "field 'tv_grade'"), R.id.tv_grade, "field 'tv_grade'");
    target.iv_erweima = finder.castView(finder.findRequiredView(source, R.id.iv_erweima, "field 'iv_erweima'"), R.id.iv_erweima, "field 'iv_erweima'");
    target.iv_buy = finder.castView(finder.findRequiredView(source, R.id.iv_buy, "field 'iv_buy'"), R.id.iv_buy, "field 'iv_buy'");
    target.iv_deliver = finder.castView(finder.findRequiredView(source, R.id.iv_deliver, "field 'iv_deliver'"), R.id.iv_deliver, "field 'iv_deliver'");
    target.iv_collect = finder.castView(finder.findRequiredView(source, R.id.iv_collect, "field 'iv_collect'"), R.id.iv_collect, "field 'iv_collect'");
    target.iv_cancel = finder.castView(finder.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel'"), R.id.iv_cancel, "field 'iv_cancel'");
    // For clickable rows the description names both the field and onClick, so an error message
    // points at both bindings that depend on this id.
    view = finder.findRequiredView(source, R.id.rl_buy, "field 'rl_buy' and method 'onClick'");
    target.rl_buy = finder.castView(view, R.id.rl_buy, "field 'rl_buy'");
    // Kept so unbind can remove the listener; by then the field on target is already null, so this
    // slot is the only remaining reference to the row.
    unbinder.buyRow = view;
    // The listener captures target, hence the final parameter; a tap calls target.onClick with the
    // row itself, so onClick can tell rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_deliver, "field 'rl_deliver' and method 'onClick'");
    target.rl_deliver = finder.castView(view, R.id.rl_deliver, "field 'rl_deliver'");
    unbinder.deliverRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_collect, "field 'rl_collect' and method 'onClick'");
    target.rl_collect = finder.castView(view, R.id.rl_collect, "field 'rl_collect'");
    unbinder.collectRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_cancel, "field 'rl_cancel' and method 'onClick'");
    target.rl_cancel = finder.castView(view, R.id.rl_cancel, "field 'rl_cancel'");
    unbinder.cancelRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the four order rows above; every row from here to my_pioneer_rl differs only
    // in id, field and unbinder slot.
    view = finder.findRequiredView(source, R.id.my_money_rl, "field 'my_money_rl' and method 'onClick'");
    target.my_money_rl = finder.castView(view, R.id.my_money_rl, "field 'my_money_rl'");
    unbinder.moneyRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_distribution_rl, "field 'my_distribution_rl' and method 'onClick'");
    target.my_distribution_rl = finder.castView(view, R.id.my_distribution_rl, "field 'my_distribution_rl'");
    unbinder.distributionRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_need_rl, "field 'my_need_rl' and method 'onClick'");
    target.my_need_rl = finder.castView(view, R.id.my_need_rl, "field 'my_need_rl'");
    unbinder.needRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_order_rl, "field 'my_order_rl' and method 'onClick'");
    target.my_order_rl = finder.castView(view, R.id.my_order_rl, "field 'my_order_rl'");
    unbinder.orderRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_address_rl, "field 'my_address_rl' and method 'onClick'");
    target.my_address_rl = finder.castView(view, R.id.my_address_rl, "field 'my_address_rl'");
    unbinder.addressRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_trade_rl, "field 'my_trade_rl' and method 'onClick'");
    target.my_trade_rl = finder.castView(view, R.id.my_trade_rl, "field 'my_trade_rl'");
    unbinder.tradeRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_apply_rl, "field 'my_apply_rl' and method 'onClick'");
    target.my_apply_rl = finder.castView(view, R.id.my_apply_rl, "field 'my_apply_rl'");
    unbinder.applyRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_exit_rl, "field 'my_exit_rl' and method 'onClick'");
    target.my_exit_rl = finder.castView(view, R.id.my_exit_rl, "field 'my_exit_rl'");
    unbinder.exitRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_extension_rl, "field 'my_extension_rl' and method 'onClick'");
    target.my_extension_rl = finder.castView(view, R.id.my_extension_rl, "field 'my_extension_rl'");
    unbinder.extensionRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_pioneer_rl, "field 'my_pioneer_rl' and method 'onClick'");
    target.my_pioneer_rl = finder.castView(view, R.id.my_pioneer_rl, "field 'my_pioneer_rl'");
    unbinder.pioneerRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener, so it has no unbinder slot; the fragment attaches its own refresh
    // listeners once binding is done.
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  /**
   * Called once per bind, so each bind gets a fresh unbinder tied to that target.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  /**
   * Holds target plus the fourteen row views whose listeners need removing; views without
   * listeners are reached only through target's fields.
   */
  protected static class FragmentUnbinder<T extends UserFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind finishes; null afterwards marks the bindings as
     * cleared.
     */
    private T target;

    /**
     * Package-private so bind can assign each row slot directly; bind fills all of them before
     * returning the unbinder, and unbind relies on none being null.
     */
    View buyRow;

    View deliverRow;

    View collectRow;

    View cancelRow;

    View moneyRow;

    View distributionRow;

    View needRow;

    View orderRow;

    View addressRow;

    View tradeRow;

    View applyRow;

    View exitRow;

    View extensionRow;

    View pioneerRow;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // After the first unbind target is null, so this check turns a repeated call into a clear
      // error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_username = null;
      target.tv_grade = null;
      target.iv_erweima = null;
      target.iv_buy = null;
      target.iv_deliver = null;
      target.iv_collect = null;
      target.iv_cancel = null;
      target.rl_buy = null;
      target.rl_deliver = null;
      target.rl_collect = null;
      target.rl_cancel = null;
      target.my_money_rl = null;
      target.my_distribution_rl = null;
      target.my_need_rl = null;
      target.my_order_rl = null;
      target.my_address_rl = null;
      target.my_trade_rl = null;
      target.my_apply_rl = null;
      target.my_exit_rl = null;
      target.my_extension_rl = null;
      target.my_pioneer_rl = null;
      target.refreshLayout = null;

      // Removing the listeners drops the anonymous listeners, each of which holds target, so the
      // row views no longer keep the fragment reachable.
      buyRow.setOnClickListener(null);
      deliverRow.setOnClickListener(null);
      collectRow.setOnClickListener(null);
      cancelRow.setOnClickListener(null);
      moneyRow.setOnClickListener(null);
      distributionRow.setOnClickListener(null);
      needRow.setOnClickListener(null);
      orderRow.setOnClickListener(null);
      addressRow.setOnClickListener(null);
      tradeRow.setOnClickListener(null);
      applyRow.setOnClickListener(null);
      exitRow.setOnClickListener(null);
      extensionRow.setOnClickListener(null);
      pioneerRow.setOnClickListener(null);
      // Set last so the guard at the top trips on any later call.
      target = null;
    }
  }
}
