/*
 * ButterKnife binder for HuiyuanFuliActivity: it finds the toolbar and web view in the source by
 * id, casts them onto the activity's fields and returns a holder. The holder keeps only the
 * target, so unbinding just drops that reference and leaves the fields set.
 */
package com.velmevik.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velmevik.R;

public class HuiyuanFuliActivity$$ViewBinder<T extends HuiyuanFuliActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    HuiyuanFuliBindingHolder<T> holder = createHolder(target);
    View view;
    // findRequiredView fails with an exception naming the field when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.about_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.about_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");

    return holder;
  }

  protected HuiyuanFuliBindingHolder<T> createHolder(T target) {
    return new HuiyuanFuliBindingHolder<>(target);
  }

  protected static class HuiyuanFuliBindingHolder<T extends HuiyuanFuliActivity> implements Unbinder {
    private T target;


    protected HuiyuanFuliBindingHolder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second unbind call throws because the first one nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target = null;
    }


  }
}
