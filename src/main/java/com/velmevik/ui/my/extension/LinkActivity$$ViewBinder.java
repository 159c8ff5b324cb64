/*
 * Binds LinkActivity's toolbar, QR image, URL text and the layouts around them, and wires the copy
 * button to the activity's onClick. Each view is found by id and cast into the matching field.
 * Only the copy button is kept in the returned holder, because its listener is the only thing
 * unbind has to detach.
 */
package com.velmevik.ui.my.extension;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

public class LinkActivity$$ViewBinder<T extends LinkActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        LinkViewHolder<T> viewHolder = createHolder(target);
        View view;
        // Each line both checks that the id exists in the layout and casts it to the field's
        // declared type, so a type mismatch in the layout fails here.
        target.toolbar = finder.castView((view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'")), R.id.toolbar, "field 'toolbar'");
        target.my_erweima_iv = finder.castView((view = finder.findRequiredView(source, R.id.my_erweima_iv, "field 'my_erweima_iv'")), R.id.my_erweima_iv, "field 'my_erweima_iv'");
        target.tv_url = finder.castView((view = finder.findRequiredView(source, R.id.tv_url, "field 'tv_url'")), R.id.tv_url, "field 'tv_url'");
        target.my_erweima_rl = finder.castView((view = finder.findRequiredView(source, R.id.my_erweima_rl, "field 'my_erweima_rl'")), R.id.my_erweima_rl, "field 'my_erweima_rl'");
        target.my_url_rl = finder.castView((view = finder.findRequiredView(source, R.id.my_url_rl, "field 'my_url_rl'")), R.id.my_url_rl, "field 'my_url_rl'");
        target.my_erweima_value = finder.castView((view = finder.findRequiredView(source, R.id.my_erweima_value, "field 'my_erweima_value'")), R.id.my_erweima_value, "field 'my_erweima_value'");
        target.my_url_value = finder.castView((view = finder.findRequiredView(source, R.id.my_url_value, "field 'my_url_value'")), R.id.my_url_value, "field 'my_url_value'");
        // The copy button has no field in the activity; it is found only so a click listener can
        // be attached to it.
        view = finder.findRequiredView(source, R.id.btn_copy, "method 'onClick'");
        viewHolder.copyButton = view;
        // A debounced listener ignores taps that arrive in quick succession, so one burst of taps
        // triggers a single copy.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The caller holds this Unbinder and calls unbind to release the button's listener.
        return viewHolder;
    }

    protected LinkViewHolder<T> createHolder(T target) {
        return new LinkViewHolder(target);
    }

    protected static class LinkViewHolder<T extends LinkActivity> implements Unbinder {
        View copyButton;
        private T target;

        protected LinkViewHolder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // The target doubles as a bound flag: once it is null, a second unbind throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Removing the listener drops the anonymous class that captures the target, so the
            // activity is no longer reachable through the button.
            copyButton.setOnClickListener(null);
            copyButton = null;
            target = null;
        }
    }

}
