/*
 * Connects a CompleteActivity to its views. bind fetches each required view from source by id and
 * casts it into the matching activity field. Four notice texts and the transfer text are also
 * recorded in the returned binding, and each gets a click listener that forwards to the activity's
 * single onClick. The three value labels get no listener. The returned Unbinder keeps the target
 * until unbind is called.
 */
package com.velmevik.ui.my.moneymanager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class CompleteActivity$$ViewBinder<T extends CompleteActivity> implements ViewBinder<T> {
  /**
   * Views are bound in this fixed order. A missing id makes findRequiredView fail with the quoted
   * description, and every later field stays unset.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    CompleteBinding<T> binding = createBinding(target);

    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    // Value labels are plain display fields, bound without a click listener.
    target.tv_rebate_value = finder.castView(finder.findRequiredView(source, R.id.tv_rebate_value, "field 'tv_rebate_value'"), R.id.tv_rebate_value, "field 'tv_rebate_value'");
    View view;
    // The same looked-up view serves as the activity field, the binding's stored view and the
    // listener host, so all three refer to one instance.
    view = finder.findRequiredView(source, R.id.tv_rebate_notice, "field 'tv_rebate_notice' and method 'onClick'");
    target.tv_rebate_notice = finder.castView(view, R.id.tv_rebate_notice, "field 'tv_rebate_notice'");
    binding.rebateNoticeView = view;
    // Every clickable view forwards to the same onClick, which branches on the view id. The
    // debouncing listener first filters out rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_sale_value = finder.castView(finder.findRequiredView(source, R.id.tv_sale_value, "field 'tv_sale_value'"), R.id.tv_sale_value, "field 'tv_sale_value'");
    view = finder.findRequiredView(source, R.id.tv_sale_notice, "field 'tv_sale_notice' and method 'onClick'");
    target.tv_sale_notice = finder.castView(view, R.id.tv_sale_notice, "field 'tv_sale_notice'");
    binding.saleNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // my_transfer_tv is stored as transferMeView, the only binding field not named after its id.
    view = finder.findRequiredView(source, R.id.my_transfer_tv, "field 'my_transfer_tv' and method 'onClick'");
    target.my_transfer_tv = finder.castView(view, R.id.my_transfer_tv, "field 'my_transfer_tv'");
    binding.transferMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_transfer_notice, "field 'tv_transfer_notice' and method 'onClick'");
    target.tv_transfer_notice = finder.castView(view, R.id.tv_transfer_notice, "field 'tv_transfer_notice'");
    binding.transferNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_baoxiao_value, like the other value labels, takes no listener.
    target.tv_baoxiao_value = finder.castView(finder.findRequiredView(source, R.id.tv_baoxiao_value, "field 'tv_baoxiao_value'"), R.id.tv_baoxiao_value, "field 'tv_baoxiao_value'");
    view = finder.findRequiredView(source, R.id.tv_baoxiao_notice, "field 'tv_baoxiao_notice' and method 'onClick'");
    target.tv_baoxiao_notice = finder.castView(view, R.id.tv_baoxiao_notice, "field 'tv_baoxiao_notice'");
    binding.baoxiaoNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller keeps this binding so it can later release the target through unbind.
    return binding;
  }

  protected CompleteBinding<T> createBinding(T target) {
    return new CompleteBinding<T>(target);
  }

  /**
   * Holds the target and the five clickable views. unbind only clears the target, and a second
   * call throws IllegalStateException.
   */
  protected static class CompleteBinding<T extends CompleteActivity> implements Unbinder {
    private T target;

    View rebateNoticeView;

    View saleNoticeView;

    View transferMeView;

    View transferNoticeView;

    View baoxiaoNoticeView;

    protected CompleteBinding(T target) {
      this.target = target;
    }

    @Override public void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;
    }
  }
}
