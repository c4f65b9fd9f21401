/*
 * Connects HfPolicyTempDetilActivity's view fields to the views in its layout and sends clicks on
 * the back image and the right title text to its onViewClicked. bind looks up each required view
 * by id, casts it into the activity's field, and keeps the two clickable views in a BindingHolder.
 * The holder's unbind later clears those fields and click listeners, and it can run only once per
 * bind.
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

public class HfPolicyTempDetilActivity$$ViewBinder<T extends HfPolicyTempDetilActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The holder is created first so each clickable view can be stored on it as soon as it is
    // found; releaseViews needs those references to detach the listeners.
    BindingHolder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails on a layout lacking the id instead of returning null; the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.arpc_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.arpc_webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.llyt, "field 'llyt'");
    target.llyt = finder.castView(view, R.id.llyt, "field 'llyt'");
    // One view serves both a field and the click handler, so its description names both.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a double tap cannot
    // open two dialogs or two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.textTitleRightView = view;
    // Both listeners call the same onViewClicked, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    return unbinder;
  }

  /**
   * Protected so a subclass of this binder can supply its own holder.
   */
  protected BindingHolder<T> createUnbinder(T target) {
    return new BindingHolder<T>(target);
  }

  /**
   * Holds the bound activity until unbind, plus the two views whose listeners must be removed
   * then.
   */
  protected static class BindingHolder<T extends HfPolicyTempDetilActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View textTitleRightView;

    protected BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Nulls every bound field and detaches both click listeners, so the views no longer hold
     * listeners that call into the activity.
     */
    protected void releaseViews(T target) {
      target.progressbar = null;
      target.webView = null;
      target.llyt = null;
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      textTitleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      target.toolbar = null;
    }
  }
}
