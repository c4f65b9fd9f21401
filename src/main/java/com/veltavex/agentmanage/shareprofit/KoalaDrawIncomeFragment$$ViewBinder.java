/*
 * Binds three required views of a KoalaDrawIncomeFragment's layout (empty-state container, list
 * and refresh layout) onto the fragment's fields, and returns an unbinder that later sets those
 * same fields back to null. A subclass can override createUnbinder to supply its own unbinder, and
 * that unbinder can be used only once.
 */
package com.veltavex.agentmanage.shareprofit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class KoalaDrawIncomeFragment$$ViewBinder<T extends KoalaDrawIncomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built before any lookup, but it is only returned after all three views have
    // been found and assigned.
    DrawIncomeUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error carrying the quoted field description when the id is
    // absent from the source, so a layout without any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    return unbinder;
  }

  protected DrawIncomeUnbinder<T> createUnbinder(T target) {
    return new DrawIncomeUnbinder<T>(target);
  }

  protected static class DrawIncomeUnbinder<T extends KoalaDrawIncomeFragment> implements Unbinder {
    private T target;

    protected DrawIncomeUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind on the same unbinder fails here, because the first call nulled the stored
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearFields(target);

      this.target = null;
    }

    /**
     * Must clear exactly the fields that bind assigns, so the fragment holds no views after
     * unbinding.
     */
    protected void clearFields(T target) {
      target.linearEmpty = null;
      target.recyclerView = null;
      target.rlRefresh = null;
    }
  }
}
