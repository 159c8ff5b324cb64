/*
 * Connects the views of ExtractDetialActivity's layout to its fields and sends clicks on the three
 * notice labels to the activity's onClick. bind looks up every required view by id in the source
 * and casts it into the matching target field. For each notice label it also stores the view in
 * the holder and installs a debouncing listener that calls onClick. The holder is returned as the
 * Unbinder; unbind removes the three listeners, drops the view references, and throws if it is
 * called a second time.
 */
package com.velmevik.ui.my.moneymanager;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

public class ExtractDetialActivity$$ViewBinder<T extends ExtractDetialActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder is created first so each notice view can be recorded in it as soon as it is
    // bound.
    ExtractDetialActivity$$ViewBinder.BindingHolder<T> holder = createHolder(target);
    View view;
    // findRequiredView fails with the description string when the id is absent, so every one of
    // these views must exist in the layout.
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tv_factory_value = finder.castView(finder.findRequiredView(source, R.id.tv_factory_value, "field 'tv_factory_value'"), R.id.tv_factory_value, "field 'tv_factory_value'");
    // The local view is kept because the same view is both cast into its field and given a click
    // listener.
    view = finder.findRequiredView(source, R.id.tv_factory_notice, "field 'tv_factory_notice' and method 'onClick'");
    target.tv_factory_notice = finder.castView(view, R.id.tv_factory_notice, "field 'tv_factory_notice'");
    holder.factoryView = view;
    // The debouncing listener ignores a tap that arrives before the previous one is handled, so a
    // quick double tap opens one detail screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_business_value = finder.castView(finder.findRequiredView(source, R.id.tv_business_value, "field 'tv_business_value'"), R.id.tv_business_value, "field 'tv_business_value'");
    view = finder.findRequiredView(source, R.id.tv_business_notice, "field 'tv_business_notice' and method 'onClick'");
    target.tv_business_notice = finder.castView(view, R.id.tv_business_notice, "field 'tv_business_notice'");
    holder.businessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_member_value = finder.castView(finder.findRequiredView(source, R.id.tv_member_value, "field 'tv_member_value'"), R.id.tv_member_value, "field 'tv_member_value'");
    view = finder.findRequiredView(source, R.id.tv_member_notice, "field 'tv_member_notice' and method 'onClick'");
    target.tv_member_notice = finder.castView(view, R.id.tv_member_notice, "field 'tv_member_notice'");
    holder.memberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return holder;
  }

  /**
   * Protected factory so a subclass binder can return its own holder type.
   */
  protected ExtractDetialActivity$$ViewBinder.BindingHolder<T> createHolder(T target) {
    return new ExtractDetialActivity$$ViewBinder.BindingHolder<T>(target);
  }

  /**
   * Holds the target only to detect a repeated unbind, and keeps the three views whose listeners
   * must be removed.
   */
  protected static class BindingHolder<T extends ExtractDetialActivity> implements Unbinder {
    private T target;

    View factoryView;

    View businessView;

    View memberView;

    protected BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // target is nulled at the end of unbind, so this check turns a second call into an exception
      // instead of a null dereference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing each listener releases the anonymous listener objects, which hold a reference to
      // the activity.
      factoryView.setOnClickListener(null);
      factoryView = null;
      businessView.setOnClickListener(null);
      businessView = null;
      memberView.setOnClickListener(null);
      memberView = null;
      target = null;
    }
  }
}
