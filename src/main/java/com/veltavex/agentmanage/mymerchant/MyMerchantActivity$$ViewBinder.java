/*
 * Attaches the title bar's back button, centre title and right-hand image to a MyMerchantActivity,
 * and releases them on request. bind finds each view by id in the source, casts it and assigns it
 * to the matching field. The unbinder it returns keeps the target so that unbind can clear those
 * fields.
 */
package com.veltavex.agentmanage.mymerchant;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class MyMerchantActivity$$ViewBinder<T extends MyMerchantActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends MyMerchantActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    /**
     * Only the first call clears the bindings. After that target is null and further calls throw
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseTarget(target);
      target = null;
    }

    /**
     * Nulls the same three fields that bind assigned.
     */
    protected void releaseTarget(T target) {
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textTitleRight = null;
    }
  }
}
