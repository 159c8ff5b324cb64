/*
 * Binds the wallet screen's views into a MoneyManagerActivity and returns an Unbinder that later
 * undoes the click wiring. bind looks up each required view by resource id in the source and casts
 * it into the matching target field. For the five tappable rows it also installs a
 * DebouncingOnClickListener that forwards to target.onClick, and it records each row on the
 * unbinder. unbind detaches those five listeners and drops the references, and it may run only
 * once.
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

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("ALL")
public class MoneyManagerActivity$$ViewBinder<T extends MoneyManagerActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(
      Finder finder,
      final T target,
      Object source) {
    // The unbinder is created before any lookups so each clickable row can be recorded on it as
    // soon as it is found. createUnbinder is the hook a subclass can override to supply its own
    // unbinder.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails rather than returning null when the id is missing, and the
    // description string names the field in that error. castView then casts the view to the
    // field's declared type.
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.my_cash_rl, "field 'my_cash_rl' and method 'onClick'");
    target.my_cash_rl = finder.castView(view, R.id.my_cash_rl, "field 'my_cash_rl'");
    // Keeping the raw view here is what lets unbind clear its listener later. The same find, cast,
    // record and listen sequence repeats for each of the five rows.
    unbinder.cashView = view;
    // All five rows share target.onClick, which dispatches on the view id. The debouncing wrapper
    // drops rapid repeat clicks so one burst of taps starts a single screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_change_rl, "field 'my_change_rl' and method 'onClick'");
    target.my_change_rl = finder.castView(view, R.id.my_change_rl, "field 'my_change_rl'");
    unbinder.changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_envelopes_rl, "field 'my_envelopes_rl' and method 'onClick'");
    target.my_envelopes_rl = finder.castView(view, R.id.my_envelopes_rl, "field 'my_envelopes_rl'");
    unbinder.envelopesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_complete_rl, "field 'my_complete_rl' and method 'onClick'");
    target.my_complete_rl = finder.castView(view, R.id.my_complete_rl, "field 'my_complete_rl'");
    unbinder.completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_shengling_rl, "field 'my_shengling_rl' and method 'onClick'");
    target.my_shengling_rl = finder.castView(view, R.id.my_shengling_rl, "field 'my_shengling_rl'");
    unbinder.shenglingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The value labels and the refresh layout get no listeners, so the unbinder keeps no reference
    // to them and unbind leaves them alone.
    target.tv_cash_value = finder.castView(finder.findRequiredView(source, R.id.tv_cash_value, "field 'tv_cash_value'"), R.id.tv_cash_value, "field 'tv_cash_value'");
    target.tv_change_value = finder.castView(finder.findRequiredView(source, R.id.tv_change_value, "field 'tv_change_value'"), R.id.tv_change_value, "field 'tv_change_value'");
    target.tv_envelopes_value = finder.castView(finder.findRequiredView(source, R.id.tv_envelopes_value, "field 'tv_envelopes_value'"), R.id.tv_envelopes_value, "field 'tv_envelopes_value'");
    target.tv_complete_value = finder.castView(finder.findRequiredView(source, R.id.tv_complete_value, "field 'tv_complete_value'"), R.id.tv_complete_value, "field 'tv_complete_value'");
    target.tv_shengling_value = finder.castView(finder.findRequiredView(source, R.id.tv_shengling_value, "field 'tv_shengling_value'"), R.id.tv_shengling_value, "field 'tv_shengling_value'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  /**
   * Holds only the views that received listeners, plus the target that serves as a bound or
   * unbound flag.
   */
  protected static class ViewUnbinder<T extends MoneyManagerActivity> implements Unbinder {
    private T target;

    View cashView;

    View changeView;

    View envelopesView;

    View completeView;

    View shenglingView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // target is nulled last in this method, so a non-null target means the bindings are still
      // live and a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Each listener is removed before its reference is dropped, because the anonymous listener
      // captures target and would otherwise keep the activity reachable from the view.
      cashView.setOnClickListener(null);
      cashView = null;
      changeView.setOnClickListener(null);
      changeView = null;
      envelopesView.setOnClickListener(null);
      envelopesView = null;
      completeView.setOnClickListener(null);
      completeView = null;
      shenglingView.setOnClickListener(null);
      shenglingView = null;
      target = null;
    }

  }
}
