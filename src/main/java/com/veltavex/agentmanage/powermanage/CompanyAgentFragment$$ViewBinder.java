/*
 * Binds a CompanyAgentFragment's list, refresh layout and empty-state view from the given source,
 * and returns an unbinder that later nulls those three fields. No click listeners are set here.
 * unbind works once: it nulls its target after clearing, so a second call throws
 * IllegalStateException.
 */
package com.veltavex.agentmanage.powermanage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class CompanyAgentFragment$$ViewBinder<T extends CompanyAgentFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup is required, so a layout missing any of these ids makes bind fail instead of
    // leaving a field null.
    view = finder.findRequiredView(source, R.id.listview_agent, "field 'listviewAgent'");
    target.listviewAgent = finder.castView(view, R.id.listview_agent, "field 'listviewAgent'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return unbinder;
  }

  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  protected static class BindingUnbinder<T extends CompanyAgentFragment> implements Unbinder {
    private T target;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.listviewAgent = null;
      target.swipeContainer = null;
      target.linearEmpty = null;
    }
  }
}
