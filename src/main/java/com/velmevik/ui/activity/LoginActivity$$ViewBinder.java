/*
 * ButterKnife binder for LoginActivity: it finds the two text fields and two buttons by id,
 * assigns them to the activity's fields and attaches a debouncing click listener to each button
 * that forwards to clickBtn. The holder keeps both button views so that unbind can detach those
 * listeners; it does not clear the activity's fields.
 */
package com.velmevik.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    LoginBindingHolder<T> holder = createHolder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_login, "field 'et_login'");
    target.et_login = finder.castView(view, R.id.et_login, "field 'et_login'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'clickBtn'");
    target.btn_login = finder.castView(view, R.id.btn_login, "field 'btn_login'");
    // Kept so unbind can remove this listener later.
    holder.loginButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a double
    // tap calls clickBtn once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBtn(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.btn_reg, "field 'btn_reg' and method 'clickBtn'");
    target.btn_reg = finder.castView(view, R.id.btn_reg, "field 'btn_reg'");
    holder.registerButtonView = view;
    // Both buttons share clickBtn, which tells them apart by view id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBtn(v);
      }
    });

    return holder;
  }

  protected LoginBindingHolder<T> createHolder(T target) {
    return new LoginBindingHolder<>(target);
  }

  protected static class LoginBindingHolder<T extends LoginActivity> implements Unbinder {
    View loginButtonView;
    View registerButtonView;

    private T target;

    protected LoginBindingHolder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Calling unbind twice throws, since the first call nulls target; listeners are detached
      // before the view references are dropped.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      loginButtonView.setOnClickListener(null);
      loginButtonView = null;
      registerButtonView.setOnClickListener(null);
      registerButtonView = null;
      target = null;
    }


  }
}
