/*
 * Connects WithdrawActivity's annotated fields to views in the given source and sends taps on the
 * pay-type row and the save button to the activity's onClick. bind fills the fields in order, puts
 * debounced listeners on the two clickable views, and keeps those views in the unbinder it
 * returns. That unbinder later removes the listeners and drops its reference to the activity.
 */
package com.velmevik.ui.my.moneymanager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

public class WithdrawActivity$$ViewBinder<T extends WithdrawActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that each clickable view can be stored in it as soon as
        // it is found. Overriding createUnbinder lets a subclass supply its own unbinder type.
        WithdrawUnbinder<T> unbinder = createUnbinder(target);
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.wd_money_iv = finder.castView(finder.findRequiredView(source, R.id.wd_money_iv, "field 'wd_money_iv'"), R.id.wd_money_iv, "field 'wd_money_iv'");
        target.wd_beizhu_iv = finder.castView(finder.findRequiredView(source, R.id.wd_beizhu_iv, "field 'wd_beizhu_iv'"), R.id.wd_beizhu_iv, "field 'wd_beizhu_iv'");
        target.wd_alipay_iv = finder.castView(finder.findRequiredView(source, R.id.wd_alipay_iv, "field 'wd_alipay_iv'"), R.id.wd_alipay_iv, "field 'wd_alipay_iv'");
        // The field name and the view id differ here: the field pop is filled from the edit_main
        // view, and the activity uses it as the anchor for its confirm popup.
        target.pop = finder.castView(finder.findRequiredView(source, R.id.edit_main, "field 'pop'"), R.id.edit_main, "field 'pop'");
        // One lookup serves both the field and the click listener, so the description string names
        // both uses in the error raised when the view is missing.
        View view = finder.findRequiredView(source, R.id.wd_payType_rl, "field 'wd_payType_rl' and method 'onClick'");
        target.wd_payType_rl = finder.castView(view, R.id.wd_payType_rl, "field 'wd_payType_rl'");
        unbinder.payTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.wd_beizhu_rl = finder.castView(finder.findRequiredView(source, R.id.wd_beizhu_rl, "field 'wd_beizhu_rl'"), R.id.wd_beizhu_rl, "field 'wd_beizhu_rl'");
        target.wd_alipay_rl = finder.castView(finder.findRequiredView(source, R.id.wd_alipay_rl, "field 'wd_alipay_rl'"), R.id.wd_alipay_rl, "field 'wd_alipay_rl'");
        target.wd_payType_iv = finder.castView(finder.findRequiredView(source, R.id.wd_payType_iv, "field 'wd_payType_iv'"), R.id.wd_payType_iv, "field 'wd_payType_iv'");
        // The save button has no field on the target. It is looked up only to attach the click
        // listener and to be kept for unbinding.
        view = finder.findRequiredView(source, R.id.btn_wd_save, "method 'onClick'");
        unbinder.saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        return unbinder;
    }

    protected WithdrawUnbinder<T> createUnbinder(T target) {
        return new WithdrawUnbinder<>(target);
    }

    protected static class WithdrawUnbinder<T extends WithdrawActivity> implements Unbinder {
        View payTypeView;
        View saveView;
        private T target;

        protected WithdrawUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // Only the first unbind succeeds. The first call sets target to null at its end, so a
            // second call throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            payTypeView.setOnClickListener(null);
            payTypeView = null;
            saveView.setOnClickListener(null);
            saveView = null;
            target = null;
        }
    }
}
