/*
 * Connects a DistrictActivity to its layout by storing each required view in the activity's fields
 * and sending back-button clicks to onClick. The unbinder it returns remembers the activity and
 * the back button, so unbind can detach that listener and null every bound field. Calling unbind a
 * second time throws, because the stored target is cleared after the first call.
 */
package com.veltavex.agentmanage.citypicker;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class DistrictActivity$$ViewBinder<T extends DistrictActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    DistrictViewBinderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the id is missing, the finder throws, and this description appears in its message.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The back button is kept as rootView only so that clearFields can detach its click listener.
    unbinder.rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.indexBar, "field 'mIndexBar'");
    target.mIndexBar = finder.castView(view, R.id.indexBar, "field 'mIndexBar'");
    view = finder.findRequiredView(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'");
    target.mTvSideBarHint = finder.castView(view, R.id.tvSideBarHint, "field 'mTvSideBarHint'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to supply an unbinder with extra clearing.
   */
  protected DistrictViewBinderUnbinder<T> createUnbinder(T target) {
    return new DistrictViewBinderUnbinder<>(target);
  }

  protected static class DistrictViewBinderUnbinder<T extends DistrictActivity> implements Unbinder {
    private T target;

    View rootView;

    protected DistrictViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after clearing, so this guard turns a repeated unbind into an
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * The listener is removed before the fields are nulled, so the click callback no longer holds
     * the activity.
     */
    protected void clearFields(T target) {
      rootView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.mRv = null;
      target.mIndexBar = null;
      target.mTvSideBarHint = null;
    }
  }
}
