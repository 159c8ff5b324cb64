/*
 * Attaches an EnvWithdrowDetialActivity to its views. bind casts each required view found in
 * source into the activity's matching field. The inside and external rows are also kept in the
 * returned binding and get a click listener that calls the activity's onClick. The Unbinder it
 * returns holds the target until unbind runs.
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
public class EnvWithdrowDetialActivity$$ViewBinder<T extends EnvWithdrowDetialActivity> implements ViewBinder<T> {
  /**
   * Binding runs in this order. A missing id stops it at findRequiredView with the quoted
   * description, so later fields remain unset.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    EnvWithdrowBinding<T> binding = createBinding(target);

    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    View view;
    // One view instance serves as the field value, the binding's stored view and the click source.
    view = finder.findRequiredView(source, R.id.my_external_rl, "field 'my_external_rl' and method 'onClick'");
    target.my_external_rl = finder.castView(view, R.id.my_external_rl, "field 'my_external_rl'");
    binding.externalRlView = view;
    // The debouncing listener drops rapid repeat taps. The activity's onClick then tells the rows
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_inside_rl, "field 'my_inside_rl' and method 'onClick'");
    target.my_inside_rl = finder.castView(view, R.id.my_inside_rl, "field 'my_inside_rl'");
    binding.insideRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two value labels are bound for display only, without a listener.
    target.tv_inside_value = finder.castView(finder.findRequiredView(source, R.id.tv_inside_value, "field 'tv_inside_value'"), R.id.tv_inside_value, "field 'tv_inside_value'");
    target.tv_external_value = finder.castView(finder.findRequiredView(source, R.id.tv_external_value, "field 'tv_external_value'"), R.id.tv_external_value, "field 'tv_external_value'");
    return binding;
  }

  protected EnvWithdrowBinding<T> createBinding(T target) {
    return new EnvWithdrowBinding<T>(target);
  }

  /**
   * Keeps the target and both row views. unbind only clears the target, and calling it again
   * throws IllegalStateException.
   */
  protected static class EnvWithdrowBinding<T extends EnvWithdrowDetialActivity> implements Unbinder {
    private T target;

    View externalRlView;

    View insideRlView;

    protected EnvWithdrowBinding(T target) {
      this.target = target;
    }

    @Override public void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;
    }
  }
}
