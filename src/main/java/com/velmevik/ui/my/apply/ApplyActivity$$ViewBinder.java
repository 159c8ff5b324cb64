/*
 * Wires an ApplyActivity to its layout through a ButterKnife Finder. bind fills the toolbar and
 * the two row fields, and gives each row a debouncing click listener that forwards to the
 * activity's onClick. The returned binding object keeps both row views, so unbind can detach their
 * listeners and drop every reference; unbind can run only once per bind.
 */
package com.velmevik.ui.my.apply;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

public class ApplyActivity$$ViewBinder<T extends ApplyActivity> implements ViewBinder<T> {

    protected static class ApplyActivityViewBinding<T extends ApplyActivity> implements Unbinder {
        View authView;
        View editPasswordView;
        private T target;

        protected ApplyActivityViewBinding(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // A null target marks an earlier unbind, so a second call throws instead of
            // dereferencing the cleared views.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            authView.setOnClickListener(null);
            authView = null;
            editPasswordView.setOnClickListener(null);
            editPasswordView = null;
            target = null;
        }
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The factory is protected, so a subclass can return its own binding type.
        ApplyActivityViewBinding<T> unbinder = createUnbinder(target);
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        // A required lookup: if the layout lacks this id, the finder throws with a message naming
        // the field and the method.
        View view = finder.findRequiredView(source, R.id.my_auth_rl, "field 'my_auth_rl' and method 'onClick'");
        target.my_auth_rl = finder.castView(view, R.id.my_auth_rl, "field 'my_auth_rl'");
        // The view is kept here so unbind can remove the listener set below.
        unbinder.authView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View view2 = finder.findRequiredView(source, R.id.my_editpassword_rl, "field 'my_editpassword_rl' and method 'onClick'");
        target.my_editpassword_rl = finder.castView(view2, R.id.my_editpassword_rl, "field 'my_editpassword_rl'");
        unbinder.editPasswordView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        return unbinder;
    }

    protected ApplyActivityViewBinding<T> createUnbinder(T target) {
        return new ApplyActivityViewBinding<>(target);
    }
}
