/*
 * Binds LoginPasswordActivity's toolbar, three password fields and ok button from the given source
 * to the activity's fields. It also routes taps on the ok button to the activity's onClick. bind
 * looks up each view by id, casts it to its field type and keeps the button in the unbinder it
 * returns. unbind later detaches the button's listener and drops the references, and it may run
 * only once per bind.
 */
package com.velmevik.ui.my.apply;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

public class LoginPasswordActivity$$ViewBinder<T extends LoginPasswordActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so the clickable view can be stored in it as soon as it is
        // found.
        LoginPasswordActivity$$ViewBinder.LoginPasswordUnbinder<T> unbinder = this.createUnbinder(target);
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.oldpassword = finder.castView(finder.findRequiredView(source, R.id.oldpassword, "field 'oldpassword'"), R.id.oldpassword, "field 'oldpassword'");
        target.newpassword = finder.castView(finder.findRequiredView(source, R.id.newpassword, "field 'newpassword'"), R.id.newpassword, "field 'newpassword'");
        target.password2 = finder.castView(finder.findRequiredView(source, R.id.password2, "field 'password2'"), R.id.password2, "field 'password2'");
        // The ok button is looked up once and reused for both the field and the listener, and its
        // description names both uses so a lookup error points at either.
        View view = finder.findRequiredView(source, R.id.ok_btn, "field 'ok_btn' and method 'onClick'");
        target.ok_btn = finder.castView(view, R.id.ok_btn, "field 'ok_btn'");
        unbinder.sourceView = view;
        // The debouncing listener guards against rapid repeat taps on the button before forwarding
        // to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }

    protected LoginPasswordActivity$$ViewBinder.LoginPasswordUnbinder<T> createUnbinder(T target) {
        return new LoginPasswordActivity$$ViewBinder.LoginPasswordUnbinder<>(target);
    }

    protected static class LoginPasswordUnbinder<T extends LoginPasswordActivity> implements Unbinder {
        private T target;
        View sourceView;

        protected LoginPasswordUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // A null target marks bindings already cleared, so a second unbind throws instead of
            // touching the nulled view.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            sourceView.setOnClickListener(null);
            sourceView = null;
            target = null;
        }
    }
}
