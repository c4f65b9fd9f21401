/*
 * Binds the success screen's two buttons to the activity's fields and sends their clicks,
 * debounced, to its single onViewClicked handler. bind looks up each required view in the source,
 * casts it into the target's field, keeps the raw view in a BoundViews instance and attaches a
 * click listener. The returned BoundViews releases all of this once: unbind clears both listeners
 * and fields, then drops its target.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class HfNewSuccessActivity$$ViewBinder<T extends HfNewSuccessActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    BoundViews<T> unbinder = createUnbinder(target);
    View view;
    // The description string names both the field and the handler so that a missing id in the
    // layout produces an error naming them.
    view = finder.findRequiredView(source, R.id.btn_allot, "field 'btnAllot' and method 'onViewClicked'");
    target.btnAllot = finder.castView(view, R.id.btn_allot, "field 'btnAllot'");
    // The raw view is kept here because unbind must clear its listener after the target's field
    // has been nulled.
    unbinder.btnAllotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    unbinder.btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own BoundViews that also clears extra bindings.
   */
  protected BoundViews<T> createUnbinder(T target) {
    return new BoundViews<T>(target);
  }

  protected static class BoundViews<T extends HfNewSuccessActivity> implements Unbinder {
    private T target;

    View btnAllotView;

    View btnBackView;

    protected BoundViews(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of clearing views
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }

    protected void unbindViews(T target) {
      btnAllotView.setOnClickListener(null);
      target.btnAllot = null;
      btnBackView.setOnClickListener(null);
      target.btnBack = null;
    }
  }
}
