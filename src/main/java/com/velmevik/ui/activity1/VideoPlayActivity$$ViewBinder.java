/*
 * Binds the video page's views into VideoPlayActivity's fields and routes taps on the share,
 * download and send views to the activity's onClick. bind looks each view up by id with
 * findRequiredView, casts it to the field's type, and stores the three clickable views on the
 * holder it returns. The holder is the only handle for undoing the listeners later. After unbind,
 * the holder refuses a second call.
 */
package com.velmevik.ui.activity1;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class VideoPlayActivity$$ViewBinder<T extends VideoPlayActivity> implements ViewBinder<T> {
  @Override 
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The holder is created before any lookup so each clickable view can be stored on it as soon
    // as it is found.
    ViewBindingHolder<T> unbinder = createUnbinder(target);
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mPlayerView = finder.castView(finder.findRequiredView(source, R.id.video_player, "field 'mPlayerView'"), R.id.video_player, "field 'mPlayerView'");
    // The view is kept on the holder as well as in the activity's field, so unbind can detach its
    // listener using only the holder.
    unbinder.shareView = finder.findRequiredView(source, R.id.iv_video_share, "field 'mIvVideoShare' and method 'onClick'");
    target.mIvVideoShare = finder.castView(unbinder.shareView, R.id.iv_video_share, "field 'mIvVideoShare'");
    // Butter Knife's DebouncingOnClickListener drops clicks that arrive in quick succession before
    // handing one on to doClick.
    unbinder.shareView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override 
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mIvVideoCollect = finder.castView(finder.findRequiredView(source, R.id.iv_video_collect, "field 'mIvVideoCollect'"), R.id.iv_video_collect, "field 'mIvVideoCollect'");
    unbinder.downloadView = finder.findRequiredView(source, R.id.iv_video_download, "field 'mIvVideoDownload' and method 'onClick'");
    target.mIvVideoDownload = finder.castView(unbinder.downloadView, R.id.iv_video_download, "field 'mIvVideoDownload'");
    unbinder.downloadView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override 
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mLlOperate = finder.castView(finder.findRequiredView(source, R.id.ll_operate, "field 'mLlOperate'"), R.id.ll_operate, "field 'mLlOperate'");
    target.mEtContent = finder.castView(finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'"), R.id.et_content, "field 'mEtContent'");
    target.mLlEditLayout = finder.castView(finder.findRequiredView(source, R.id.ll_edit_layout, "field 'mLlEditLayout'"), R.id.ll_edit_layout, "field 'mLlEditLayout'");
    unbinder.sendView = finder.findRequiredView(source, R.id.sb_send, "field 'mSbSend' and method 'onClick'");
    target.mSbSend = finder.castView(unbinder.sendView, R.id.sb_send, "field 'mSbSend'");
    unbinder.sendView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override 
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return its own holder type while reusing
   * bind.
   */
  protected ViewBindingHolder<T> createUnbinder(T target) {
    return new ViewBindingHolder<T>(target);
  }

  /**
   * Holds only the views that received listeners. The activity's fields are left as bound when the
   * holder is unbound.
   */
  protected static class ViewBindingHolder<T extends VideoPlayActivity> implements Unbinder {
    private T target;
    View shareView;
    View downloadView;
    View sendView;

    protected ViewBindingHolder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A null target marks a holder that has already been unbound, so a second unbind throws
      // instead of dereferencing null views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      shareView.setOnClickListener(null);
      shareView = null;
      downloadView.setOnClickListener(null);
      downloadView = null;
      sendView.setOnClickListener(null);
      sendView = null;
      // The target is cleared last, so it stays set if clearing any listener above throws.
      target = null;
    }

  }
}
