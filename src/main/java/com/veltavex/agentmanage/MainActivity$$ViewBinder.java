/*
 * Binds MainActivity's layout field to the view with id layout and returns an unbinder that later
 * clears it. bind looks the view up through the Finder and casts it, while ViewUnbinder holds the
 * target until unbind nulls the field exactly once.
 */
package com.veltavex.agentmanage;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the view is absent, quoting the field name, so a layout without
    // this id fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearLayout(target);
      target = null;
    }

    protected void clearLayout(T target) {
      target.layout = null;
    }
  }
}
