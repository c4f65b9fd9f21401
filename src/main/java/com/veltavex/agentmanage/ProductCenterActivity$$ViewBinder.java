/*
 * Connects ProductCenterActivity's fields to views looked up by id in the source, and sends taps
 * on the back image to the activity's onClick. bind finds each required view, casts it into the
 * matching target field, and stores the one clickable view in an unbinder. The unbinder later
 * detaches that listener and nulls every field, and it can be used only once.
 */
package com.veltavex.agentmanage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ProductCenterActivity$$ViewBinder<T extends ProductCenterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookups so the back view can be stored in it as soon as
    // its listener is attached; unbindFields needs that view to detach the listener.
    ProductCenterViewUnbinder<T> unbinder = createUnbinder(target);
    View view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.titleBackView = view;
    // The activity's onClick takes no argument, so the clicked view passed to doClick is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The text and list views get no listener, so nothing for them is kept in the unbinder.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    view = finder.findRequiredView(source, R.id.listview_ProductCenter, "field 'listviewProductCenter'");
    target.listviewProductCenter = finder.castView(view, R.id.listview_ProductCenter, "field 'listviewProductCenter'");
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass binder can supply an unbinder subclass that clears
   * extra fields.
   */
  protected ProductCenterViewUnbinder<T> createUnbinder(T target) {
    return new ProductCenterViewUnbinder<T>(target);
  }

  protected static class ProductCenterViewUnbinder<T extends ProductCenterActivity> implements Unbinder {
    private T boundTarget;

    View titleBackView;

    protected ProductCenterViewUnbinder(T target) {
      boundTarget = target;
    }

    @Override
    public final void unbind() {
      // boundTarget is copied to a local here and nulled after unbindFields. A second unbind call
      // therefore throws IllegalStateException instead of clearing the views again.
      T target = boundTarget;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindFields(target);
      boundTarget = null;
    }

    protected void unbindFields(T target) {
      // The anonymous listener captures target, so removing it stops the back view from keeping
      // the activity reachable.
      titleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textTitleRight = null;
      target.listviewProductCenter = null;
    }
  }
}
