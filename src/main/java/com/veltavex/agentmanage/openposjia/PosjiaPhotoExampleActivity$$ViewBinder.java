/*
 * Binds a PosjiaPhotoExampleActivity's example image, take-photo button, back button and texts to
 * its fields. bind resolves six required views by id. The example image, the take-photo view and
 * the back button get click listeners that forward to target.onClick, and they are kept on the
 * Unbinder. unbind later detaches those three listeners and nulls the six fields, and may run only
 * once per bind.
 */
package com.veltavex.agentmanage.openposjia;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class PosjiaPhotoExampleActivity$$ViewBinder<T extends PosjiaPhotoExampleActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be saved on it as soon as its listener is set.
    PosjiaPhotoExampleBoundViews<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ape_desc, "field 'apeDesc'");
    target.apeDesc = finder.castView(view, R.id.ape_desc, "field 'apeDesc'");
    // A click on the example image goes to onClick, which opens a zoomed view only when an example
    // resource was chosen.
    view = finder.findRequiredView(source, R.id.ape_iv_photo, "field 'apeIvPhoto' and method 'onClick'");
    target.apeIvPhoto = finder.castView(view, R.id.ape_iv_photo, "field 'apeIvPhoto'");
    unbinder.photoView = view;
    // The debouncing listener drops a click that arrives before an earlier click on any bound view
    // has been released on the main thread.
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
    view = finder.findRequiredView(source, R.id.ape_custom, "field 'apeCustom'");
    target.apeCustom = finder.castView(view, R.id.ape_custom, "field 'apeCustom'");
    // The caller must keep the returned Unbinder to undo these bindings.
    return unbinder;
  }

  protected PosjiaPhotoExampleBoundViews<T> createUnbinder(T target) {
    return new PosjiaPhotoExampleBoundViews<T>(target);
  }

  protected static class PosjiaPhotoExampleBoundViews<T extends PosjiaPhotoExampleActivity> implements Unbinder {
    private T target;

    View photoView;

    View takePhotoView;

    View backView;

    protected PosjiaPhotoExampleBoundViews(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against a second unbind; target is set to null only after its fields are cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.apeDesc = null;
      // Listeners are removed through the saved references because the fields that point at the
      // same views are nulled here.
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
