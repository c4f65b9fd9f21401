/*
 * Binds the success screen's back image, title, finish button and description text to the
 * activity's fields. The two clickable views are pointed at its onClick through debouncing
 * listeners. The returned unbinder keeps those two views so unbind can remove their listeners and
 * null all four fields. unbind may run only once, because a second call finds the target cleared
 * and throws.
 */
package com.veltavex.agentmanage.openmpos;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class OpenMposSuccessActivity$$ViewBinder<T extends com.veltavex.agentmanage.openmpos.OpenMposSuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each clickable view can be stored on it as soon as it is found.
    OpenMposSuccessUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageBackView = view;
    // Back and finish both call onClick, which treats the two the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onClick'");
    target.btnFinish = finder.castView(view, R.id.btn_finish, "field 'btnFinish'");
    unbinder.finishButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description text is only bound as a field, so it gets no listener and no entry on the
    // unbinder.
    view = finder.findRequiredView(source, R.id.afs_tv_des, "field 'afsTvDes'");
    target.afsTvDes = finder.castView(view, R.id.afs_tv_des, "field 'afsTvDes'");
    return unbinder;
  }

  protected OpenMposSuccessUnbinder<T> createUnbinder(T target) {
    return new OpenMposSuccessUnbinder<T>(target);
  }

  /**
   * Stores only the views that carry listeners, since those listeners must be removed on unbind.
   */
  protected static class OpenMposSuccessUnbinder<T extends com.veltavex.agentmanage.openmpos.OpenMposSuccessActivity> implements Unbinder {
    private T target;

    View imageBackView;

    View finishButtonView;

    protected OpenMposSuccessUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T t= this.target;
      // A null target means bindings were already cleared, so a repeated unbind fails here.
      if (t == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(t);
      this.target = null;
    }

    /**
     * Relies on bind having finished, so that both stored views are set.
     */
    protected void unbindViews(T target) {
      imageBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      finishButtonView.setOnClickListener(null);
      target.btnFinish = null;
      target.afsTvDes = null;
    }
  }
}
