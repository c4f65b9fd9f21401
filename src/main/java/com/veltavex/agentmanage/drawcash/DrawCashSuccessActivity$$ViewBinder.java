/*
 * Wires DrawCashSuccessActivity's title bar and ad image to their views and clicks. bind looks up
 * four views in source by id and stores each in the target's field. The back button, the right
 * title text and the icon each get a DebouncingOnClickListener that forwards to
 * target.onClick(View); the center title gets no listener. The three clickable views are also kept
 * in the returned Unbinder2, so unbind can later detach their listeners and null all four fields.
 * Each lookup uses findRequiredView, so every id here must exist in the layout.
 */
package com.veltavex.agentmanage.drawcash;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class DrawCashSuccessActivity$$ViewBinder<T extends DrawCashSuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Views are recorded on this unbinder as they are bound, so it knows exactly which listeners
    // to remove later.
    Unbinder2<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onClick'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_icon, "field 'imageIcon' and method 'onClick'");
    target.imageIcon = finder.castView(view, R.id.image_icon, "field 'imageIcon'");
    unbinder.iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected Unbinder2<T> createUnbinder(T target) {
    return new Unbinder2<>(target);
  }

  /**
   * Keeps the target and the three views that carry listeners; once unbind runs, the target
   * reference is cleared.
   */
  protected static class Unbinder2<T extends DrawCashSuccessActivity> implements Unbinder {
    private T target;

    View backView;

    View rightView;

    View iconView;

    protected Unbinder2(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws instead of touching the views
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }

    protected void unbindViews(T target) {
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      rightView.setOnClickListener(null);
      target.textTitleRight = null;
      iconView.setOnClickListener(null);
      target.imageIcon = null;
    }
  }
}
