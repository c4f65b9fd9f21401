/*
 * Binds the allot and back buttons of NewSuccessActivity's layout to its fields and sends their
 * clicks to onViewClicked. Each button is kept on the returned unbinder, whose single allowed
 * unbind removes both listeners and nulls both fields.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class NewSuccessActivity$$ViewBinder<T extends NewSuccessActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    NewSuccessActivity$$ViewBinder.NewSuccessViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the id is absent from the layout, the required-view lookup raises an error quoting this
    // description, instead of leaving btnAllot null.
    view = finder.findRequiredView(source, R.id.btn_allot, "field 'btnAllot' and method 'onViewClicked'");
    target.btnAllot = finder.castView(view, R.id.btn_allot, "field 'btnAllot'");
    unbinder.allotView = view;
    // The debouncing wrapper ignores a repeat click posted before the first is handled, so one tap
    // opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  protected NewSuccessViewUnbinder<T> createUnbinder(T target) {
    return new NewSuccessViewUnbinder<T>(target);
  }

  protected static class NewSuccessViewUnbinder<T extends NewSuccessActivity> implements Unbinder {
    private T target;

    View allotView;

    View backView;

    protected NewSuccessViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is nulled after clearing, so a second call throws instead of touching released views.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      allotView.setOnClickListener(null);
      target.btnAllot = null;
      backView.setOnClickListener(null);
      target.btnBack = null;
    }
  }
}
