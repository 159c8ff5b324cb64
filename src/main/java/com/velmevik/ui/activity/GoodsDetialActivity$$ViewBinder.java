/*
 * Binds the views of a GoodsDetialActivity layout to that activity's fields and wires up its click
 * handling through ButterKnife's ViewBinder and Unbinder interfaces. bind looks up each required
 * view by resource id in the source, casts it to the field's type and stores it on the target. For
 * the seven clickable views it also records the view in the returned ViewUnbinder and installs a
 * DebouncingOnClickListener that forwards to target.onClick. The ViewUnbinder later nulls each
 * field bind set, detaches those seven listeners and drops its target, so bind must run first and
 * unbind may run only once.
 */
package com.velmevik.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;
import com.youth.banner.Banner;

/**
 * T lets a subclass of GoodsDetialActivity reuse these bindings; every assignment goes through the
 * activity's package-visible fields, which is why this binder must stay in the same package.
 */
public class GoodsDetialActivity$$ViewBinder<T extends GoodsDetialActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as its listener is attached.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup; each view is needed only long enough to cast it and,
    // for clickable ones, to hand it to the unbinder.
    View view;
    // findRequiredView fails with an exception when the id is absent from the source, and the
    // quoted description names the field in that failure, so a layout missing any of these ids
    // cannot be bound at all.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tv_name_value, "field 'tv_name_value'");
    target.tv_name_value = finder.castView(view, R.id.tv_name_value, "field 'tv_name_value'");
    view = finder.findRequiredView(source, R.id.tv_market_value, "field 'tv_market_value'");
    target.tv_market_value = finder.castView(view, R.id.tv_market_value, "field 'tv_market_value'");
    view = finder.findRequiredView(source, R.id.tv_current_value, "field 'tv_current_value'");
    target.tv_current_value = finder.castView(view, R.id.tv_current_value, "field 'tv_current_value'");
    view = finder.findRequiredView(source, R.id.tv_spec_value, "field 'tv_spec_value'");
    target.tv_spec_value = finder.castView(view, R.id.tv_spec_value, "field 'tv_spec_value'");
    view = finder.findRequiredView(source, R.id.tv_type_value, "field 'tv_type_value'");
    target.tv_type_value = finder.castView(view, R.id.tv_type_value, "field 'tv_type_value'");
    // The description names both the field and the method because this single lookup serves the
    // field assignment and the click binding.
    view = finder.findRequiredView(source, R.id.tv_select, "field 'tv_select' and method 'onClick'");
    target.tv_select = finder.castView(view, R.id.tv_select, "field 'tv_select'");
    // The unbinder keeps its own reference to this view so unbind can remove the listener even
    // after target.tv_select has been nulled.
    unbinder.selectView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a double
    // tap does not open the spec popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views forward to the same target.onClick, which tells them apart by
        // view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_number_value, "field 'tv_number_value'");
    target.tv_number_value = finder.castView(view, R.id.tv_number_value, "field 'tv_number_value'");
    view = finder.findRequiredView(source, R.id.tv_kucun, "field 'tv_kucun'");
    target.tv_kucun = finder.castView(view, R.id.tv_kucun, "field 'tv_kucun'");
    view = finder.findRequiredView(source, R.id.tv_market, "field 'tv_market'");
    target.tv_market = finder.castView(view, R.id.tv_market, "field 'tv_market'");
    view = finder.findRequiredView(source, R.id.tv_current, "field 'tv_current'");
    target.tv_current = finder.castView(view, R.id.tv_current, "field 'tv_current'");
    view = finder.findRequiredView(source, R.id.tv_total_sell, "field 'tv_total_sell'");
    target.tv_total_sell = finder.castView(view, R.id.tv_total_sell, "field 'tv_total_sell'");
    view = finder.findRequiredView(source, R.id.tv_sell_value, "field 'tv_sell_value'");
    target.tv_sell_value = finder.castView(view, R.id.tv_sell_value, "field 'tv_sell_value'");
    view = finder.findRequiredView(source, R.id.tv_hongbao, "field 'tv_hongbao'");
    target.tv_hongbao = finder.castView(view, R.id.tv_hongbao, "field 'tv_hongbao'");
    view = finder.findRequiredView(source, R.id.tv_hongbao_value, "field 'tv_hongbao_value'");
    target.tv_hongbao_value = finder.castView(view, R.id.tv_hongbao_value, "field 'tv_hongbao_value'");
    view = finder.findRequiredView(source, R.id.rl_miaoshu, "field 'rl_miaoshu'");
    target.rl_miaoshu = finder.castView(view, R.id.rl_miaoshu, "field 'rl_miaoshu'");
    view = finder.findRequiredView(source, R.id.tv_miaoshu, "field 'tv_miaoshu'");
    target.tv_miaoshu = finder.castView(view, R.id.tv_miaoshu, "field 'tv_miaoshu'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btn_more' and method 'onClick'");
    target.btn_more = finder.castView(view, R.id.btn_more, "field 'btn_more'");
    unbinder.moreView = view;
    // Same pattern as tv_select: the view is kept as moreView so unbind can detach this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_jian, "field 'img_jian' and method 'onClick'");
    target.img_jian = finder.castView(view, R.id.img_jian, "field 'img_jian'");
    unbinder.jianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_jia, "field 'img_jia' and method 'onClick'");
    target.img_jia = finder.castView(view, R.id.img_jia, "field 'img_jia'");
    unbinder.jiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cart, "field 'btn_cart' and method 'onClick'");
    target.btn_cart = finder.castView(view, R.id.btn_cart, "field 'btn_cart'");
    unbinder.cartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'onClick'");
    target.btn_buy = finder.castView(view, R.id.btn_buy, "field 'btn_buy'");
    unbinder.buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tv_start'");
    target.tv_start = finder.castView(view, R.id.tv_start, "field 'tv_start'");
    // tv_end is bound both as a field, whose text the activity sets, and as a click target that
    // opens the city picker.
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tv_end' and method 'onClick'");
    target.tv_end = finder.castView(view, R.id.tv_end, "field 'tv_end'");
    unbinder.endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_freight, "field 'tv_freight'");
    target.tv_freight = finder.castView(view, R.id.tv_freight, "field 'tv_freight'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.rl_hongbao, "field 'rl_hongbao'");
    target.rl_hongbao = finder.castView(view, R.id.rl_hongbao, "field 'rl_hongbao'");
    view = finder.findRequiredView(source, R.id.rl_number, "field 'rl_number'");
    target.rl_number = finder.castView(view, R.id.rl_number, "field 'rl_number'");
    view = finder.findRequiredView(source, R.id.rl_videoView, "field 'rl_videoView'");
    target.rl_videoView = finder.castView(view, R.id.rl_videoView, "field 'rl_videoView'");
    view = finder.findRequiredView(source, R.id.rl_free, "field 'rl_free'");
    target.rl_free = finder.castView(view, R.id.rl_free, "field 'rl_free'");
    view = finder.findRequiredView(source, R.id.rl_current, "field 'rl_current'");
    target.rl_current = finder.castView(view, R.id.rl_current, "field 'rl_current'");
    view = finder.findRequiredView(source, R.id.rl_freight, "field 'rl_freight'");
    target.rl_freight = finder.castView(view, R.id.rl_freight, "field 'rl_freight'");
    view = finder.findRequiredView(source, R.id.rl_imgMiaoshu, "field 'rl_imgMiaoshu'");
    target.rl_imgMiaoshu = finder.castView(view, R.id.rl_imgMiaoshu, "field 'rl_imgMiaoshu'");
    view = finder.findRequiredView(source, R.id.img_miaoshu, "field 'img_miaoshu'");
    target.img_miaoshu = finder.castView(view, R.id.img_miaoshu, "field 'img_miaoshu'");
    view = finder.findRequiredView(source, R.id.rl_select, "field 'rl_select'");
    target.rl_select = finder.castView(view, R.id.rl_select, "field 'rl_select'");
    view = finder.findRequiredView(source, R.id.rl_spec, "field 'rl_spec'");
    target.rl_spec = finder.castView(view, R.id.rl_spec, "field 'rl_spec'");
    view = finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.videoView, "field 'videoView'");
    // The unbinder now holds the seven clickable views and the target; the caller keeps it to
    // release the bindings later.
    return unbinder;
  }

  /**
   * Protected hook so a binder for a subclass can return its own ViewUnbinder subtype holding
   * extra views.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Undoes one bind call: clears the target's view fields and removes the click listeners this
   * binder installed.
   */
  protected static class ViewUnbinder<T extends GoodsDetialActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind; a null value marks the bindings as
     * already released.
     */
    private T target;

    /**
     * These seven fields are filled by bind in the same enclosing class and are read only by
     * unbind.
     */
    View selectView;

    View moreView;

    View jianView;

    View jiaView;

    View cartView;

    View buyView;

    View endView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second unbind call fails here, because target was nulled at the end of the first one.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      // Nulling every bound field stops the activity from holding onto its view hierarchy after
      // unbinding.
      target.toolbar = null;
      target.banner = null;
      target.tv_name_value = null;
      target.tv_market_value = null;
      target.tv_current_value = null;
      target.tv_spec_value = null;
      target.tv_type_value = null;
      target.tv_select = null;
      target.tv_number_value = null;
      target.tv_kucun = null;
      target.tv_market = null;
      target.tv_current = null;
      target.tv_total_sell = null;
      target.tv_sell_value = null;
      target.tv_hongbao = null;
      target.tv_hongbao_value = null;
      target.rl_miaoshu = null;
      target.tv_miaoshu = null;
      target.btn_more = null;
      target.img_jian = null;
      target.img_jia = null;
      target.btn_cart = null;
      target.btn_buy = null;
      target.tv_start = null;
      target.tv_end = null;
      target.tv_freight = null;
      target.webView = null;
      target.rl_hongbao = null;
      target.rl_number = null;
      target.rl_videoView = null;
      target.rl_free = null;
      target.rl_current = null;
      target.rl_freight = null;
      target.rl_imgMiaoshu = null;
      target.img_miaoshu = null;
      target.rl_select = null;
      target.rl_spec = null;
      target.videoView = null;

      // Each anonymous listener captured the final target, so removing it from the view releases
      // that reference as well.
      selectView.setOnClickListener(null);
      selectView = null;
      moreView.setOnClickListener(null);
      moreView = null;
      jianView.setOnClickListener(null);
      jianView = null;
      jiaView.setOnClickListener(null);
      jiaView = null;
      cartView.setOnClickListener(null);
      cartView = null;
      buyView.setOnClickListener(null);
      buyView = null;
      endView.setOnClickListener(null);
      endView = null;

      // Cleared last so the guard at the top of unbind sees a fully completed earlier call.
      this.target = null;
    }
  }
}
