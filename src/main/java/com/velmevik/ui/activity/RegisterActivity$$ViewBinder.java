/*
 * Wires RegisterActivity's layout views into its fields and routes its clicks to it. bind looks up
 * each required view by id, casts it into the matching target field, and gives four views a
 * debouncing listener that forwards to clickBtn: the address row, the register button and the
 * go-main and go-login links. Those four views are also stored in the holder that bind returns as
 * the Unbinder, so unbind can later detach their listeners and drop the target reference; a second
 * unbind throws.
 */
package com.velmevik.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The holder is created first so that each clickable view can be stored in it as soon as
        // it is bound.
        RegisterBinderHolder<T> holder = createHolder(target);
        // findRequiredView fails with the given description when the id is absent, and castView
        // checks the view against the field's type; every field below uses the same pair.
        target.add_address = finder.castView(finder.findRequiredView(source, R.id.add_address, "field 'add_address'"), R.id.add_address, "field 'add_address'");
        View rl_add_address;
        // Kept as a plain View local because it serves both as the typed field and as the listener
        // host stored in the holder.
        rl_add_address = finder.findRequiredView(source, R.id.rl_add_address, "field 'rl_add_address' and method 'clickBtn'");
        target.rl_add_address = finder.castView(rl_add_address, R.id.rl_add_address, "field 'rl_add_address'");
        holder.addAddressView = rl_add_address;
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, so a
        // fast double tap on this row reaches clickBtn once.
        rl_add_address.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same clickBtn, which tells the views apart by id.
                target.clickBtn(p0);
            }
        });
        target.tv_code = finder.castView(finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'"), R.id.tv_code, "field 'tv_code'");
        target.et_phone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'"), R.id.et_phone, "field 'et_phone'");
        target.et_password = finder.castView(finder.findRequiredView(source, R.id.et_password, "field 'et_password'"), R.id.et_password, "field 'et_password'");
        target.et_password1 = finder.castView(finder.findRequiredView(source, R.id.et_password1, "field 'et_password1'"), R.id.et_password1, "field 'et_password1'");
        target.reg = finder.castView(finder.findRequiredView(source, R.id.reg, "field 'reg'"), R.id.reg, "field 'reg'");
        View btn_reg;
        btn_reg = finder.findRequiredView(source, R.id.btn_reg, "field 'btn_reg' and method 'clickBtn'");
        target.btn_reg = finder.castView(btn_reg, R.id.btn_reg, "field 'btn_reg'");
        // Stored so that unbind can remove this listener.
        holder.regButtonView = btn_reg;
        btn_reg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtn(p0);
            }
        });
        View go_main;
        go_main = finder.findRequiredView(source, R.id.go_main, "field 'go_main' and method 'clickBtn'");
        target.go_main = finder.castView(go_main, R.id.go_main, "field 'go_main'");
        holder.goMainView = go_main;
        go_main.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtn(p0);
            }
        });
        View go_login;
        go_login = finder.findRequiredView(source, R.id.go_login, "field 'go_login' and method 'clickBtn'");
        target.go_login = finder.castView(go_login, R.id.go_login, "field 'go_login'");
        holder.goLoginView = go_login;
        go_login.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtn(p0);
            }
        });
        return holder;
    }

    /**
     * Protected, so a subclass of this binder can supply a different holder.
     */
    protected RegisterBinderHolder<T> createHolder(T target) {
        return new RegisterBinderHolder<T>(target);
    }

    /**
     * Holds the target and the four views that got click listeners, so that unbind can undo what
     * bind set up on them.
     */
    protected static class RegisterBinderHolder<T extends RegisterActivity> implements Unbinder {
        private T target;

        View regButtonView;

        View goLoginView;

        View goMainView;

        View addAddressView;

        protected RegisterBinderHolder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // unbind nulls target at its end, so a second call hits this check and throws instead
            // of touching views that are already nulled.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Removing the listener drops the anonymous listener that captured the target, so the
            // view no longer references the activity.
            regButtonView.setOnClickListener(null);
            regButtonView = null;
            goLoginView.setOnClickListener(null);
            goLoginView = null;
            goMainView.setOnClickListener(null);
            goMainView = null;
            addAddressView.setOnClickListener(null);
            addAddressView = null;
            target = null;
        }

    }

}
