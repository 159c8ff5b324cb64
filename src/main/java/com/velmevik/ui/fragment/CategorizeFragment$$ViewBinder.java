/*
 * Fills the three required ListView and TextView fields of a CategorizeFragment from the layout
 * and returns an unbinder. The unbinder is created before any lookup, and each lookup goes through
 * findRequiredView, which throws if the id is missing from the source. The unbinder only drops its
 * own reference to the target, so a second unbind throws.
 */
package com.velmevik.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

public class CategorizeFragment$$ViewBinder<T extends CategorizeFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder exists before the lookups, so its target is already set when the fields are
        // assigned.
        CategorizeUnbinder<T> unbinder = this.createUnbinder(target);
        target.lv_menu = finder.castView(finder.findRequiredView(source, R.id.lv_menu, "field 'lv_menu'"), R.id.lv_menu, "field 'lv_menu'");
        target.lv_home = finder.castView(finder.findRequiredView(source, R.id.lv_home, "field 'lv_home'"), R.id.lv_home, "field 'lv_home'");
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own unbinder type while reusing bind.
     */
    protected CategorizeUnbinder<T> createUnbinder(T target) {
        return new CategorizeUnbinder<>(target);
    }

    protected static class CategorizeUnbinder<T extends CategorizeFragment>
            implements Unbinder {

        private T target;

        protected CategorizeUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // The three view fields on the target are left as they are; only this reference is
            // cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target = null;
        }
    }
}
