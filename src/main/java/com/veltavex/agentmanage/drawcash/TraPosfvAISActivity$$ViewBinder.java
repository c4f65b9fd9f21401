/*
 * Wires the views of TraPosfvAISActivity. bind looks up four required views by id and casts each
 * into the activity's fields. It gives the back button a debounced click handler that passes the
 * clicked view on to onViewClicked. The unbinder keeps the activity and that button, so unbind can
 * remove the handler and null each field.
 */
package com.veltavex.agentmanage.drawcash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class TraPosfvAISActivity$$ViewBinder<T extends TraPosfvAISActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    TraPosfvAISUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // rootView is the back button, kept only so that releaseViews can detach its listener.
    unbinder.rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_yajin, "field 'tv_yajin'");
    // Both amount views are required; a layout lacking either one makes findRequiredView throw
    // during bind.
    target.tv_yajin = finder.castView(view, R.id.tv_yajin, "field 'tv_yajin'");
    view = finder.findRequiredView(source, R.id.tv_noyajin, "field 'tv_noyajin'");
    target.tv_noyajin = finder.castView(view, R.id.tv_noyajin, "field 'tv_noyajin'");
    return unbinder;
  }

  protected TraPosfvAISUnbinder<T> createUnbinder(T target) {
    return new TraPosfvAISUnbinder<T>(target);
  }

  protected static class TraPosfvAISUnbinder<T extends TraPosfvAISActivity> implements Unbinder {
    private T target;

    View rootView;

    protected TraPosfvAISUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Guards against a second unbind, which would find target already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      rootView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.tv_yajin = null;
      target.tv_noyajin = null;
    }
  }
}
