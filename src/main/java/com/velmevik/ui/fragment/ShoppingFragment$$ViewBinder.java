/*
 * Binds ShoppingFragment's check_all and ll_check_all fields and sends clicks on three views to
 * target.click: the select-all row, the delete-all layout and the pay button. The unbinder keeps
 * those three clickable views so it can detach their listeners later. All lookups use
 * findRequiredView, so a layout missing any of these ids fails at bind time. Each listener is a
 * DebouncingOnClickListener, which passes a rapid burst of taps through as a single doClick.
 * unbind clears listeners and views in order, then the target, and throws if it is called again.
 */
package com.velmevik.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

public class ShoppingFragment$$ViewBinder<T extends ShoppingFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made first so that each clickable view can be stored on it as soon as it
        // is found.
        ShoppingUnbinder<T> unbinder = this.createUnbinder(target);
        target.check_all = finder.castView(finder.findRequiredView(source, R.id.check_all, "field 'check_all'"), R.id.check_all, "field 'check_all'");
        // ll_check_all is both a field and a click target, so this one lookup serves both.
        View view = finder.findRequiredView(source, R.id.ll_check_all, "field 'll_check_all' and method 'click'");
        target.ll_check_all = finder.castView(view, R.id.ll_check_all, "field 'll_check_all'");
        // Stored so unbind can remove this listener later.
        unbinder.checkAllLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // The delete-all layout is only a click target, so it gets no field on the fragment.
        view = finder.findRequiredView(source, R.id.shopping_delete_all_layout, "method 'click'");
        unbinder.deleteAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // The pay button is also click-only and is kept just for unbinding.
        view = finder.findRequiredView(source, R.id.shopping_pay, "method 'click'");
        unbinder.payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        return unbinder;
    }

    protected ShoppingUnbinder<T> createUnbinder(T target) {
        return new ShoppingUnbinder<>(target);
    }

    protected static class ShoppingUnbinder<T extends ShoppingFragment> implements Unbinder {

        private T target;

        View checkAllLayout;
        View deleteAllView;
        View payView;

        protected ShoppingUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Detaching each listener stops the views from calling click on a fragment that is
            // being torn down; check_all and ll_check_all on the target are left set.
            checkAllLayout.setOnClickListener(null);
            checkAllLayout = null;
            deleteAllView.setOnClickListener(null);
            deleteAllView = null;
            payView.setOnClickListener(null);
            payView = null;
            target = null;
        }
    }
}
