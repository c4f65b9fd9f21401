/*
 * Binds the back button, title text, photo image and submit button of a CommitTranWayActivity to
 * its fields, and sends clicks on the three clickable views to the activity's onClick. bind finds
 * each view by id and casts it into the target's field. It keeps each clickable view on the
 * returned unbinder so their listeners can be detached later. unbind clears everything once; a
 * second call throws.
 */
package com.veltavex.agentmanage.change.transwaychange;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class CommitTranWayActivity$$ViewBinder<T extends CommitTranWayActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The view is kept here because clearViews nulls the target field and still needs a reference
    // to remove the listener.
    unbinder.titleBackView = view;
    // ButterKnife's debouncing listener drops taps that arrive while an earlier click is still
    // being dispatched, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.image_opensecondpath, "field 'imageOpensecondpath' and method 'onClick'");
    target.imageOpensecondpath = finder.castView(view, R.id.image_opensecondpath, "field 'imageOpensecondpath'");
    unbinder.openSecondPathView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_goChanage, "field 'btnGoChanage' and method 'onClick'");
    target.btnGoChanage = finder.castView(view, R.id.btn_goChanage, "field 'btnGoChanage'");
    unbinder.goChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can supply its own ViewUnbinder subclass.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends CommitTranWayActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View openSecondPathView;

    View goChangeView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a repeated call fails loudly instead of
      // touching views twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      titleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      openSecondPathView.setOnClickListener(null);
      target.imageOpensecondpath = null;
      goChangeView.setOnClickListener(null);
      target.btnGoChanage = null;
    }
  }
}
