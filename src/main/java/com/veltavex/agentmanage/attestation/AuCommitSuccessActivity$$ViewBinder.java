/*
 * Binds AuCommitSuccessActivity's confirm button field from the layout and returns an unbinder
 * that nulls it again. No click listener is set here; the activity attaches its own after binding.
 */
package com.veltavex.agentmanage.attestation;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class AuCommitSuccessActivity$$ViewBinder<T extends AuCommitSuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    AuCommitSuccessUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if btn_sure is missing from the layout, so after a successful bind
    // the field is not null.
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    return unbinder;
  }

  protected AuCommitSuccessUnbinder<T> createUnbinder(T target) {
    return new AuCommitSuccessUnbinder<T>(target);
  }

  protected static class AuCommitSuccessUnbinder<T extends AuCommitSuccessActivity> implements Unbinder {
    private T target;

    protected AuCommitSuccessUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearTargetFields(target);
      this.target = null;
    }

    protected void clearTargetFields(T target) {
      target.btnSure = null;
    }
  }
}
