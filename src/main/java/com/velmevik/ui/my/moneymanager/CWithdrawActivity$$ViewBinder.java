/*
 * Binds CWithdrawActivity to its layout: the toolbar, the two input fields, the save button and a
 * layout container are looked up by id and stored in the activity. Only the save button gets a
 * click listener, which forwards to onClick. The returned holder keeps just that button so that
 * unbind can detach its listener, and unbind may run only once.
 */
package com.velmevik.ui.my.moneymanager;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

public class CWithdrawActivity$$ViewBinder<T extends CWithdrawActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    CWithdrawActivity$$ViewBinder.ViewHolder<T> viewHolder = createHolder(target);
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.wd_money_iv = finder.castView(finder.findRequiredView(source, R.id.wd_money_iv, "field 'wd_money_iv'"), R.id.wd_money_iv, "field 'wd_money_iv'");
    target.wd_account_iv = finder.castView(finder.findRequiredView(source, R.id.wd_account_iv, "field 'wd_account_iv'"), R.id.wd_account_iv, "field 'wd_account_iv'");
    View view;
    // The same view is both stored in the field and kept in the holder, so unbind can reach the
    // listener after the activity has moved on.
    view = finder.findRequiredView(source, R.id.btn_wd_save, "field 'btn_wd_save' and method 'onClick'");
    target.btn_wd_save = finder.castView(view, R.id.btn_wd_save, "field 'btn_wd_save'");
    viewHolder.saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    // The container stored in pop is found under the edit_main id; the field name and id differ,
    // so a change to either must keep this pairing.
    target.pop = finder.castView(finder.findRequiredView(source, R.id.edit_main, "field 'pop'"), R.id.edit_main, "field 'pop'");
    return viewHolder;
  }

  protected CWithdrawActivity$$ViewBinder.ViewHolder<T> createHolder(T target) {
    return new CWithdrawActivity$$ViewBinder.ViewHolder<>(target);
  }

  protected static class ViewHolder<T extends CWithdrawActivity> implements Unbinder {
    private T target;

    View saveButtonView;

    protected ViewHolder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second unbind throws because target is already null; the listener is cleared before the
      // reference is dropped.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      saveButtonView.setOnClickListener(null);
      saveButtonView = null;
      target = null;
    }
  }
}
