/*
 * Binds the photo example screen's six views to its fields and sends taps on the photo, the
 * take-photo button and the back button to its onClick. Each view is found by id, cast and
 * assigned. The three clickable views get debouncing listeners and are kept on the unbinder.
 * unbind detaches those listeners and nulls all six fields, and it works only once; a second call
 * throws IllegalStateException.
 */
package com.veltavex.agentmanage.opend0;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

// Generated code from Butter Knife. Do not modify!
public class OpenD0PhotoExampleActivity$$ViewBinder<T extends com.veltavex.agentmanage.opend0.OpenD0PhotoExampleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    OpenD0PhotoExampleUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id stops binding with an error that names this field, so the layout must contain
    // every bound id.
    view = finder.findRequiredView(source, R.id.ape_desc, "field 'apeDesc'");
    target.apeDesc = finder.castView(view, R.id.ape_desc, "field 'apeDesc'");
    view = finder.findRequiredView(source, R.id.ape_iv_photo, "field 'apeIvPhoto' and method 'onClick'");
    target.apeIvPhoto = finder.castView(view, R.id.ape_iv_photo, "field 'apeIvPhoto'");
    // Kept so releaseViews can clear the listener after apeIvPhoto is nulled.
    unbinder.photoView = view;
    // DebouncingOnClickListener drops quick repeat taps, so a double tap does not open the zoom
    // screen or the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The take-photo view goes to the same onClick, which tells it apart by R.id.ape_iv_takephoto.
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
    unbinder.titleBackView = view;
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

  /**
   * Protected hook that lets a subclass binder supply its own unbinder.
   */
  protected OpenD0PhotoExampleUnbinder<T> createUnbinder(T target) {
    return new OpenD0PhotoExampleUnbinder<>(target);
  }

  protected static class OpenD0PhotoExampleUnbinder<T extends com.veltavex.agentmanage.opend0.OpenD0PhotoExampleActivity> implements Unbinder {
    private T target;

    View photoView;

    View takePhotoView;

    View titleBackView;

    protected OpenD0PhotoExampleUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // After the first unbind target is null, so a repeat call fails here before releaseViews
      // would touch cleared state.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Each listener is cleared because the anonymous listener captures target; only the three
     * clickable views have one to clear.
     */
    protected void releaseViews(T target) {
      target.apeDesc = null;
      photoView.setOnClickListener(null);
      target.apeIvPhoto = null;
      takePhotoView.setOnClickListener(null);
      target.apeIvTakephoto = null;
      target.apeTitle = null;
      titleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
    }
  }
}
