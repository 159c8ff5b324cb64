/*
 * Connects a CashActivity's fields to the views of its layout and routes clicks on twelve of those
 * views to the activity's onClick. bind looks up each view in the source by resource id, casts it
 * to the field's type and assigns it. For each clickable view it also records the view in a
 * ViewHolder and attaches a DebouncingOnClickListener that forwards to target.onClick. The
 * ViewHolder, returned as the Unbinder, is the only record of which views carry listeners, so its
 * unbind can detach exactly those. bind must run after the layout is set, because every lookup is
 * required and fails when the id is absent.
 */
package com.velmevik.ui.my.moneymanager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

/**
 * The type parameter lets this binder serve CashActivity or any subclass of it, since every field
 * and the onClick method it touches are declared on CashActivity.
 */
public class CashActivity$$ViewBinder<T extends CashActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The holder exists before any lookup so that each clickable view can be stored in it
        // right after its field is assigned; it keeps the target until unbind.
        ViewHolder<T> unbinder = createHolder(target);
        // The toolbar has no click handler, so it is assigned but not kept in the holder; castView
        // fails with the quoted description if the found view is not the field's type.
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar,
                "field 'toolbar'");
        // The description names both the field and onClick because this view serves both; it
        // becomes part of the error message if the id is missing from the layout.
        View myRechargeTv = finder.findRequiredView(source, R.id.my_recharge_tv, "field 'my_recharge_tv' and method 'onClick'");
        target.my_recharge_tv = finder.castView(myRechargeTv, R.id.my_recharge_tv, "field 'my_recharge_tv'");
        // Keeping the raw view in the holder lets unbind remove the listener later without reading
        // the activity's field.
        unbinder.myRechargeTv = myRechargeTv;
        // DebouncingOnClickListener ignores a click that arrives before the previous click's
        // dispatch has been re-enabled, so a fast double tap starts one screen rather than two.
        myRechargeTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All twelve listeners call the same onClick; the activity tells them apart by the
                // view's id.
                target.onClick(view);
            }
        });
        View tvRechargeValue = finder.findRequiredView(source, R.id.tv_recharge_value,
                "field 'tv_recharge_value' and method 'onClick'");
        target.tv_recharge_value = finder.castView(tvRechargeValue, R.id.tv_recharge_value, "field 'tv_recharge_value'");
        unbinder.tvRechargeValue = tvRechargeValue;
        tvRechargeValue.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View tvRechargeNotice = finder.findRequiredView(source, R.id.tv_recharge_notice,
                "field 'tv_recharge_notice' and method 'onClick'");
        target.tv_recharge_notice = finder.castView(tvRechargeNotice, R.id.tv_recharge_notice, "field 'tv_recharge_notice'");
        unbinder.tvRechargeNotice = tvRechargeNotice;
        tvRechargeNotice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View myPutForwardTv = finder.findRequiredView(source, R.id.my_put_forward_tv,
                "field 'my_put_forward_tv' and method 'onClick'");
        target.my_put_forward_tv = finder.castView(myPutForwardTv, R.id.my_put_forward_tv, "field 'my_put_forward_tv'");
        unbinder.myPutForwardTv = myPutForwardTv;
        myPutForwardTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View tvChangeValue = finder.findRequiredView(source, R.id.tv_change_value, "field 'tv_change_value' and method 'onClick'");
        target.tv_change_value = finder.castView(tvChangeValue, R.id.tv_change_value, "field 'tv_change_value'");
        unbinder.tvChangeValue = tvChangeValue;
        tvChangeValue.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View tvPutForwardNotice = finder.findRequiredView(source, R.id.tv_put_forward_notice,
                "field 'tv_put_forward_notice' and method 'onClick'");
        target.tv_put_forward_notice = finder.castView(tvPutForwardNotice, R.id.tv_put_forward_notice,
                "field 'tv_put_forward_notice'");
        unbinder.tvPutForwardNotice = tvPutForwardNotice;
        tvPutForwardNotice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The income, expenditure and consumption amounts are display-only: no listener is set, so
        // they are neither stored in the holder nor touched by unbind.
        target.tv_income_value = finder.castView(finder.findRequiredView(source, R.id.tv_income_value,
                "field 'tv_income_value'"), R.id.tv_income_value, "field 'tv_income_value'");
        View tvIncomeNotice = finder.findRequiredView(source, R.id.tv_income_notice,
                "field 'tv_income_notice' and method 'onClick'");
        target.tv_income_notice = finder.castView(tvIncomeNotice, R.id.tv_income_notice, "field 'tv_income_notice'");
        unbinder.tvIncomeNotice = tvIncomeNotice;
        tvIncomeNotice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_expenditure_value = finder.castView(finder.findRequiredView(source, R.id.tv_expenditure_value,
                "field 'tv_expenditure_value'"), R.id.tv_expenditure_value, "field 'tv_expenditure_value'");
        View tvExpenditureNotice = finder.findRequiredView(source, R.id.tv_expenditure_notice,
                "field 'tv_expenditure_notice' and method 'onClick'");
        target.tv_expenditure_notice = finder.castView(tvExpenditureNotice, R.id.tv_expenditure_notice,
                "field 'tv_expenditure_notice'");
        unbinder.tvExpenditureNotice = tvExpenditureNotice;
        tvExpenditureNotice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_consumption_value = finder.castView(finder.findRequiredView(source, R.id.tv_consumption_value,
                "field 'tv_consumption_value'"), R.id.tv_consumption_value, "field 'tv_consumption_value'");
        View tvConsumptionNotice = finder.findRequiredView(source, R.id.tv_consumption_notice,
                "field 'tv_consumption_notice' and method 'onClick'");
        target.tv_consumption_notice = finder.castView(tvConsumptionNotice, R.id.tv_consumption_notice,
                "field 'tv_consumption_notice'");
        unbinder.tvConsumptionNotice = tvConsumptionNotice;
        tvConsumptionNotice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View myAccountsTv = finder.findRequiredView(source, R.id.my_accounts_tv, "field 'my_accounts_tv' and method 'onClick'");
        target.my_accounts_tv = finder.castView(myAccountsTv, R.id.my_accounts_tv, "field 'my_accounts_tv'");
        unbinder.myAccountsTv = myAccountsTv;
        myAccountsTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View tvAccountsNotice = finder.findRequiredView(source, R.id.tv_accounts_notice,
                "field 'tv_accounts_notice' and method 'onClick'");
        target.tv_accounts_notice = finder.castView(tvAccountsNotice, R.id.tv_accounts_notice, "field 'tv_accounts_notice'");
        unbinder.tvAccountsNotice = tvAccountsNotice;
        tvAccountsNotice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // This view is cast to whatever type the activity field declares, a layout rather than a
        // text view, but goes through the same find, store and listen steps.
        View myTransferRl = finder.findRequiredView(source, R.id.my_transfer_rl, "field 'my_transfer_rl' and method 'onClick'");
        target.my_transfer_rl = finder.castView(myTransferRl, R.id.my_transfer_rl, "field 'my_transfer_rl'");
        unbinder.myTransferRl = myTransferRl;
        myTransferRl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The caller must keep this Unbinder and call unbind when the views are torn down; nothing
        // else here removes the twelve listeners.
        return unbinder;
    }

    /**
     * Being protected, this factory can be overridden to return a different holder; the one built
     * here only stores the target.
     */
    protected ViewHolder<T> createHolder(T activity) {
        return new ViewHolder<>(activity);
    }

    /**
     * Tracks the twelve clickable views so their listeners can be cleared; the toolbar and
     * display-only amount views are not tracked.
     */
    protected static class ViewHolder<T extends CashActivity> implements Unbinder {
        View myRechargeTv;
        View tvRechargeValue;
        View tvRechargeNotice;
        View myPutForwardTv;
        View tvChangeValue;
        View tvPutForwardNotice;
        View tvIncomeNotice;
        View tvExpenditureNotice;
        View tvConsumptionNotice;
        View myAccountsTv;
        View tvAccountsNotice;
        View myTransferRl;
        /**
         * Held only to be cleared in unbind; no other code in the holder reads it.
         */
        private T target;

        protected ViewHolder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // Each listener is an anonymous class that captures target, so clearing it stops these
            // views from keeping the activity reachable through their listeners.
            myRechargeTv.setOnClickListener(null);
            tvRechargeValue.setOnClickListener(null);
            tvRechargeNotice.setOnClickListener(null);
            myPutForwardTv.setOnClickListener(null);
            tvChangeValue.setOnClickListener(null);
            tvPutForwardNotice.setOnClickListener(null);
            tvIncomeNotice.setOnClickListener(null);
            tvExpenditureNotice.setOnClickListener(null);
            tvConsumptionNotice.setOnClickListener(null);
            myAccountsTv.setOnClickListener(null);
            tvAccountsNotice.setOnClickListener(null);
            myTransferRl.setOnClickListener(null);
            // The holder's own reference is dropped last, after every listener is gone, so the
            // unbound holder no longer retains the activity.
            target = null;
        }
    }
}
