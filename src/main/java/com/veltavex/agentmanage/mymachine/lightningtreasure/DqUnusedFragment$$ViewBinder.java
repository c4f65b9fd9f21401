/*
 * Binds the six views of the unused-device page to the fragment's fields and returns an unbinder
 * that nulls them again. bind looks up each view by id through the Finder and casts it into the
 * target's field. No listeners are set, so unbinding only clears fields. The unbinder holds the
 * target until unbind and throws if unbind is called a second time.
 */
package com.veltavex.agentmanage.mymachine.lightningtreasure;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class DqUnusedFragment$$ViewBinder<T extends DqUnusedFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    UnusedFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail with the quoted field name, so the fragment layout
    // must contain all six ids.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.unused_number, "field 'unusednumber'");
    target.unusednumber = finder.castView(view, R.id.unused_number, "field 'unusednumber'");
    view = finder.findRequiredView(source, R.id.tv_frozenAmtNum, "field 'tv_frozenAmtNum'");
    target.tv_frozenAmtNum = finder.castView(view, R.id.tv_frozenAmtNum, "field 'tv_frozenAmtNum'");
    view = finder.findRequiredView(source, R.id.tv_noFrozenAmtNum, "field 'tv_noFrozenAmtNum'");
    target.tv_noFrozenAmtNum = finder.castView(view, R.id.tv_noFrozenAmtNum, "field 'tv_noFrozenAmtNum'");
    return unbinder;
  }

  protected UnusedFragmentUnbinder<T> createUnbinder(T target) {
    return new UnusedFragmentUnbinder<>(target);
  }

  /**
   * Holds only the target: with no click bindings, it has no views of its own to release.
   */
  protected static class UnusedFragmentUnbinder<T extends DqUnusedFragment> implements Unbinder {
    private T target;

    protected UnusedFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(target);

      this.target = null;
    }

    /**
     * Clears the same six fields that bind set, so the fragment must not touch them until it is
     * bound again.
     */
    protected void unbindViews(T target) {
      target.recyclerView = null;
      target.rlRefresh = null;
      target.linearEmpty = null;
      target.unusednumber = null;
      target.tv_frozenAmtNum = null;
      target.tv_noFrozenAmtNum = null;
    }
  }
}
