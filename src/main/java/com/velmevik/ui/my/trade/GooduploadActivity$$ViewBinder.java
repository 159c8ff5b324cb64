/*
 * Attaches a GooduploadActivity to its layout. bind looks up each required view in source by id,
 * casts it into the matching field on target, and gives each clickable view a debouncing listener
 * that forwards to target.onClick. Every clickable view is also recorded in a ViewBindingHolder,
 * which bind returns as the Unbinder. A later unbind call removes those listeners and drops the
 * holder's references. So bind must come first, and unbind can succeed only once per holder.
 * createBinding is the one place the holder is built, which lets a subclass supply its own.
 */
package com.velmevik.ui.my.trade;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

/**
 * 生成的源码类
 * set Xml 布局和 操作类的时候，自动生成
 */
public class GooduploadActivity$$ViewBinder<T extends GooduploadActivity> implements ViewBinder<T> {

    /**
     * Runs the lookups in a fixed order and stops at the first id absent from source, because
     * findRequiredView fails rather than returning null. The quoted text names the field or method
     * in that failure. Fields assigned before the failure stay set on target.
     */
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The holder exists before any listener is attached, so each clickable view can be
        // recorded right after it is wired.
        ViewBindingHolder<T> holder = createBinding(target);
        View view;
        // The toolbar only needs a field, so it gets no listener and is not kept in the holder.
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        // One local view variable is reused for every clickable view and each lookup overwrites
        // it. The holder field keeps the reference that unbind needs.
        view=finder.findRequiredView(source, R.id.gd_type_rl, "field 'gd_type_rl' and method 'onClick'");
        target.gd_type_rl = finder.castView(view, R.id.gd_type_rl, "field 'gd_type_rl'");
        holder.typeView = view;
        // A DebouncingOnClickListener drops a second tap that arrives while an earlier click is
        // still being handled, so a quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                // Every listener calls the same target.onClick, which tells the views apart by
                // v.getId(). The view passed through is what selects the action.
                target.onClick(v);
            }
        });

        view=finder.findRequiredView(source, R.id.gd_video_rl, "field 'gd_video_rl' and method 'onClick'");
        target.gd_video_rl = finder.castView(view, R.id.gd_video_rl, "field 'gd_video_rl'");
        holder.videoView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });

        view=finder.findRequiredView(source, R.id.gd_install_img_rl, "field 'gd_install_img_rl' and method 'onClick'");
        target.gd_install_img_rl = finder.castView(view, R.id.gd_install_img_rl, "field 'gd_install_img_rl'");
        holder.installImgView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });

        view=finder.findRequiredView(source, R.id.gd_address_rl, "field 'gd_address_rl' and method 'onClick'");
        target.gd_address_rl = finder.castView(view, R.id.gd_address_rl, "field 'gd_address_rl'");
        holder.addressView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        // These text views are display-only fields with no listener, so nothing about them goes
        // into the holder.
        target.gd_type_tv = finder.castView(finder.findRequiredView(source, R.id.gd_type_tv, "field 'gd_type_tv'"), R.id.gd_type_tv, "field 'gd_type_tv'");
        target.gd_video_iv = finder.castView(finder.findRequiredView(source, R.id.gd_video_iv, "field 'gd_video_iv'"), R.id.gd_video_iv, "field 'gd_video_iv'");
        target.gd_address_iv = finder.castView(finder.findRequiredView(source, R.id.gd_address_iv, "field 'gd_address_iv'"), R.id.gd_address_iv, "field 'gd_address_iv'");

        view=finder.findRequiredView(source, R.id.gd_moban_iv, "field 'gd_moban_iv' and method 'onClick'");
        target.gd_moban_iv = finder.castView(view, R.id.gd_moban_iv, "field 'gd_moban_iv'");
        holder.mobanView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });

        // Input fields that the activity reads when the form is submitted; they are bound as
        // fields only.
        target.gd_code_iv = finder.castView(finder.findRequiredView(source, R.id.gd_code_iv, "field 'gd_code_iv'"), R.id.gd_code_iv, "field 'gd_code_iv'");
        target.gd_name_iv = finder.castView(finder.findRequiredView(source, R.id.gd_name_iv, "field 'gd_name_iv'"), R.id.gd_name_iv, "field 'gd_name_iv'");
        target.gd_spec_iv = finder.castView(finder.findRequiredView(source, R.id.gd_spec_iv, "field 'gd_spec_iv'"), R.id.gd_spec_iv, "field 'gd_spec_iv'");
        target.gd_color_iv = finder.castView(finder.findRequiredView(source, R.id.gd_color_iv, "field 'gd_color_iv'"), R.id.gd_color_iv, "field 'gd_color_iv'");
        target.gd_original_cost_iv = finder.castView(finder.findRequiredView(source, R.id.gd_original_cost_iv, "field 'gd_original_cost_iv'"), R.id.gd_original_cost_iv, "field 'gd_original_cost_iv'");
        target.gd_current_price_iv = finder.castView(finder.findRequiredView(source, R.id.gd_current_price_iv, "field 'gd_current_price_iv'"), R.id.gd_current_price_iv, "field 'gd_current_price_iv'");
        target.gd_discribe_iv = finder.castView(finder.findRequiredView(source, R.id.gd_discribe_iv, "field 'gd_discribe_iv'"), R.id.gd_discribe_iv, "field 'gd_discribe_iv'");
        target.gd_goodsstatus_iv=finder.castView(finder.findRequiredView(source, R.id.gd_goodsstatus_iv, "field 'gd_goodsstatus_iv'"), R.id.gd_goodsstatus_iv, "field 'gd_goodsstatus_iv'");
        target.gd_goodskucun_iv=finder.castView(finder.findRequiredView(source, R.id.gd_goodskucun_iv, "field 'gd_goodskucun_iv'"), R.id.gd_goodskucun_iv, "field 'gd_goodskucun_iv'");

        // The main image and the six gallery images below follow the same pattern: field, holder
        // entry, then click forwarding.
        view=finder.findRequiredView(source, R.id.gd_main_img_iv, "field 'gd_main_img_iv' and method 'onClick'");
        target.gd_main_img_iv = finder.castView(view, R.id.gd_main_img_iv, "field 'gd_main_img_iv'");
        holder.mainImgView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });

        view=finder.findRequiredView(source, R.id.gd_img1_iv, "field 'gd_img1_iv' and method 'onClick'");
        target.gd_img1_iv = finder.castView(view, R.id.gd_img1_iv, "field 'gd_img1_iv'");
        holder.img1View=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });

        view=finder.findRequiredView(source, R.id.gd_img2_iv, "field 'gd_img2_iv' and method 'onClick'");
        target.gd_img2_iv = finder.castView(view, R.id.gd_img2_iv, "field 'gd_img2_iv'");
        holder.img2View=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });

        view=finder.findRequiredView(source, R.id.gd_img3_iv, "field 'gd_img3_iv' and method 'onClick'");
        target.gd_img3_iv = finder.castView(view, R.id.gd_img3_iv, "field 'gd_img3_iv'");
        holder.img3View=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });

        view=finder.findRequiredView(source, R.id.gd_img4_iv, "field 'gd_img4_iv' and method 'onClick'");
        target.gd_img4_iv = finder.castView(view, R.id.gd_img4_iv, "field 'gd_img4_iv'");
        holder.img4View=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });

        view=finder.findRequiredView(source, R.id.gd_img5_iv, "field 'gd_img5_iv' and method 'onClick'");
        target.gd_img5_iv = finder.castView(view, R.id.gd_img5_iv, "field 'gd_img5_iv'");
        holder.img5View=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });

        view=finder.findRequiredView(source, R.id.gd_img6_iv, "field 'gd_img6_iv' and method 'onClick'");
        target.gd_img6_iv = finder.castView(view, R.id.gd_img6_iv, "field 'gd_img6_iv'");
        holder.img6View=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });

        // The rich text editor is bound as a field only; its own image listeners are set by the
        // activity.
        target.et_new_content = finder.castView(finder.findRequiredView(source, R.id.et_new_content, "field 'et_new_content'"), R.id.et_new_content, "field 'et_new_content'");
        // From here the views are bound for clicks only. The description names just the method and
        // no field on target is assigned, so the activity holds no bound field for these three
        // views.
        view=finder.findRequiredView(source, R.id.gd_img7_iv, "method 'onClick'");
        holder.img7View=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view=finder.findRequiredView(source, R.id.gd_img8_iv, "method 'onClick'");
        holder.img8View=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        // The save button reaches onClick through this listener, even though the activity looks
        // the same view up separately to change its label.
        view=finder.findRequiredView(source, R.id.btn_new_goods_save, "method 'onClick'");
        holder.saveView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        // The caller must keep this holder to undo the listeners later; without it they stay
        // attached for the life of the views.
        return holder;
    }

    /**
     * Single construction point for the holder. An override can return a subclass that records
     * more views, as long as it still takes the target.
     */
    protected ViewBindingHolder<T> createBinding(T target) {
        return new ViewBindingHolder<>(target);
    }

    /**
     * Holds the clickable views that bind wired up so their listeners can be removed. It does not
     * touch the fields bind assigned on the target.
     */
    protected static class ViewBindingHolder<T extends GooduploadActivity> implements Unbinder{

        /**
         * Non-null from construction until unbind finishes; null marks the holder as spent.
         */
        private T target;
        /**
         * Package-private so bind can assign them directly; each is expected to be non-null once
         * bind returns.
         */
        View typeView;
        View videoView;
        View installImgView;
        View addressView;
        View mobanView;
        View img1View;
        View img2View;
        View img3View;
        View img4View;
        View img5View;
        View img6View;
        View img7View;
        View img8View;
        View saveView;
        View mainImgView;

        protected ViewBindingHolder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // A second unbind throws here instead of dereferencing views that were already
            // cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Each view loses its listener before its reference is dropped, which also cuts the
            // listener's link back to the activity. Every field is dereferenced without a null
            // check, so unbind requires a holder filled by bind.
            typeView.setOnClickListener(null);
            typeView = null;
            videoView.setOnClickListener(null);
            videoView = null;
            installImgView.setOnClickListener(null);
            installImgView = null;
            addressView.setOnClickListener(null);
            addressView = null;
            mobanView.setOnClickListener(null);
            mobanView = null;
            img1View.setOnClickListener(null);
            img1View = null;
            img2View.setOnClickListener(null);
            img2View = null;
            img3View.setOnClickListener(null);
            img3View = null;
            img4View.setOnClickListener(null);
            img4View = null;
            img5View.setOnClickListener(null);
            img5View = null;
            img6View.setOnClickListener(null);
            img6View = null;
            img7View.setOnClickListener(null);
            img7View = null;
            img8View.setOnClickListener(null);
            img8View = null;
            saveView.setOnClickListener(null);
            saveView = null;
            mainImgView.setOnClickListener(null);
            mainImgView = null;
            // The target is cleared last, so only a run that reached the end marks the holder as
            // spent.
            target = null;
        }

    }
}
