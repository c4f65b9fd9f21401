/*
 * Binds the zoom screen's back button, title text and zoom image view to the activity's fields and
 * sends back taps to the no-argument onClick(). Only the back button gets a listener, so the
 * unbinder keeps just that view to detach it before nulling the three fields.
 */
package com.veltavex.agentmanage.openmpos;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class PhotoExampleZoomActivity$$ViewBinder<T extends PhotoExampleZoomActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    PhotoExampleZoomActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's onClick takes no View, so the tapped view p0 is dropped here.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.image_zoom, "field 'imageZoom'");
    target.imageZoom = finder.castView(view, R.id.image_zoom, "field 'imageZoom'");
    return unbinder;
  }

  protected PhotoExampleZoomActivityUnbinder<T> createUnbinder(T target) {
    return new PhotoExampleZoomActivityUnbinder<>(target);
  }

  protected static class PhotoExampleZoomActivityUnbinder<T extends PhotoExampleZoomActivity> implements Unbinder {
    private T target;

    View backView;

    protected PhotoExampleZoomActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T bound = target;
      // A repeated unbind throws here because target was cleared by the first call.
      if (bound == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(bound);
      target = null;
    }

    protected void unbindViews(T target) {
      // The listener is removed through the view saved during bind, in the same pass that clears
      // the fields.
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.imageZoom = null;
    }
  }
}
