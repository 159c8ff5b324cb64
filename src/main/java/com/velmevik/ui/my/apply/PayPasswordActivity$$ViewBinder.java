/*
 * Binds PayPasswordActivity's toolbar, three password fields, ok button and the row holding the
 * old-password field from the given source. Taps on the ok button go to the activity's onClick.
 * bind casts each view to its field type, and only the ok button gets a debouncing listener and is
 * stored in the unbinder. unbind detaches that listener, drops the references and may run only
 * once.
 */
package com.velmevik.ui.my.apply;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

public class PayPasswordActivity$$ViewBinder<T extends PayPasswordActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        PayPasswordActivity$$ViewBinder.PayPasswordUnbinder<T> unbinder = this.createUnbinder(target);
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.oldpassword = finder.castView(finder.findRequiredView(source, R.id.oldpassword, "field 'oldpassword'"), R.id.oldpassword, "field 'oldpassword'");
        target.newpassword = finder.castView(finder.findRequiredView(source, R.id.newpassword, "field 'newpassword'"), R.id.newpassword, "field 'newpassword'");
        target.password2 = finder.castView(finder.findRequiredView(source, R.id.password2, "field 'password2'"), R.id.password2, "field 'password2'");
        View view = finder.findRequiredView(source, R.id.ok_btn, "field 'ok_btn' and method 'onClick'");
        target.ok_btn = finder.castView(view, R.id.ok_btn, "field 'ok_btn'");
        // Only the ok button is kept, since it is the only view here with a listener to remove.
        unbinder.sourceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The old-password row is bound after the button and has no click handler, so the unbinder
        // does not track it.
        target.rl_oldpassword = finder.castView(finder.findRequiredView(source, R.id.rl_oldpassword, "field 'rl_oldpassword'"), R.id.rl_oldpassword, "field 'rl_oldpassword'");
        return unbinder;
    }

    protected PayPasswordActivity$$ViewBinder.PayPasswordUnbinder<T> createUnbinder(T target) {
        return new PayPasswordActivity$$ViewBinder.PayPasswordUnbinder<>(target);
    }

    protected static class PayPasswordUnbinder<T extends PayPasswordActivity> implements Unbinder {
        private T target;
        View sourceView;

        protected PayPasswordUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // A null target signals bindings already cleared, so a second unbind throws
            // IllegalStateException.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            sourceView.setOnClickListener(null);
            sourceView = null;
            target = null;
        }
    }
}
