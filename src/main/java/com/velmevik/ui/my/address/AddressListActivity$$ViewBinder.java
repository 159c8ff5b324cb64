/*
 * Binds the address list screen. bind casts the toolbar and list into the target's fields and
 * routes clicks on the add button to target.onClick through a debouncing listener. The holder
 * keeps the target and the button so unbind can clear the fields and detach the listener; a second
 * unbind throws.
 */
package com.velmevik.ui.my.address;

import android.support.annotation.CallSuper;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.velmevik.R;

public class AddressListActivity$$ViewBinder<T extends AddressListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    AddressListBindingHolder<T> viewBinding = createHolder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.common_address_list, "field 'common_address_list'");
    target.common_address_list = finder.castView(view, R.id.common_address_list, "field 'common_address_list'");
    // The add button is only a click source with no field, so the holder's reference is the only
    // way unbind can reach it.
    view = finder.findRequiredView(source, R.id.btn_common_add_address, "method 'onClick'");
    viewBinding.addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return viewBinding;
  }

  protected AddressListBindingHolder<T> createHolder(T target) {
    return new AddressListBindingHolder<T>(target);
  }

  protected static class AddressListBindingHolder<T extends AddressListActivity> implements Unbinder {
    private T target;

    View addButtonView;

    protected AddressListBindingHolder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, which makes this check fail on any repeat call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.toolbar = null;
      target.common_address_list = null;

      addButtonView.setOnClickListener(null);
      addButtonView = null;

      this.target = null;
    }
  }
}
