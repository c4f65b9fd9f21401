/*
 * Binds the three title-bar views of the calculator screen into the activity's package-visible
 * fields and returns an unbinder that sets them back to null. bind must run after the content view
 * is inflated, because each lookup is required. The unbinder may be used only once per binding.
 */
package com.veltavex.agentmanage.mypolicy.myaward;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class CalculatorActivity$$ViewBinder<T extends CalculatorActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    CalculatorUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws instead of returning null when the id is absent, so the casts below
    // never receive a null view.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    return unbinder;
  }

  /**
   * This is an overridable factory, so a subclass binder can return its own unbinder that clears
   * more fields.
   */
  protected CalculatorUnbinder<T> createUnbinder(T target) {
    return new CalculatorUnbinder<T>(target);
  }

  protected static class CalculatorUnbinder<T extends CalculatorActivity> implements Unbinder {
    private T target;

    protected CalculatorUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A second unbind finds the target already cleared and fails here, so a repeated call raises
      // an exception instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textTitleRight = null;
    }
  }
}
