/*
 * Casts the toolbar, refresh layout and member list from MemberActivity's layout into the
 * activity's fields. No listeners are attached, so the returned Unbinder holds only the target,
 * and unbind just clears it.
 */
package com.velmevik.ui.my.extension;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

public class MemberActivity$$ViewBinder<T extends MemberActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        MemberViewHolder<T> viewHolder = createHolder(target);
        View view;
        target.toolbar = finder.castView((view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'")), R.id.toolbar, "field 'toolbar'");
        // The refresh layout is cast to the field's declared type, RefreshLayout, so the view in
        // the layout must implement it.
        target.refreshLayout = finder.castView((view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'")), R.id.refreshLayout, "field 'refreshLayout'");
        target.rvMemberFra = finder.castView((view = finder.findRequiredView(source, R.id.rv_member_fra, "field 'rvMemberFra'")), R.id.rv_member_fra, "field 'rvMemberFra'");
        // The holder holds no views because nothing here needs detaching.
        return viewHolder;
    }

    protected MemberViewHolder<T> createHolder(T target) {
        return new MemberViewHolder(target);
    }

    protected static class MemberViewHolder<T extends MemberActivity> implements Unbinder {
        private T target;

        protected MemberViewHolder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // Only a second unbind call has an effect, and it throws because the target is already
            // null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target = null;
        }
    }

}
