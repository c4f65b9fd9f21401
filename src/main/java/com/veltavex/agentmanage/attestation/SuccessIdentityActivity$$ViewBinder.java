/*
 * Binds SuccessIdentityActivity's single button field. bind finds the btn_sure view, failing if
 * the layout lacks it, and casts it into target.btnSure without attaching a listener. The returned
 * holder keeps no views, so unbind only nulls that field, and a second unbind throws.
 */
package com.veltavex.agentmanage.attestation;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class SuccessIdentityActivity$$ViewBinder<T extends SuccessIdentityActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    SuccessIdentityBindingHolder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    return unbinder;
  }

  protected SuccessIdentityBindingHolder<T> createUnbinder(T target) {
    return new SuccessIdentityBindingHolder<>(target);
  }

  protected static class SuccessIdentityBindingHolder<T extends SuccessIdentityActivity> implements Unbinder {
    private T target;

    protected SuccessIdentityBindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(target);

      target = null;
    }

    /**
     * There is no listener to clear here, since bind sets none; the activity attaches its own
     * click handler.
     */
    protected void unbindViews(T target) {
      target.btnSure = null;
    }
  }
}
