/*
 * Connects a ChangeActivity's fields to its layout's views and sends clicks on six of them to the
 * activity's onClick. bind resolves each view by resource id, casts it to the field's type, and
 * for each clickable view records it in the returned ViewHolder and attaches a
 * DebouncingOnClickListener that forwards to target.onClick. The toolbar and the four amount views
 * are only assigned. unbind on the holder detaches the six listeners and drops the target, and the
 * caller must invoke it when the views go away.
 */
package com.velmevik.ui.my.moneymanager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

/**
 * The type parameter lets this binder serve ChangeActivity or a subclass, since every field and
 * onClick it uses is declared on ChangeActivity.
 */
public class ChangeActivity$$ViewBinder<T extends ChangeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        ViewHolder<T> unbinder = createHolder(target);
        // Like every lookup in bind, a missing id or a view of the wrong type fails with the
        // quoted field description; nothing after a failure is bound.
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar,
                "field 'toolbar'");
        // Amount views get no listener and so are not kept in the holder; unbind does not touch
        // them.
        target.tv_consumption_value = finder.castView(finder.findRequiredView(source, R.id.tv_consumption_value,
                "field 'tv_consumption_value'"), R.id.tv_consumption_value, "field 'tv_consumption_value'");
        View tvConsumptionNotice = finder.findRequiredView(source, R.id.tv_consumption_notice,
                "field 'tv_consumption_notice' and method 'onClick'");
        target.tv_consumption_notice = finder.castView(tvConsumptionNotice, R.id.tv_consumption_notice,
                "field 'tv_consumption_notice'");
        unbinder.tvConsumptionNotice = tvConsumptionNotice;
        // Debounced so a rapid second tap does not start a second screen; every listener calls the
        // same onClick, which branches on view id.
        tvConsumptionNotice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_rebate_value = finder.castView(finder.findRequiredView(source, R.id.tv_rebate_value,
                "field 'tv_rebate_value'"), R.id.tv_rebate_value, "field 'tv_rebate_value'");
        View tvRebateNotice = finder.findRequiredView(source, R.id.tv_rebate_notice,
                "field 'tv_rebate_notice' and method 'onClick'");
        target.tv_rebate_notice = finder.castView(tvRebateNotice, R.id.tv_rebate_notice, "field 'tv_rebate_notice'");
        unbinder.tvRebateNotice = tvRebateNotice;
        tvRebateNotice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_sale_value = finder.castView(finder.findRequiredView(source, R.id.tv_sale_value,
                "field 'tv_sale_value'"), R.id.tv_sale_value, "field 'tv_sale_value'");
        View tvSaleNotice = finder.findRequiredView(source, R.id.tv_sale_notice, "field 'tv_sale_notice' and method 'onClick'");
        target.tv_sale_notice = finder.castView(tvSaleNotice, R.id.tv_sale_notice, "field 'tv_sale_notice'");
        unbinder.tvSaleNotice = tvSaleNotice;
        tvSaleNotice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_reward_value = finder.castView(finder.findRequiredView(source, R.id.tv_reward_value,
                "field 'tv_reward_value'"), R.id.tv_reward_value, "field 'tv_reward_value'");
        View tvRewardNotice = finder.findRequiredView(source, R.id.tv_reward_notice,
                "field 'tv_reward_notice' and method 'onClick'");
        target.tv_reward_notice = finder.castView(tvRewardNotice, R.id.tv_reward_notice, "field 'tv_reward_notice'");
        unbinder.tvRewardNotice = tvRewardNotice;
        tvRewardNotice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // myTransferTv follows the same find, cast, store and listen steps as the detail links.
        View myTransferTv = finder.findRequiredView(source, R.id.my_transfer_tv, "field 'my_transfer_tv' and method 'onClick'");
        target.my_transfer_tv = finder.castView(myTransferTv, R.id.my_transfer_tv, "field 'my_transfer_tv'");
        unbinder.myTransferTv = myTransferTv;
        myTransferTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View tvTransferNotice = finder.findRequiredView(source, R.id.tv_transfer_notice,
                "field 'tv_transfer_notice' and method 'onClick'");
        target.tv_transfer_notice = finder.castView(tvTransferNotice, R.id.tv_transfer_notice, "field 'tv_transfer_notice'");
        unbinder.tvTransferNotice = tvTransferNotice;
        tvTransferNotice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The caller must keep this Unbinder and unbind it; it is the only handle to the six
        // listeners attached above.
        return unbinder;
    }

    protected ViewHolder<T> createHolder(T activity) {
        return new ViewHolder<>(activity);
    }

    /**
     * Tracks only the six clickable views, so unbind knows which listeners to clear.
     */
    protected static class ViewHolder<T extends ChangeActivity> implements Unbinder {
        View tvConsumptionNotice;
        View tvRebateNotice;
        View tvSaleNotice;
        View tvRewardNotice;
        View myTransferTv;
        View tvTransferNotice;
        private T target;

        protected ViewHolder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // Clearing each listener drops its captured reference to target, so these views no
            // longer keep the activity reachable.
            tvConsumptionNotice.setOnClickListener(null);
            tvRebateNotice.setOnClickListener(null);
            tvSaleNotice.setOnClickListener(null);
            tvRewardNotice.setOnClickListener(null);
            myTransferTv.setOnClickListener(null);
            tvTransferNotice.setOnClickListener(null);
            // The holder's own reference to the activity is dropped last.
            target = null;
        }
    }
}
