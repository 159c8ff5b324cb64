/*
 * Binds InsideActivity's toolbar, pay-type row, amount field, pay-type label, save button and
 * edit_main layout to its fields. Clicks on the pay-type row and the save button go to
 * target.onClick through debouncing listeners. Those two clickable views are also kept on the
 * unbinder, so unbind can detach their listeners after nulling all six target fields. unbind then
 * clears its target, so a second call throws.
 */
package com.velmevik.ui.my.moneymanager;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

public class InsideActivity$$ViewBinder<T extends InsideActivity>
    implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target,
      Object source) {
    InsideViewUnbinder<T> unbinder = createUnbinder(target);
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    View view;
    // The description names both the field and the method because this one lookup feeds the field,
    // the unbinder record and the listener.
    view = finder.findRequiredView(source, R.id.wd_payType_rl, "field 'wd_payType_rl' and method 'onClick'");
    target.wd_payType_rl = finder.castView(view, R.id.wd_payType_rl, "field 'wd_payType_rl'");
    unbinder.payTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.wd_money_iv = finder.castView(finder.findRequiredView(source, R.id.wd_money_iv, "field 'wd_money_iv'"), R.id.wd_money_iv, "field 'wd_money_iv'");
    target.wd_payType_tv = finder.castView(finder.findRequiredView(source, R.id.wd_payType_tv, "field 'wd_payType_tv'"), R.id.wd_payType_tv, "field 'wd_payType_tv'");
    view = finder.findRequiredView(source, R.id.btn_wd_save, "field 'btn_wd_save' and method 'onClick'");
    target.btn_wd_save = finder.castView(view, R.id.btn_wd_save, "field 'btn_wd_save'");
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The field named pop is bound to the view with id edit_main, and the error text uses the
    // field name.
    target.pop = finder.castView(finder.findRequiredView(source, R.id.edit_main, "field 'pop'"), R.id.edit_main, "field 'pop'");
    return unbinder;
  }

  protected InsideViewUnbinder<T> createUnbinder(T target) {
    return new InsideViewUnbinder<T>(target);
  }

  /**
   * Keeps the target and the two clickable views. unbind assumes bind has set both views.
   */
  protected static class InsideViewUnbinder<T extends InsideActivity> implements Unbinder {
    private T target;

    View payTypeView;

    View saveView;

    protected InsideViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A cleared target means unbind already ran, so a repeat call throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.toolbar = null;
      target.wd_payType_rl = null;
      target.wd_money_iv = null;
      target.wd_payType_tv = null;
      target.btn_wd_save = null;
      target.pop = null;

      // Detaching the listeners drops the anonymous listener objects, which hold references to
      // target.
      payTypeView.setOnClickListener(null);
      payTypeView = null;

      saveView.setOnClickListener(null);
      saveView = null;

      target = null;
    }
  }
}
