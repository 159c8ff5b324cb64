/*
 * Binds PioneerInfoActivity's toolbar, three amount texts and three rows. Taps on the leiji and
 * put-forward rows go through debounced listeners to target.onClick. The daiqueren row is only
 * cast into its field and gets no listener. The ViewHolder keeps the two clickable views so unbind
 * can clear their listeners, and it throws if unbind is called a second time.
 */
package com.velmevik.ui.my.pioneer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

public class PioneerInfoActivity$$ViewBinder<T extends PioneerInfoActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ViewHolder<T> viewHolder = createHolder(target);

    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar,
        "field 'toolbar'");
    target.tv_leiji_value = finder.castView(finder.findRequiredView(source, R.id.tv_leiji_value, "field 'tv_leiji_value'"),
        R.id.tv_leiji_value, "field 'tv_leiji_value'");
    target.tv_daiqueren_value = finder.castView(finder.findRequiredView(source, R.id.tv_daiqueren_value, "field 'tv_daiqueren_value'"),
        R.id.tv_daiqueren_value, "field 'tv_daiqueren_value'");
    target.tv_put_forward_value = finder.castView(finder.findRequiredView(source, R.id.tv_put_forward_value, "field 'tv_put_forward_value'"),
        R.id.tv_put_forward_value, "field 'tv_put_forward_value'");
    View leijiClickView;
    // The message names both the field and the method, so a missing id reports both uses. The same
    // View is then cast, kept in the holder and given the listener.
    leijiClickView = finder.findRequiredView(source, R.id.my_leiji_rl, "field 'my_leiji_rl' and method 'onClick'");
    target.my_leiji_rl = finder.castView(leijiClickView, R.id.my_leiji_rl, "field 'my_leiji_rl'");
    viewHolder.leijiView=leijiClickView;
    leijiClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Found and cast but not kept in the holder, because unbind has no listener to remove from it.
    target.my_daiqueren_rl = finder.castView(finder.findRequiredView(source, R.id.my_daiqueren_rl, "field 'my_daiqueren_rl'"),
        R.id.my_daiqueren_rl, "field 'my_daiqueren_rl'");
    View putForwardClickView;
    putForwardClickView = finder.findRequiredView(source, R.id.my_put_forward_rl, "field 'my_put_forward_rl' and method 'onClick'");
    target.my_put_forward_rl = finder.castView(putForwardClickView, R.id.my_put_forward_rl, "field 'my_put_forward_rl'");
    viewHolder.putForwardView=putForwardClickView;
    // Both listeners call the same target.onClick, which tells the two rows apart by view id.
    putForwardClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return viewHolder;
  }

  protected ViewHolder<T> createHolder(T target) {
    return new ViewHolder<T>(target);
  }

  protected static class ViewHolder<T extends PioneerInfoActivity> implements Unbinder {
    private T target;
    View leijiView;
    View putForwardView;

    protected ViewHolder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // target is cleared last in unbind, so this check catches any repeat call once the listeners
      // have already been removed.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      leijiView.setOnClickListener(null);
      leijiView = null;
      putForwardView.setOnClickListener(null);
      putForwardView = null;
      target = null;
    }
  }
}
