/*
 * Binds an EnvelopesActivity's layout views to its fields and wires seven of them to the
 * activity's onClick, returning an Unbinder that can later detach those listeners. bind looks up
 * each required view by id through the Finder and casts it into the target's field. For each
 * clickable view it also records that view in the unbinder and installs a debouncing listener that
 * forwards to target.onClick. createUnbinder chooses which unbinder instance bind fills, and that
 * unbinder's unbind may run only once.
 */
package com.velmevik.ui.my.moneymanager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

public class EnvelopesActivity$$ViewBinder<T extends EnvelopesActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target,
      Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as soon as it is found.
    EnvelopesViewUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every clickable id: the view is looked up once, then cast into the field, stored
    // in the unbinder and given its listener.
    View view;
    // findRequiredView fails with the given description when the id is absent from the source, so
    // every listed view must exist in the layout.
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tv_platform_value = finder.castView(finder.findRequiredView(source, R.id.tv_platform_value, "field 'tv_platform_value'"), R.id.tv_platform_value, "field 'tv_platform_value'");
    view = finder.findRequiredView(source, R.id.tv_platform_notice, "field 'tv_platform_notice' and method 'onClick'");
    target.tv_platform_notice = finder.castView(view, R.id.tv_platform_notice, "field 'tv_platform_notice'");
    unbinder.platformNoticeView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so one tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        // All seven listeners call the same onClick, and the activity tells them apart by the
        // clicked view's id.
        target.onClick(clicked);
      }
    });
    target.tv_rebate_value = finder.castView(finder.findRequiredView(source, R.id.tv_rebate_value, "field 'tv_rebate_value'"), R.id.tv_rebate_value, "field 'tv_rebate_value'");
    view = finder.findRequiredView(source, R.id.tv_rebate_notice, "field 'tv_rebate_notice' and method 'onClick'");
    target.tv_rebate_notice = finder.castView(view, R.id.tv_rebate_notice, "field 'tv_rebate_notice'");
    unbinder.rebateNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_sale_value = finder.castView(finder.findRequiredView(source, R.id.tv_sale_value, "field 'tv_sale_value'"), R.id.tv_sale_value, "field 'tv_sale_value'");
    view = finder.findRequiredView(source, R.id.tv_sale_notice, "field 'tv_sale_notice' and method 'onClick'");
    target.tv_sale_notice = finder.castView(view, R.id.tv_sale_notice, "field 'tv_sale_notice'");
    unbinder.saleNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.my_transfer_tv, "field 'my_transfer_tv' and method 'onClick'");
    target.my_transfer_tv = finder.castView(view, R.id.my_transfer_tv, "field 'my_transfer_tv'");
    unbinder.myTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_transfer_notice, "field 'tv_transfer_notice' and method 'onClick'");
    target.tv_transfer_notice = finder.castView(view, R.id.tv_transfer_notice, "field 'tv_transfer_notice'");
    unbinder.transferNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tv_hongbao_* and hongbao_* are separate ids, and their clickable views are kept in
    // hongbaoTvNoticeView and hongbaoNoticeView respectively.
    target.tv_hongbao_value = finder.castView(finder.findRequiredView(source, R.id.tv_hongbao_value, "field 'tv_hongbao_value'"), R.id.tv_hongbao_value, "field 'tv_hongbao_value'");
    view = finder.findRequiredView(source, R.id.tv_hongbao_notice, "field 'tv_hongbao_notice' and method 'onClick'");
    target.tv_hongbao_notice = finder.castView(view, R.id.tv_hongbao_notice, "field 'tv_hongbao_notice'");
    unbinder.hongbaoTvNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.hongbao_value = finder.castView(finder.findRequiredView(source, R.id.hongbao_value, "field 'hongbao_value'"), R.id.hongbao_value, "field 'hongbao_value'");
    view = finder.findRequiredView(source, R.id.hongbao_notice, "field 'hongbao_notice' and method 'onClick'");
    target.hongbao_notice = finder.castView(view, R.id.hongbao_notice, "field 'hongbao_notice'");
    unbinder.hongbaoNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook. An override must return an unbinder whose view fields bind can assign.
   */
  protected EnvelopesViewUnbinder<T> createUnbinder(T target) {
    return new EnvelopesViewUnbinder<T>(target);
  }

  /**
   * Holds just enough state to undo the listeners that bind installed: the target plus the seven
   * clickable views.
   */
  protected static class EnvelopesViewUnbinder<T extends EnvelopesActivity> implements Unbinder {
    /**
     * Doubles as the bound flag: it is non-null from construction and null once unbind has run.
     */
    private T target;

    View platformNoticeView;

    View rebateNoticeView;

    View saleNoticeView;

    View myTransferView;

    View transferNoticeView;

    View hongbaoTvNoticeView;

    View hongbaoNoticeView;

    protected EnvelopesViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second unbind call fails here instead of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Each listener is removed before its reference is dropped, so the view can no longer call
      // into the activity.
      platformNoticeView.setOnClickListener(null);
      platformNoticeView = null;
      rebateNoticeView.setOnClickListener(null);
      rebateNoticeView = null;
      saleNoticeView.setOnClickListener(null);
      saleNoticeView = null;
      myTransferView.setOnClickListener(null);
      myTransferView = null;
      transferNoticeView.setOnClickListener(null);
      transferNoticeView = null;
      hongbaoTvNoticeView.setOnClickListener(null);
      hongbaoTvNoticeView = null;
      hongbaoNoticeView.setOnClickListener(null);
      hongbaoNoticeView = null;
      // Cleared last, marking the unbind as done. The toolbar and text fields on the target itself
      // are left as they are.
      target = null;
    }

  }
}
