/*
 * Binds the four views of NoComplianceFragment's layout into its fields, given the fragment and
 * its inflated root view. It returns an unbinder that sets those fields back to null. No click
 * listeners are attached, so the unbinder holds only the target. The target reference is cleared
 * after the first unbind, so unbinding a second time throws.
 */
package com.veltavex.agentmanage.mposarea;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class NoComplianceFragment$$ViewBinder<T extends NoComplianceFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    NoComplianceFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with the given field description if the id is missing from the root view,
    // so a layout change shows up at bind time.
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.search_the_number, "field 'searchTheNumber'");
    target.searchTheNumber = finder.castView(view, R.id.search_the_number, "field 'searchTheNumber'");
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can supply its own unbinder.
   */
  protected NoComplianceFragmentUnbinder<T> createUnbinder(T target) {
    return new NoComplianceFragmentUnbinder<T>(target);
  }

  protected static class NoComplianceFragmentUnbinder<T extends NoComplianceFragment> implements Unbinder {
    private T target;

    protected NoComplianceFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Throws on a repeat call because the target is nulled after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);
      this.target = null;
    }

    protected void unbindViews(T target) {
      target.linearEmpty = null;
      target.recyclerView = null;
      target.rlRefresh = null;
      target.searchTheNumber = null;
    }
  }
}
