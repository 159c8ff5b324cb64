/*
 * Binds the address-editing screen's views. bind looks up each required view by id and casts it
 * into the matching target field. It also routes clicks on the region row and the save button to
 * target.onClick through debouncing listeners. The returned holder keeps the target and those two
 * clickable views, so unbind can null every field and detach both listeners. unbind works once
 * after bind; a second call throws because the target has already been cleared.
 */
package com.velmevik.ui.my.address;

import android.support.annotation.CallSuper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

public class AddAdressActivity$$ViewBinder<T extends AddAdressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createHolder is protected, so a subclass of this binder can supply its own holder. It is
    // made before any lookup so the clickable views can be recorded on it as they are bound.
    AddAdressBindingHolder<T> viewBinding = createHolder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.add_address, "field 'add_address'");
    target.add_address = finder.castView(view, R.id.add_address, "field 'add_address'");
    view = finder.findRequiredView(source, R.id.add_phone, "field 'add_phone'");
    target.add_phone = finder.castView(view, R.id.add_phone, "field 'add_phone'");
    view = finder.findRequiredView(source, R.id.add_username, "field 'add_username'");
    target.add_username = finder.castView(view, R.id.add_username, "field 'add_username'");
    view = finder.findRequiredView(source, R.id.add_address_detial, "field 'add_address_detial'");
    target.add_address_detial = finder.castView(view, R.id.add_address_detial, "field 'add_address_detial'");
    view = finder.findRequiredView(source, R.id.add_address_code, "field 'add_address_code'");
    target.add_address_code = finder.castView(view, R.id.add_address_code, "field 'add_address_code'");
    // This view is both stored in rl_add_address and used as a click source, so the description
    // names the field and the method for the error reported if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.rl_add_address, "field 'rl_add_address' and method 'onClick'");
    target.rl_add_address = finder.castView(view, R.id.rl_add_address, "field 'rl_add_address'");
    // The holder keeps its own reference because unbind nulls target.rl_add_address before
    // detaching the listener.
    viewBinding.addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save_address, "field 'btn_save_address' and method 'onClick'");
    target.btn_save_address = finder.castView(view, R.id.btn_save_address, "field 'btn_save_address'");
    viewBinding.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return viewBinding;
  }

  protected AddAdressBindingHolder<T> createHolder(T target) {
    return new AddAdressBindingHolder<T>(target);
  }

  protected static class AddAdressBindingHolder<T extends AddAdressActivity> implements Unbinder {
    private T target;

    View addressView;

    View saveView;

    protected AddAdressBindingHolder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here, since the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.toolbar = null;
      target.add_address = null;
      target.add_phone = null;
      target.add_username = null;
      target.add_address_detial = null;
      target.add_address_code = null;
      target.rl_add_address = null;
      target.btn_save_address = null;

      addressView.setOnClickListener(null);
      addressView = null;
      saveView.setOnClickListener(null);
      saveView = null;

      this.target = null;
    }
  }
}
