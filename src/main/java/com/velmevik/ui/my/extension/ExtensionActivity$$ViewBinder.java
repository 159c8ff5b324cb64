/*
 * Binds the extension screen's toolbar and its two clickable rows to ExtensionActivity and returns
 * an Unbinder that releases them. Each row is looked up, cast into the activity field, kept in the
 * holder and given a debounced click listener that forwards to the activity's onClick. After
 * unbind, the rows' listeners and the holder's references are cleared, and a second unbind throws.
 */
package com.velmevik.ui.my.extension;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

public class ExtensionActivity$$ViewBinder<T extends ExtensionActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The holder is created first so each clickable view can be stored in it as soon as it is
        // found.
        ExtensionViewHolder<T> viewHolder = createHolder(target);
        View view;
        // findRequiredView fails at bind time if the layout lacks the id, so a missing view
        // surfaces immediately rather than as a later null.
        target.toolbar = finder.castView((view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'")), R.id.toolbar, "field 'toolbar'");
        target.my_member_rl = finder.castView((view = finder.findRequiredView(source, R.id.my_member_rl, "field 'my_member_rl' and method 'onClick'")), R.id.my_member_rl, "field 'my_member_rl'");
        // The holder keeps its own reference because unbind must reach the view to detach its
        // listener.
        viewHolder.memberView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not run onClick
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.my_extension_rl = finder.castView((view = finder.findRequiredView(source, R.id.my_extension_rl, "field 'my_extension_rl' and method 'onClick'")), R.id.my_extension_rl, "field 'my_extension_rl'");
        viewHolder.extensionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        return viewHolder;
    }

    protected ExtensionViewHolder<T> createHolder(T target) {
        return new ExtensionViewHolder(target);
    }

    protected static class ExtensionViewHolder<T extends ExtensionActivity> implements Unbinder {
        View extensionView;
        private T target;
        View memberView;

        protected ExtensionViewHolder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // A null target marks the holder as already unbound, so calling unbind twice throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            extensionView.setOnClickListener(null);
            extensionView = null;
            memberView.setOnClickListener(null);
            memberView = null;
            target = null;
        }
    }

}
