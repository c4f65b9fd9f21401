/*
 * Connects MenuManageActivity's view fields to the inflated layout, and wires the back button and
 * the right title text to its click handler. bind looks up each id through the Finder, casts it
 * into the target field, and keeps the two clickable views in a ViewUnbinder. unbind later nulls
 * the fields and detaches those two listeners. It works once; after that the target is gone.
 */
package com.veltavex.agentmanage.theediticon;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

/**
 * Binds each field by id; findRequiredView throws if a view is missing. Both buttons route to
 * onViewClicked. DebouncingOnClickListener drops rapid repeat clicks.
 */
public class MenuManageActivity$$ViewBinder<T extends MenuManageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first, so each clickable view can be stored on it as soon as it is
    // bound.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    // The description string names both the field and the method, and is only used in the message
    // when the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'dragGridView'");
    target.dragGridView = finder.castView(view, R.id.gridview, "field 'dragGridView'");
    view = finder.findRequiredView(source, R.id.sv_index, "field 'sv_index'");
    target.sv_index = finder.castView(view, R.id.sv_index, "field 'sv_index'");
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target and the two views that received listeners, because those views are needed to
   * remove the listeners after the target's fields are cleared.
   */
  protected static class ViewUnbinder<T extends MenuManageActivity> implements Unbinder {
    private T target;

    View titleRightView;

    View backView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The target reference is nulled only after clearFields returns, so a throw while clearing
      // leaves the bindings counted as live.
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.textTitleCenter = null;
      // Listener removal goes through the saved view, not the target field, which this method
      // nulls.
      titleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      target.toolbar = null;
      target.dragGridView = null;
      target.sv_index = null;
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
    }
  }
}
