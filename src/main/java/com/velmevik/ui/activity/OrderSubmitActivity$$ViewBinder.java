/*
 * Binds the views of OrderSubmitActivity's layout to its fields, wires two click handlers, and
 * returns an object that undoes all of it. bind looks up each required view by resource id in
 * source through the Finder, casts it to the field's type and assigns it on the target. The
 * rl_address and rl_pay views also get a debouncing listener that forwards to target.onClick, and
 * the unbinder keeps them so their listeners can be removed later. unbind must follow bind and
 * works only once: it nulls every field that bind set, detaches both listeners and drops the
 * target, so a second call throws IllegalStateException.
 */
package com.velmevik.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

/**
 * Generic over T so a subclass of OrderSubmitActivity can reuse these bindings. Every field
 * written here is assigned directly from this class, so none of them can be private in the
 * activity.
 */
public class OrderSubmitActivity$$ViewBinder<T extends OrderSubmitActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the two click views can be recorded on it as they are
    // bound. createUnbinder is protected so a subclass binder can supply its own Unbinder.
    ViewBindingUnbinder<T> viewBinding = createUnbinder(target);

    // findRequiredView fails when the id is absent from source, and castView checks the view
    // against the field's declared type. So every id listed here must exist in the layout with a
    // compatible view class.
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");

    target.tv_youfei_value = finder.castView(finder.findRequiredView(source, R.id.tv_youfei_value, ""), R.id.tv_youfei_value, "");

    target.tv_rebate_xianjin_value = finder.castView(finder.findRequiredView(source, R.id.tv_rebate_xianjin_value, "field 'tv_rebate_xianjin_value'"), R.id.tv_rebate_xianjin_value, "field 'tv_rebate_xianjin_value'");

    target.tv_rebate_zhengqian_value = finder.castView(finder.findRequiredView(source, R.id.tv_rebate_zhengqian_value, "field 'tv_rebate_zhengqian_value'"), R.id.tv_rebate_zhengqian_value, "field 'tv_rebate_zhengqian_value'");

    target.tv_payable_value = finder.castView(finder.findRequiredView(source, R.id.tv_payable_value, "field 'tv_payable_value'"), R.id.tv_payable_value, "field 'tv_payable_value'");

    target.tv_address_value = finder.castView(finder.findRequiredView(source, R.id.tv_address_value, "field 'tv_address_value'"), R.id.tv_address_value, "field 'tv_address_value'");

    target.tv_hongbao_value = finder.castView(finder.findRequiredView(source, R.id.tv_hongbao_value, "field 'tv_hongbao_value'"), R.id.tv_hongbao_value, "field 'tv_hongbao_value'");

    target.tv_xianjin_value = finder.castView(finder.findRequiredView(source, R.id.tv_xianjin_value, "field 'tv_xianjin_value'"), R.id.tv_xianjin_value, "field 'tv_xianjin_value'");

    target.tv_lingqian_value = finder.castView(finder.findRequiredView(source, R.id.tv_lingqian_value, "field 'tv_lingqian_value'"), R.id.tv_lingqian_value, "field 'tv_lingqian_value'");

    target.tv_zengqian_value = finder.castView(finder.findRequiredView(source, R.id.tv_zengqian_value, "field 'tv_zengqian_value'"), R.id.tv_zengqian_value, "field 'tv_zengqian_value'");

    target.tv_jianglihongbao_value = finder.castView(finder.findRequiredView(source, R.id.tv_jianglihongbao_value, "field 'tv_jianglihongbao_value'"), R.id.tv_jianglihongbao_value, "field 'tv_jianglihongbao_value'");

    target.tv_canyu_lingqian_value = finder.castView(finder.findRequiredView(source, R.id.tv_canyu_lingqian_value, "field 'tv_canyu_lingqian_value'"), R.id.tv_canyu_lingqian_value, "field 'tv_canyu_lingqian_value'");

    target.tv_canyu_xianjin_value = finder.castView(finder.findRequiredView(source, R.id.tv_canyu_xianjin_value, "field 'tv_canyu_xianjin_value'"), R.id.tv_canyu_xianjin_value, "field 'tv_canyu_xianjin_value'");

    target.tv_canyu_zhengqian_value = finder.castView(finder.findRequiredView(source, R.id.tv_canyu_zhengqian_value, "field 'tv_canyu_zhengqian_value'"), R.id.tv_canyu_zhengqian_value, "field 'tv_canyu_zhengqian_value'");

    target.tv_rebate_lingqian = finder.castView(finder.findRequiredView(source, R.id.tv_rebate_lingqian, "field 'tv_rebate_lingqian'"), R.id.tv_rebate_lingqian, "field 'tv_rebate_lingqian'");

    target.tv_rebate_lingqian_value = finder.castView(finder.findRequiredView(source, R.id.tv_rebate_lingqian_value, "field 'tv_rebate_lingqian_value'"), R.id.tv_rebate_lingqian_value, "field 'tv_rebate_lingqian_value'");

    target.tv_payable = finder.castView(finder.findRequiredView(source, R.id.tv_payable, "field 'tv_payable'"), R.id.tv_payable, "field 'tv_payable'");

    target.tv_rebate_xianjin = finder.castView(finder.findRequiredView(source, R.id.tv_rebate_xianjin, "field 'tv_rebate_xianjin'"), R.id.tv_rebate_xianjin, "field 'tv_rebate_xianjin'");

    target.tv_rebate_zhengqian = finder.castView(finder.findRequiredView(source, R.id.tv_rebate_zhengqian, "field 'tv_rebate_zhengqian'"), R.id.tv_rebate_zhengqian, "field 'tv_rebate_zhengqian'");

    target.tv_leave_value = finder.castView(finder.findRequiredView(source, R.id.tv_leave_value, "field 'tv_leave_value'"), R.id.tv_leave_value, "field 'tv_leave_value'");

    // One View variable is reused for the two views that need both a field and a listener, because
    // each found view is stored on the target, stored on the unbinder and given the listener.
    View view;

    // The description names both the field and the method, because a missing rl_address would
    // break both bindings.
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rl_address' and method 'onClick'");
    target.rl_address = finder.castView(view, R.id.rl_address, "field 'rl_address'");

    // Kept on the unbinder so unbind can detach the listener from this exact view after the
    // target's field has been nulled.
    viewBinding.addressClickView = view;

    // DebouncingOnClickListener ignores a repeat click until its posted reset runs on the main
    // thread, so a quick double tap reaches onClick once. The view is passed through so onClick
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    view = finder.findRequiredView(source, R.id.rl_pay, "field 'rl_pay' and method 'onClick'");
    target.rl_pay = finder.castView(view, R.id.rl_pay, "field 'rl_pay'");

    // Same pattern as rl_address. Both clicks end in the activity's single onClick, which tells
    // them apart by view id.
    viewBinding.payClickView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    target.rl_hongbao = finder.castView(finder.findRequiredView(source, R.id.rl_hongbao, "field 'rl_hongbao'"), R.id.rl_hongbao, "field 'rl_hongbao'");

    target.rl_youfei = finder.castView(finder.findRequiredView(source, R.id.rl_youfei, ""), R.id.rl_youfei, "");

    target.rl_rebate_zhengqian = finder.castView(finder.findRequiredView(source, R.id.rl_rebate_zhengqian, "field 'rl_rebate_zhengqian'"), R.id.rl_rebate_zhengqian, "field 'rl_rebate_zhengqian'");

    target.rl_rebate_xianjin = finder.castView(finder.findRequiredView(source, R.id.rl_rebate_xianjin, "field 'rl_rebate_xianjin'"), R.id.rl_rebate_xianjin, "field 'rl_rebate_xianjin'");

    target.rl_xianjin = finder.castView(finder.findRequiredView(source, R.id.rl_xianjin, "field 'rl_xianjin'"), R.id.rl_xianjin, "field 'rl_xianjin'");

    target.rl_lingqian = finder.castView(finder.findRequiredView(source, R.id.rl_lingqian, "field 'rl_lingqian'"), R.id.rl_lingqian, "field 'rl_lingqian'");

    target.rl_zengqian = finder.castView(finder.findRequiredView(source, R.id.rl_zengqian, "field 'rl_zengqian'"), R.id.rl_zengqian, "field 'rl_zengqian'");

    target.rl_jianglihongbao = finder.castView(finder.findRequiredView(source, R.id.rl_jianglihongbao, "field 'rl_jianglihongbao'"), R.id.rl_jianglihongbao, "field 'rl_jianglihongbao'");

    target.rl_canyu_lingqian = finder.castView(finder.findRequiredView(source, R.id.rl_canyu_lingqian, "field 'rl_canyu_lingqian'"), R.id.rl_canyu_lingqian, "field 'rl_canyu_lingqian'");

    target.rl_canyu_xianjin = finder.castView(finder.findRequiredView(source, R.id.rl_canyu_xianjin, "field 'rl_canyu_xianjin'"), R.id.rl_canyu_xianjin, "field 'rl_canyu_xianjin'");

    target.rl_canyu_zhengqian = finder.castView(finder.findRequiredView(source, R.id.rl_canyu_zhengqian, "field 'rl_canyu_zhengqian'"), R.id.rl_canyu_zhengqian, "field 'rl_canyu_zhengqian'");

    target.rl_rebate_lingqian = finder.castView(finder.findRequiredView(source, R.id.rl_rebate_lingqian, "field 'rl_rebate_lingqian'"), R.id.rl_rebate_lingqian, "field 'rl_rebate_lingqian'");

    target.rv_order = finder.castView(finder.findRequiredView(source, R.id.rv_order, "field 'rv_order'"), R.id.rv_order, "field 'rv_order'");

    // The caller must keep this object to call unbind later, since it is the only holder of the
    // two click views.
    return viewBinding;
  }

  /**
   * Overridable factory. It receives the target that unbind will later clear.
   */
  protected ViewBindingUnbinder<T> createUnbinder(T target) {
    return new ViewBindingUnbinder<T>(target);
  }

  /**
   * Holds the target and the two click views between bind and unbind. A null target also serves as
   * the already-unbound flag.
   */
  protected static class ViewBindingUnbinder<T extends OrderSubmitActivity> implements Unbinder {
    private T target;

    View addressClickView;

    View payClickView;

    protected ViewBindingUnbinder(T target) {
      this.target = target;
    }

    public void unbind() {
      // A null target means unbind already ran, because the last step below clears it. A second
      // call therefore fails here and not partway through the nulling.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

      this.target.toolbar = null;

      this.target.tv_youfei_value = null;

      this.target.tv_rebate_xianjin_value = null;

      this.target.tv_rebate_zhengqian_value = null;

      this.target.tv_payable_value = null;

      this.target.tv_address_value = null;

      this.target.tv_hongbao_value = null;

      this.target.tv_xianjin_value = null;

      this.target.tv_lingqian_value = null;

      this.target.tv_zengqian_value = null;

      this.target.tv_jianglihongbao_value = null;

      this.target.tv_canyu_lingqian_value = null;

      this.target.tv_canyu_xianjin_value = null;

      this.target.tv_canyu_zhengqian_value = null;

      this.target.tv_rebate_lingqian = null;

      this.target.tv_rebate_lingqian_value = null;

      this.target.tv_payable = null;

      this.target.tv_rebate_xianjin = null;

      this.target.tv_rebate_zhengqian = null;

      this.target.tv_leave_value = null;

      // The field is nulled and the listener is removed from the stored view, so the view stops
      // holding the anonymous listener, which captures target.
      this.target.rl_address = null;
      this.addressClickView.setOnClickListener(null);
      this.addressClickView = null;

      this.target.rl_pay = null;
      this.payClickView.setOnClickListener(null);
      this.payClickView = null;

      this.target.rl_hongbao = null;

      this.target.rl_youfei = null;

      this.target.rl_rebate_zhengqian = null;

      this.target.rl_rebate_xianjin = null;

      this.target.rl_xianjin = null;

      this.target.rl_lingqian = null;

      this.target.rl_zengqian = null;

      this.target.rl_jianglihongbao = null;

      this.target.rl_canyu_lingqian = null;

      this.target.rl_canyu_xianjin = null;

      this.target.rl_canyu_zhengqian = null;

      this.target.rl_rebate_lingqian = null;

      this.target.rv_order = null;

      // Cleared last, so the guard above trips only after a complete unbind.
      this.target = null;
    }
  }
}
