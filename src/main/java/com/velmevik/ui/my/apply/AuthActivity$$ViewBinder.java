/*
 * Binds AuthActivity's views to its fields and sends clicks on three image views and two buttons
 * to its onClick, returning an unbinder that later removes those click listeners. bind looks up
 * each view by id in the source through the Finder and casts it into the matching field of the
 * target. For each clickable view it also stores the view in the unbinder, so unbind can clear
 * that view's listener. A second call to unbind throws, because the first call sets the target to
 * null.
 */
package com.velmevik.ui.my.apply;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

public class AuthActivity$$ViewBinder<T extends AuthActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as it is bound.
    AuthViewUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView treats a missing id as an error described by the given text, so every id
    // bound here must exist in the layout the activity sets.
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.et_name = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'et_name'"), R.id.et_name, "field 'et_name'");
    target.et_card = finder.castView(finder.findRequiredView(source, R.id.et_card, "field 'et_card'"), R.id.et_card, "field 'et_card'");
    target.et_bank = finder.castView(finder.findRequiredView(source, R.id.et_bank, "field 'et_bank'"), R.id.et_bank, "field 'et_bank'");
    target.et_bank_no = finder.castView(finder.findRequiredView(source, R.id.et_bank_no, "field 'et_bank_no'"), R.id.et_bank_no, "field 'et_bank_no'");
    target.et_phone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'"), R.id.et_phone, "field 'et_phone'");
    target.et_nickname = finder.castView(finder.findRequiredView(source, R.id.et_nickname, "field 'et_nickname'"), R.id.et_nickname, "field 'et_nickname'");
    // One local is reused for each clickable view: the view is found once, cast into its field,
    // kept in the unbinder, then given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.my_cardz_iv, "field 'my_cardz_iv' and method 'onClick'");
    target.my_cardz_iv = finder.castView(view, R.id.my_cardz_iv, "field 'my_cardz_iv'");
    unbinder.myCardzView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on a button does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.my_cardf_iv, "field 'my_cardf_iv' and method 'onClick'");
    target.my_cardf_iv = finder.castView(view, R.id.my_cardf_iv, "field 'my_cardf_iv'");
    unbinder.myCardfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.my_head_iv, "field 'my_head_iv' and method 'onClick'");
    target.my_head_iv = finder.castView(view, R.id.my_head_iv, "field 'my_head_iv'");
    unbinder.myHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClick'");
    target.btn_save = finder.castView(view, R.id.btn_save, "field 'btn_save'");
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_del, "field 'btn_del' and method 'onClick'");
    target.btn_del = finder.castView(view, R.id.btn_del, "field 'btn_del'");
    unbinder.delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can override it to return a different unbinder.
   */
  protected AuthViewUnbinder<T> createUnbinder(T target) {
    return new AuthViewUnbinder<T>(target);
  }

  /**
   * Holds the target and the five click-bound views. Only these need clearing, since the other
   * bound fields get no listener.
   */
  protected static class AuthViewUnbinder<T extends com.velmevik.ui.my.apply.AuthActivity> implements Unbinder {
    private T target;

    View myCardzView;

    View myCardfView;

    View myHeadView;

    View saveView;

    View delView;

    protected AuthViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A null target marks an unbinder that has already run, so a second unbind fails here and
      // not on the null views below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      myCardzView.setOnClickListener(null);
      myCardzView = null;
      myCardfView.setOnClickListener(null);
      myCardfView = null;
      myHeadView.setOnClickListener(null);
      myHeadView = null;
      saveView.setOnClickListener(null);
      saveView = null;
      delView.setOnClickListener(null);
      delView = null;
      // Cleared last, so the guard above sees null only after every listener has been removed.
      target = null;
    }
  }
}
