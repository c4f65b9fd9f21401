/*
 * Binds the photo-example screen's views to the activity's fields and sends taps on three of them
 * to the activity's onClick. bind looks up each view by id through the Finder, casts it to the
 * field's type and assigns it to the target. For each clickable view it also keeps the view on the
 * returned unbinder, so unbind can later remove the listener and null every field. unbind may run
 * only once per bind.
 */
package com.veltavex.agentmanage.opentrapos;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

/**
 * Each of the seven views is required, so a missing id makes bind fail instead of leaving a field
 * null.
 */
public class TraposPhotoExampleActivity$$ViewBinder<T extends TraposPhotoExampleActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // bound.
    ViewUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // The description string is used only in the error thrown when the id is missing from the
    // source.
    view = finder.findRequiredView(source, R.id.ape_desc, "field 'apeDesc'");
    target.apeDesc = finder.castView(view, R.id.ape_desc, "field 'apeDesc'");
    view = finder.findRequiredView(source, R.id.ape_iv_photo, "field 'apeIvPhoto' and method 'onClick'");
    target.apeIvPhoto = finder.castView(view, R.id.ape_iv_photo, "field 'apeIvPhoto'");
    // Without this reference, clearTarget could not reach the view to detach its click listener.
    viewBinding.photoView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts one screen, not
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The take-photo view gets the same onClick as the sample photo; the activity tells them apart
    // by view id.
    view = finder.findRequiredView(source, R.id.ape_iv_takephoto, "field 'apeIvTakephoto' and method 'onClick'");
    target.apeIvTakephoto = finder.castView(view, R.id.ape_iv_takephoto, "field 'apeIvTakephoto'");
    viewBinding.takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ape_title, "field 'apeTitle'");
    target.apeTitle = finder.castView(view, R.id.ape_title, "field 'apeTitle'");
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    viewBinding.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.ape_custom, "field 'apeCustom'");
    target.apeCustom = finder.castView(view, R.id.ape_custom, "field 'apeCustom'");
    return viewBinding;
  }

  /**
   * Protected and non-final, so a subclass binder can return its own ViewUnbinder subtype.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus only the three views that carry listeners; the other views
   * are reached through the target's fields.
   */
  protected static class ViewUnbinder<T extends TraposPhotoExampleActivity> implements Unbinder {
    private T target;

    View photoView;

    View takePhotoView;

    View backView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is null only after an earlier unbind, so a second call throws rather than clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearTarget(target);
      this.target = null;
    }

    /**
     * Expects bind to have finished: photoView, takePhotoView and backView must be set or the
     * listener calls below throw.
     */
    protected void clearTarget(T target) {
      target.apeDesc = null;

      photoView.setOnClickListener(null);
      target.apeIvPhoto = null;

      takePhotoView.setOnClickListener(null);
      target.apeIvTakephoto = null;

      target.apeTitle = null;

      backView.setOnClickListener(null);
      target.imageTitleBack = null;

      target.textTitleCenter = null;
      target.apeCustom = null;
    }
  }
}
