/*
 * Wires the trade screen's views and click handling by hand, in the form the ButterKnife library's
 * generated binders take. bind looks up the toolbar and four row layouts from the source, assigns
 * them to the activity's fields, and routes clicks on the four rows to the activity's onClick.
 * Each clickable view is also recorded in a BindingHolder, which is returned as the Unbinder.
 * Calling unbind on it detaches those listeners and drops the references. The holder can be
 * unbound only once.
 */
package com.velmevik.ui.my.trade;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

public class TradeActivity$$ViewBinder<T extends TradeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The holder is created before any lookup so that each clickable view can be stored in it as
    // soon as it is found.
    BindingHolder<T> holder = createHolder(target);
    View view;
    // findRequiredView fails if the id is absent from the source, and it uses the description
    // string in the error it reports.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.my_goodupload_rl, "field 'my_goodupload_rl' and method 'onClick'");
    target.my_goodupload_rl = finder.castView(view, R.id.my_goodupload_rl, "field 'my_goodupload_rl'");
    // The row view is kept so that unbind can later remove the listener installed on the next
    // line.
    holder.goodUploadView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap starts one
    // screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.my_goodManager_rl, "field 'my_goodManager_rl' and method 'onClick'");
    target.my_goodManager_rl = finder.castView(view, R.id.my_goodManager_rl, "field 'my_goodManager_rl'");
    holder.goodManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.my_sale_rl, "field 'my_sale_rl' and method 'onClick'");
    target.my_sale_rl = finder.castView(view, R.id.my_sale_rl, "field 'my_sale_rl'");
    holder.saleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.my_freight_rl, "field 'my_freight_rl' and method 'onClick'");
    target.my_freight_rl = finder.castView(view, R.id.my_freight_rl, "field 'my_freight_rl'");
    holder.freightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The caller owns this holder and must call unbind on it to release the activity.
    return holder;
  }

  protected BindingHolder<T> createHolder(T target) {
    return new BindingHolder<T>(target);
  }

  /** Holds the target and the views that received click listeners. */
  protected static class BindingHolder<T extends TradeActivity> implements Unbinder {
    private T target;

    View goodUploadView;
    View goodManagerView;
    View saleView;
    View freightView;

    protected BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A null target marks a holder that has already been unbound, so a second call throws
      // instead of hitting the nulled views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      goodUploadView.setOnClickListener(null);
      goodUploadView = null;
      goodManagerView.setOnClickListener(null);
      goodManagerView = null;
      saleView.setOnClickListener(null);
      saleView = null;
      freightView.setOnClickListener(null);
      freightView = null;
      // The target is cleared last, so it is still non-null if any of the listener removals above
      // throws.
      target = null;
    }
  }
}
