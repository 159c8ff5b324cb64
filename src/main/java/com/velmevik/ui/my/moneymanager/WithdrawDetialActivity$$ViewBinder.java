/*
 * Connects WithdrawDetialActivity's fields to views in the given source and sends taps on the
 * external and inside rows to the activity's onClick. Both rows are stored in the unbinder that
 * bind returns. Its unbind removes their listeners and drops the reference to the activity.
 */
package com.velmevik.ui.my.moneymanager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

public class WithdrawDetialActivity$$ViewBinder<T extends WithdrawDetialActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        WithdrawDetialUnbinder<T> unbinder = createUnbinder(target);
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        // One lookup both fills my_external_rl and gets the debounced listener that calls
        // target.onClick. The same view is then kept for unbinding.
        View view = finder.findRequiredView(source, R.id.my_external_rl, "field 'my_external_rl' and method 'onClick'");
        target.my_external_rl = finder.castView(view, R.id.my_external_rl, "field 'my_external_rl'");
        unbinder.externalView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.my_inside_rl, "field 'my_inside_rl' and method 'onClick'");
        target.my_inside_rl = finder.castView(view, R.id.my_inside_rl, "field 'my_inside_rl'");
        unbinder.insideView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The two value labels are plain fields with no listeners, so the unbinder does not track
        // them.
        target.tv_inside_value = finder.castView(finder.findRequiredView(source, R.id.tv_inside_value, "field 'tv_inside_value'"), R.id.tv_inside_value, "field 'tv_inside_value'");
        target.tv_external_value = finder.castView(finder.findRequiredView(source, R.id.tv_external_value, "field 'tv_external_value'"), R.id.tv_external_value, "field 'tv_external_value'");
        return unbinder;
    }

    protected WithdrawDetialUnbinder<T> createUnbinder(T target) {
        return new WithdrawDetialUnbinder<>(target);
    }

    protected static class WithdrawDetialUnbinder<T extends WithdrawDetialActivity> implements Unbinder {
        View externalView;
        View insideView;
        private T target;

        protected WithdrawDetialUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // Only the first unbind succeeds. target is set to null at the end of that call, so a
            // second call throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            externalView.setOnClickListener(null);
            externalView = null;
            insideView.setOnClickListener(null);
            insideView = null;
            target = null;
        }
    }
}
