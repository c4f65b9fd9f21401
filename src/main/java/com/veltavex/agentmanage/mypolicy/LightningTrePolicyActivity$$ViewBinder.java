/*
 * Binds LightningTrePolicyActivity's right-hand title text to the field textTitleRight and returns
 * an unbinder that nulls that field. No listeners are attached here, and unbind may be called only
 * once.
 */
package com.veltavex.agentmanage.mypolicy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class LightningTrePolicyActivity$$ViewBinder<T extends com.veltavex.agentmanage.mypolicy.LightningTrePolicyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    LightningTrePolicyUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Fails with an error naming the field if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    return unbinder;
  }

  protected LightningTrePolicyUnbinder<T> createUnbinder(T target) {
    return new LightningTrePolicyUnbinder<T>(target);
  }

  protected static class LightningTrePolicyUnbinder<T extends com.veltavex.agentmanage.mypolicy.LightningTrePolicyActivity> implements Unbinder {
    private T target;

    protected LightningTrePolicyUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is set to null after the first unbind, so a repeated call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.textTitleRight = null;
    }
  }
}
