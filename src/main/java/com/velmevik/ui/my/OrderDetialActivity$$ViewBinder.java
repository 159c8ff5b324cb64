/*
 * Copies views from the order detail layout into the activity's fields and routes taps on the
 * submit row to the activity's onClick. bind looks up each view by its resource id. It fails with
 * an exception naming the field if a view is missing or has the wrong type. It then returns the
 * holder made by newHolder. The holder keeps only the submit row view, so its unbind can detach
 * that one listener. A second call to unbind throws.
 */
package com.velmevik.ui.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

/**
 * The bound T extends OrderDetialActivity lets bind write the activity's package-visible view
 * fields directly, and it also accepts subclasses of that activity.
 */
public class OrderDetialActivity$$ViewBinder<T extends OrderDetialActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The holder is created before any lookup so the click view can be stored in it further down;
    // if a lookup throws, the partly filled holder is never returned to the caller.
    BinderHolder<T> holder = newHolder(target);
    // Every lookup below follows the same two steps: findRequiredView fails when the id is absent
    // from source, and castView fails when the view is not of the field's declared type; the
    // quoted text is the description used in those error messages.
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.tv_state = finder.castView(finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'"), R.id.tv_state, "field 'tv_state'");
    target.tv_username = finder.castView(finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'"), R.id.tv_username, "field 'tv_username'");
    target.tv_phone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'"), R.id.tv_phone, "field 'tv_phone'");
    target.tv_address = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'"), R.id.tv_address, "field 'tv_address'");
    target.tv_preferential = finder.castView(finder.findRequiredView(source, R.id.tv_preferential, "field 'tv_preferential'"), R.id.tv_preferential, "field 'tv_preferential'");
    target.tv_preferential_value = finder.castView(finder.findRequiredView(source, R.id.tv_preferential_value, "field 'tv_preferential_value'"), R.id.tv_preferential_value, "field 'tv_preferential_value'");
    target.tv_total_price_value = finder.castView(finder.findRequiredView(source, R.id.tv_total_price_value, "field 'tv_total_price_value'"), R.id.tv_total_price_value, "field 'tv_total_price_value'");
    target.tv_freight_value = finder.castView(finder.findRequiredView(source, R.id.tv_freight_value, "field 'tv_freight_value'"), R.id.tv_freight_value, "field 'tv_freight_value'");
    target.tv_payments_value = finder.castView(finder.findRequiredView(source, R.id.tv_payments_value, "field 'tv_payments_value'"), R.id.tv_payments_value, "field 'tv_payments_value'");
    target.tv_pay_type_value = finder.castView(finder.findRequiredView(source, R.id.tv_pay_type_value, "field 'tv_pay_type_value'"), R.id.tv_pay_type_value, "field 'tv_pay_type_value'");
    target.tv_order_value = finder.castView(finder.findRequiredView(source, R.id.tv_order_value, "field 'tv_order_value'"), R.id.tv_order_value, "field 'tv_order_value'");
    target.tv_xiadan_time_value = finder.castView(finder.findRequiredView(source, R.id.tv_xiadan_time_value, "field 'tv_xiadan_time_value'"), R.id.tv_xiadan_time_value, "field 'tv_xiadan_time_value'");
    target.tv_fukuan_time_value = finder.castView(finder.findRequiredView(source, R.id.tv_fukuan_time_value, "field 'tv_fukuan_time_value'"), R.id.tv_fukuan_time_value, "field 'tv_fukuan_time_value'");
    target.tv_seller_name = finder.castView(finder.findRequiredView(source, R.id.tv_seller_name, "field 'tv_seller_name'"), R.id.tv_seller_name, "field 'tv_seller_name'");
    target.tv_product_price = finder.castView(finder.findRequiredView(source, R.id.tv_product_price, "field 'tv_product_price'"), R.id.tv_product_price, "field 'tv_product_price'");
    target.tv_number = finder.castView(finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'"), R.id.tv_number, "field 'tv_number'");
    target.tv_submit = finder.castView(finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'"), R.id.tv_submit, "field 'tv_submit'");
    target.img_seller = finder.castView(finder.findRequiredView(source, R.id.img_seller, "field 'img_seller'"), R.id.img_seller, "field 'img_seller'");
    target.rl_state = finder.castView(finder.findRequiredView(source, R.id.rl_state, "field 'rl_state'"), R.id.rl_state, "field 'rl_state'");
    target.rl_wuliu = finder.castView(finder.findRequiredView(source, R.id.rl_wuliu, "field 'rl_wuliu'"), R.id.rl_wuliu, "field 'rl_wuliu'");
    target.rl_address = finder.castView(finder.findRequiredView(source, R.id.rl_address, "field 'rl_address'"), R.id.rl_address, "field 'rl_address'");
    target.rl_goods = finder.castView(finder.findRequiredView(source, R.id.rl_goods, "field 'rl_goods'"), R.id.rl_goods, "field 'rl_goods'");
    target.rl_preferential = finder.castView(finder.findRequiredView(source, R.id.rl_preferential, "field 'rl_preferential'"), R.id.rl_preferential, "field 'rl_preferential'");
    target.rl_total_price = finder.castView(finder.findRequiredView(source, R.id.rl_total_price, "field 'rl_total_price'"), R.id.rl_total_price, "field 'rl_total_price'");
    target.rl_freight = finder.castView(finder.findRequiredView(source, R.id.rl_freight, "field 'rl_freight'"), R.id.rl_freight, "field 'rl_freight'");
    target.rl_pay_type = finder.castView(finder.findRequiredView(source, R.id.rl_pay_type, "field 'rl_pay_type'"), R.id.rl_pay_type, "field 'rl_pay_type'");
    target.rl_payments = finder.castView(finder.findRequiredView(source, R.id.rl_payments, "field 'rl_payments'"), R.id.rl_payments, "field 'rl_payments'");
    target.rl_order = finder.castView(finder.findRequiredView(source, R.id.rl_order, "field 'rl_order'"), R.id.rl_order, "field 'rl_order'");
    target.rl_xiadan_time = finder.castView(finder.findRequiredView(source, R.id.rl_xiadan_time, "field 'rl_xiadan_time'"), R.id.rl_xiadan_time, "field 'rl_xiadan_time'");
    target.rl_fukuan_time = finder.castView(finder.findRequiredView(source, R.id.rl_fukuan_time, "field 'rl_fukuan_time'"), R.id.rl_fukuan_time, "field 'rl_fukuan_time'");
    // The submit row is fetched once into a local so that one instance is stored on the activity,
    // kept in the holder and given the listener.
    View view;
    // The description names both the field and the click method because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.rl_submit, "field 'rl_submit' and method 'onClick'");
    target.rl_submit = finder.castView(view, R.id.rl_submit, "field 'rl_submit'");
    // rootView is the only view the holder tracks, which is why unbind clears exactly this
    // listener and no other.
    holder.rootView = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before the main thread
    // has run its re-enable post, so a fast double tap reaches onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on, and onClick switches on its id.
        target.onClick(p0);
      }
    });
    // The caller keeps this Unbinder to release the click binding later.
    return holder;
  }

  /**
   * bind uses this factory for its holder; because it is protected, a subclass binder can return
   * its own holder type.
   */
  protected BinderHolder<T> newHolder(T target) {
    return new BinderHolder<T>(target);
  }

  /**
   * Unbinder that remembers the target and the submit view; a null target marks that unbind has
   * already run.
   */
  protected static class BinderHolder<T extends OrderDetialActivity> implements Unbinder {
    private T target;

    /**
     * Left package visible so bind can set it after construction.
     */
    View rootView;

    protected BinderHolder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second call fails loudly here instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Detaches the debouncing listener so the view no longer references the activity through it;
      // the activity's view fields keep their references.
      rootView.setOnClickListener(null);
      rootView = null;
      target = null;
    }
  }
}
