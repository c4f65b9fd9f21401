/*
 * Connects MposJHFXFragment to its layout. bind looks up the list, the refresh container and the
 * empty-state view by id, casts each to its field's type and stores it on the fragment. It returns
 * an unbinder that later nulls those same three fields. bind needs a source view that already
 * holds these ids.
 */
package com.veltavex.agentmanage.drawcash.jhfx;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class MposJHFXFragment$$ViewBinder<T extends com.veltavex.agentmanage.drawcash.jhfx.MposJHFXFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    MposJHFXFragment$$ViewBinder.MposJHFXUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description when the id is missing, so a layout lacking any
    // of the three views fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.listview_incomePay, "field 'listviewIncomePay'");
    target.listviewIncomePay = finder.castView(view, R.id.listview_incomePay, "field 'listviewIncomePay'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return unbinder;
  }

  protected MposJHFXFragment$$ViewBinder.MposJHFXUnbinder<T> createUnbinder(T target) {
    return new MposJHFXFragment$$ViewBinder.MposJHFXUnbinder<T>(target);
  }

  protected static class MposJHFXUnbinder<T extends com.veltavex.agentmanage.drawcash.jhfx.MposJHFXFragment> implements Unbinder {
    private T target;

    protected MposJHFXUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call reaches this, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.listviewIncomePay = null;
      target.swipeContainer = null;
      target.linearEmpty = null;
    }
  }
}
