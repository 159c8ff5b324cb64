/*
 * Binds PasswordActivity's toolbar and its two clickable rows, the login row and the pay row, from
 * the given source. Taps on either row go to the activity's single onClick. bind casts each view
 * to its field type, stores both rows in the unbinder and wraps each in its own debouncing
 * listener. unbind clears both listeners and references, and it may be called only once.
 */
package com.velmevik.ui.my.apply;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

public class PasswordActivity$$ViewBinder<T extends PasswordActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder exists before the rows are found so each row can be recorded in it right
        // after lookup.
        PasswordActivity$$ViewBinder.PasswordUnbinder<T> unbinder = this.createUnbinder(target);
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        View view = finder.findRequiredView(source, R.id.my_login_rl, "field 'my_login_rl' and method 'onClick'");
        target.my_login_rl = finder.castView(view, R.id.my_login_rl, "field 'my_login_rl'");
        // Keeping the login row lets unbind remove its listener later.
        unbinder.loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The pay row follows the same steps as the login row, with its own view variable and its
        // own listener instance.
        View view1 = finder.findRequiredView(source, R.id.my_pay_rl, "field 'my_pay_rl' and method 'onClick'");
        target.my_pay_rl = finder.castView(view1, R.id.my_pay_rl, "field 'my_pay_rl'");
        unbinder.payView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }

    protected PasswordActivity$$ViewBinder.PasswordUnbinder<T> createUnbinder(T target) {
        return new PasswordActivity$$ViewBinder.PasswordUnbinder<>(target);
    }

    protected static class PasswordUnbinder<T extends PasswordActivity> implements Unbinder {
        private T target;
        View loginView;
        View payView;

        protected PasswordUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // A null target means unbind already ran, so a repeat call fails fast rather than
            // touching the nulled views.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Both rows are detached before target is cleared, so neither keeps the activity
            // reachable through its listener.
            loginView.setOnClickListener(null);
            loginView = null;
            payView.setOnClickListener(null);
            payView = null;
            target = null;
        }
    }
}
