/*
 * Binds MemberOrderActivity's toolbar, four tab labels and pager to their views, and sends clicks
 * on each tab label to the activity's onClick. bind fills the target's fields and returns a
 * ViewUnbinder that holds the four clickable views, so that unbind can later detach their
 * listeners. The toolbar and pager get no listener, so the unbinder does not keep them.
 */
package com.velmevik.ui.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

public class MemberOrderActivity$$ViewBinder<T extends MemberOrderActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created first so that each tab view can be stored in it as soon as the view is found.
        ViewUnbinder<T> viewbind = createUnbinder(target);
        // If the layout lacks the id, findRequiredView fails and puts the quoted description in
        // its error. castView then converts the view to the field's type and names the field again
        // if that fails.
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        View view = finder.findRequiredView(source, R.id.tv01, "field 'tab01' and method 'onClick'");
        target.tab01 = finder.castView(view, R.id.tv01, "field 'tab01'");
        viewbind.tab01View = view;
        // Each of the four tab labels forwards to the same target.onClick, which tells the tabs
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv02, "field 'tab02' and method 'onClick'");
        target.tab02 = finder.castView(view, R.id.tv02, "field 'tab02'");
        viewbind.tab02View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv03, "field 'tab03' and method 'onClick'");
        target.tab03 = finder.castView(view, R.id.tv03, "field 'tab03'");
        viewbind.tab03View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv04, "field 'tab04' and method 'onClick'");
        target.tab04 = finder.castView(view, R.id.tv04, "field 'tab04'");
        viewbind.tab04View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viewPager = finder.castView(finder.findRequiredView(source, R.id.vPager, "field 'viewPager'"), R.id.vPager, "field 'viewPager'");
        return viewbind;
    }

    protected MemberOrderActivity$$ViewBinder.ViewUnbinder<T> createUnbinder(T target) {
        return new MemberOrderActivity$$ViewBinder.ViewUnbinder<>(target);
    }

    /**
     * Holds what bind attached so that unbind can detach it. Whether target is null shows whether
     * the bindings are already cleared.
     */
    protected static class ViewUnbinder<T extends MemberOrderActivity> implements Unbinder {
        View tab01View;
        View tab02View;
        View tab03View;
        View tab04View;
        private T target;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // A second call to unbind throws here, because the first call set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            tab01View.setOnClickListener(null);
            tab01View = null;
            tab02View.setOnClickListener(null);
            tab02View = null;
            tab03View.setOnClickListener(null);
            tab03View = null;
            tab04View.setOnClickListener(null);
            tab04View = null;
            target = null;
        }
    }
}
