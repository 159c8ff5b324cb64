/*
 * Connects the views of ExternalActivity's layout to the activity's fields and sends clicks on the
 * pay-type row and the save button to the activity's onClick. bind looks up each required view by
 * id in the source and casts it into the matching target field. For the two clickable views it
 * also records the view in a holder and installs a debouncing click listener. The returned holder
 * is the Unbinder: its unbind removes those two listeners and drops its references, and a second
 * call throws.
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

public class ExternalActivity$$ViewBinder<T extends ExternalActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder is created first so each clickable view can be recorded in it as soon as it is
    // bound.
    ExternalActivity$$ViewBinder.BindingHolder<T> holder = createHolder(target);
    View view;
    // The local view is reused because the same view is both cast into the field and given a
    // listener; the description string names the field and method in the error ButterKnife raises
    // when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.wd_payType_rl, "field 'wd_payType_rl' and method 'onClick'");
    target.wd_payType_rl = finder.castView(view, R.id.wd_payType_rl, "field 'wd_payType_rl'");
    holder.payTypeView = view;
    // ButterKnife's debouncing listener ignores a tap that arrives before the previous one has
    // been handled, so rapid double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.wd_money_iv = finder.castView(finder.findRequiredView(source, R.id.wd_money_iv, "field 'wd_money_iv'"), R.id.wd_money_iv, "field 'wd_money_iv'");
    target.wd_account_iv = finder.castView(finder.findRequiredView(source, R.id.wd_account_iv, "field 'wd_account_iv'"), R.id.wd_account_iv, "field 'wd_account_iv'");
    target.wd_payType_tv = finder.castView(finder.findRequiredView(source, R.id.wd_payType_tv, "field 'wd_payType_tv'"), R.id.wd_payType_tv, "field 'wd_payType_tv'");
    view = finder.findRequiredView(source, R.id.btn_wd_save, "field 'btn_wd_save' and method 'onClick'");
    target.btn_wd_save = finder.castView(view, R.id.btn_wd_save, "field 'btn_wd_save'");
    holder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit_main container is stored under the field name pop; the activity uses it as the
    // anchor for its confirmation popup.
    target.pop = finder.castView(finder.findRequiredView(source, R.id.edit_main, "field 'pop'"), R.id.edit_main, "field 'pop'");
    return holder;
  }

  /**
   * Protected factory so a subclass binder can supply its own holder type.
   */
  protected ExternalActivity$$ViewBinder.BindingHolder<T> createHolder(T target) {
    return new ExternalActivity$$ViewBinder.BindingHolder<T>(target);
  }

  /**
   * Keeps the target only so that unbind can tell whether it has already run.
   */
  protected static class BindingHolder<T extends ExternalActivity> implements Unbinder {
    private T target;

    View payTypeView;

    View saveView;

    protected BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // target is nulled at the end of unbind, so this guard makes a second call fail instead of
      // dereferencing the already nulled views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Removing the listeners releases the anonymous listeners, which hold a reference to the
      // activity.
      payTypeView.setOnClickListener(null);
      payTypeView = null;
      saveView.setOnClickListener(null);
      saveView = null;
      target = null;
    }
  }
}
