/*
 * Binds an IncomeDetialActivity's views to its fields and wires click handling, then returns an
 * unbinder that undoes both. bind looks up each required view by id in source and casts it into
 * the matching target field. For the four notice views it also records the view on the unbinder
 * and sets a debouncing listener that forwards to target.onClick. The unbinder is created first so
 * those records can be stored as binding proceeds. unbind later nulls the target fields, removes
 * the listeners and clears its target, so a second call throws.
 */
package com.velmevik.ui.my.moneymanager;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

public class IncomeDetialActivity$$ViewBinder<T extends IncomeDetialActivity>
    implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target,
      Object source) {
    // The unbinder is made before any lookup so each clickable view can be recorded on it as soon
    // as it is bound.
    IncomeDetialViewUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails if the id is missing from source, and the description string names
    // the field in that error.
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tv_trade_value = finder.castView(finder.findRequiredView(source, R.id.tv_trade_value, "field 'tv_trade_value'"), R.id.tv_trade_value, "field 'tv_trade_value'");
    View view;
    // One lookup serves three uses: the view is cast into the field, recorded on the unbinder and
    // given the click listener.
    view = finder.findRequiredView(source, R.id.tv_trade_notice, "field 'tv_trade_notice' and method 'onClick'");
    target.tv_trade_notice = finder.castView(view, R.id.tv_trade_notice, "field 'tv_trade_notice'");
    unbinder.tradeNoticeView = view;
    // DebouncingOnClickListener delivers clicks through doClick. All four notice listeners call
    // the same target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tv_rebate_value = finder.castView(finder.findRequiredView(source, R.id.tv_rebate_value, "field 'tv_rebate_value'"), R.id.tv_rebate_value, "field 'tv_rebate_value'");
    view = finder.findRequiredView(source, R.id.tv_rebate_notice, "field 'tv_rebate_notice' and method 'onClick'");
    target.tv_rebate_notice = finder.castView(view, R.id.tv_rebate_notice, "field 'tv_rebate_notice'");
    unbinder.rebateNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tv_extract_value = finder.castView(finder.findRequiredView(source, R.id.tv_extract_value, "field 'tv_extract_value'"), R.id.tv_extract_value, "field 'tv_extract_value'");
    view = finder.findRequiredView(source, R.id.tv_extract_notice, "field 'tv_extract_notice' and method 'onClick'");
    target.tv_extract_notice = finder.castView(view, R.id.tv_extract_notice, "field 'tv_extract_notice'");
    unbinder.extractNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tv_zqbaoxiao_value = finder.castView(finder.findRequiredView(source, R.id.tv_zqbaoxiao_value, "field 'tv_zqbaoxiao_value'"), R.id.tv_zqbaoxiao_value, "field 'tv_zqbaoxiao_value'");
    view = finder.findRequiredView(source, R.id.tv_zqbaoxiao_notice, "field 'tv_zqbaoxiao_notice' and method 'onClick'");
    target.tv_zqbaoxiao_notice = finder.castView(view, R.id.tv_zqbaoxiao_notice, "field 'tv_zqbaoxiao_notice'");
    unbinder.zqbaoxiaoNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * This factory is protected, so a subclass binder can return its own unbinder type.
   */
  protected IncomeDetialViewUnbinder<T> createUnbinder(T target) {
    return new IncomeDetialViewUnbinder<T>(target);
  }

  /**
   * Holds the target plus the four views that got listeners, because unbind needs those views to
   * detach the listeners.
   */
  protected static class IncomeDetialViewUnbinder<T extends IncomeDetialActivity> implements Unbinder {
    private T target;

    View tradeNoticeView;

    View rebateNoticeView;

    View extractNoticeView;

    View zqbaoxiaoNoticeView;

    protected IncomeDetialViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A null target marks an unbinder that has already been used, so calling unbind twice throws
      // instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.toolbar = null;
      target.tv_trade_value = null;
      target.tv_trade_notice = null;
      target.tv_rebate_value = null;
      target.tv_rebate_notice = null;
      target.tv_extract_value = null;
      target.tv_extract_notice = null;
      target.tv_zqbaoxiao_value = null;
      target.tv_zqbaoxiao_notice = null;

      // Listeners are removed before the view references are dropped. These fields are filled in
      // by bind, so unbind relies on bind having completed.
      tradeNoticeView.setOnClickListener(null);
      tradeNoticeView = null;

      rebateNoticeView.setOnClickListener(null);
      rebateNoticeView = null;

      extractNoticeView.setOnClickListener(null);
      extractNoticeView = null;

      zqbaoxiaoNoticeView.setOnClickListener(null);
      zqbaoxiaoNoticeView = null;

      // Clearing target last is what makes a repeat call fail the check at the top.
      target = null;
    }
  }
}
