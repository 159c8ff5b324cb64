/*
 * Binds the three views of a CategorizeFragment1 from a layout source. Each view is looked up by
 * id as a required view, cast to its field's type and stored on the target. The returned unbinder
 * only holds the target, and unbinding it twice throws IllegalStateException.
 */
package com.velmevik.ui.activity2.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

public class CategorizeFragment1$$ViewBinder<T extends CategorizeFragment1> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    BindingUnbinder<T> unbinder = createUnbinder(target);

    // The quoted field name is the text used in the error message when the lookup or the cast
    // fails; the two lines below follow the same pattern.
    target.lv_menu = finder.castView(finder.findRequiredView(source, R.id.lv_menu, "field 'lv_menu'"), R.id.lv_menu, "field 'lv_menu'");
    target.lv_home = finder.castView(finder.findRequiredView(source, R.id.lv_home, "field 'lv_home'"), R.id.lv_home, "field 'lv_home'");
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");

    return unbinder;
  }

  /**
   * Subclasses can override this to return their own BindingUnbinder subclass.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  protected static class BindingUnbinder<T extends CategorizeFragment1> implements Unbinder {
    private T target;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A null target means unbind already ran, so a second call fails here instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target = null;
    }

  }
}
