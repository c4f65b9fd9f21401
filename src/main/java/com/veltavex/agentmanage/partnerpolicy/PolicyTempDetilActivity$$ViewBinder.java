/*
 * Binds the views of PolicyTempDetilActivity for ButterKnife. bind looks up each required view by
 * id in the source and casts it into the matching activity field. The back button and right title
 * text also get debounced click listeners, and both forward to the activity's onViewClicked. The
 * returned ViewUnbinder keeps those two clickable views so that unbind can detach their listeners
 * and null every bound field. unbind can succeed only once.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class PolicyTempDetilActivity$$ViewBinder<T extends PolicyTempDetilActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded into
    // it as soon as it is bound.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is the text ButterKnife reports when a required view is absent from
    // the layout. It names the field, and the method too when a listener is bound.
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.arpc_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.arpc_webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.llyt, "field 'llyt'");
    target.llyt = finder.castView(view, R.id.llyt, "field 'llyt'");
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The raw view is kept in the unbinder because clearTargetFields needs it to remove the
    // listener even after the activity field has been nulled.
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap reaches
    // onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.textTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own ViewUnbinder that clears extra
   * fields.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder(target);
  }

  protected static class ViewUnbinder<T extends PolicyTempDetilActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View textTitleRightView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null at the end of the first successful unbind, so a second call always
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearTargetFields(target);
      this.target = null;
    }

    protected void clearTargetFields(T target) {
      target.progressbar = null;

      target.webView = null;

      target.llyt = null;

      // The listeners are cleared through the stored view references so the views stop calling
      // back into the activity once the fields are gone.
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;

      target.textTitleCenter = null;

      textTitleRightView.setOnClickListener(null);
      target.textTitleRight = null;

      target.toolbar = null;
    }
  }
}
