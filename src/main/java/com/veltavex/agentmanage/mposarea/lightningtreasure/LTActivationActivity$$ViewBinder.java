/*
 * Binds the toolbar and the right-hand title text of LTActivationActivity's layout to its fields,
 * and fails at bind time if either id is missing. No click listeners are set here, since the
 * activity attaches its own. The unbinder therefore only nulls the two fields, and a second unbind
 * throws.
 */
package com.veltavex.agentmanage.mposarea.lightningtreasure;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class LTActivationActivity$$ViewBinder<T extends LTActivationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ToolbarUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'text_title_right'");
    target.text_title_right = finder.castView(view, R.id.text_title_right, "field 'text_title_right'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return an unbinder that clears more fields.
   */
  protected ToolbarUnbinder<T> createUnbinder(T target) {
    return new ToolbarUnbinder<T>(target);
  }

  protected static class ToolbarUnbinder<T extends LTActivationActivity> implements Unbinder {
    private T target;

    protected ToolbarUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.toolbar = null;
      target.text_title_right = null;
    }
  }
}
