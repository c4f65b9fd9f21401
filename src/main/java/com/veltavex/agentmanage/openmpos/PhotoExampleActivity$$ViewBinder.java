/*
 * Wires the photo example screen's views to the activity's fields by resource id and sends taps on
 * the example photo, the take-photo image and the back button to the activity's onClick(View).
 * bind looks up each view, casts it into the target's field, and records the three clickable views
 * on the unbinder. unbind later detaches those listeners and nulls every field, so it must follow
 * bind and run only once.
 */
package com.veltavex.agentmanage.openmpos;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class PhotoExampleActivity$$ViewBinder<T extends PhotoExampleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as it is bound.
    // createUnbinder is protected, so a subclass binder can supply its own unbinder.
    PhotoExampleActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, so a missing
    // view shows up at bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.ape_desc, "field 'apeDesc'");
    target.apeDesc = finder.castView(view, R.id.ape_desc, "field 'apeDesc'");
    view = finder.findRequiredView(source, R.id.ape_iv_photo, "field 'apeIvPhoto' and method 'onClick'");
    target.apeIvPhoto = finder.castView(view, R.id.ape_iv_photo, "field 'apeIvPhoto'");
    unbinder.photoView = view;
    // DebouncingOnClickListener drops a tap that follows the previous one too quickly. This stops a
    // double tap from opening two zoom screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ape_iv_takephoto, "field 'apeIvTakephoto' and method 'onClick'");
    target.apeIvTakephoto = finder.castView(view, R.id.ape_iv_takephoto, "field 'apeIvTakephoto'");
    unbinder.takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ape_title, "field 'apeTitle'");
    target.apeTitle = finder.castView(view, R.id.ape_title, "field 'apeTitle'");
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
    return unbinder;
  }

  protected PhotoExampleActivityUnbinder<T> createUnbinder(T target) {
    return new PhotoExampleActivityUnbinder<>(target);
  }

  protected static class PhotoExampleActivityUnbinder<T extends PhotoExampleActivity> implements Unbinder {
    private T target;

    View photoView;

    View takePhotoView;

    View backView;

    protected PhotoExampleActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T bound = target;
      // A second unbind finds target already null and throws, so callers must call it once per
      // bind.
      if (bound == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(bound);
      target = null;
    }

    protected void unbindViews(T target) {
      target.apeDesc = null;
      // Listeners are detached through the views saved during bind, alongside nulling the matching
      // fields.
      photoView.setOnClickListener(null);
      target.apeIvPhoto = null;
      takePhotoView.setOnClickListener(null);
      target.apeIvTakephoto = null;
      target.apeTitle = null;
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
    }
  }
}
