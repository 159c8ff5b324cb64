/*
 * Binds the recharge screen's views into RechargeActivity fields by resource id. It sends clicks
 * on the pay-type row and on the save button to target.onClick through debouncing listeners. bind
 * runs against an inflated layout, and findRequiredView fails when an id is absent from it. The
 * returned unbinder holds the two clickable views so that unbind can detach their listeners.
 */
package com.velmevik.ui.my.moneymanager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that each clickable view can be stored on it as soon as
        // it is looked up.
        RechargeActivity$$ViewBinder.ViewUnbinder<T> unbinder = this.createUnbinder(target);
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field \'toolbar\'"), R.id.toolbar, "field \'toolbar\'");
        View view = finder.findRequiredView(source, R.id.wd_payType_rl, "field \'wd_payType_rl\' and method \'onClick\'");
        target.wd_payType_rl = finder.castView(view, R.id.wd_payType_rl, "field \'wd_payType_rl\'");
        // The view is kept so that unbind can clear its click listener later; the other bound
        // views get no listener and are not kept.
        unbinder.payTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.wd_money_iv = finder.castView(finder.findRequiredView(source, R.id.wd_money_iv, "field \'wd_money_iv\'"), R.id.wd_money_iv, "field \'wd_money_iv\'");
        target.wd_payType_iv = finder.castView(finder.findRequiredView(source, R.id.wd_payType_iv, "field \'wd_payType_iv\'"), R.id.wd_payType_iv, "field \'wd_payType_iv\'");
        view = finder.findRequiredView(source, R.id.btn_wd_save, "field \'btn_wd_save\' and method \'onClick\'");
        target.btn_wd_save = finder.castView(view, R.id.btn_wd_save, "field \'btn_wd_save\'");
        unbinder.saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field named pop is bound to the edit_main id, and the activity later uses it as the
        // anchor for the confirm popup.
        target.pop = finder.castView(finder.findRequiredView(source, R.id.edit_main, "field \'pop\'"), R.id.edit_main, "field \'pop\'");
        return unbinder;
    }

    protected RechargeActivity$$ViewBinder.ViewUnbinder<T> createUnbinder(T target) {
        return new RechargeActivity$$ViewBinder.ViewUnbinder<>(target);
    }

    protected static class ViewUnbinder<T extends RechargeActivity> implements Unbinder {
        private T target;
        View payTypeView;
        View saveView;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // target is set to null at the end of unbind, so it acts as a once-only flag and a
            // second unbind throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Clearing the listeners drops the anonymous DebouncingOnClickListeners, which each
            // hold a reference to target.
            payTypeView.setOnClickListener(null);
            payTypeView = null;
            saveView.setOnClickListener(null);
            saveView = null;
            target = null;
        }
    }
}
