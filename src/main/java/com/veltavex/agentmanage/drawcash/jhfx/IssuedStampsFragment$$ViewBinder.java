/*
 * Connects IssuedStampsFragment's four view fields to the views in an inflated layout and later
 * detaches them. bind looks up each id in the source, casts the view to the field's type and
 * stores it in the target. It then returns an unbinder that holds the target until unbind nulls
 * those same four fields.
 */
package com.veltavex.agentmanage.drawcash.jhfx;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class IssuedStampsFragment$$ViewBinder<T extends IssuedStampsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so bind can return it once all four lookups succeed;
    // createUnbinder is the hook a subclass can override to return its own unbinder.
    IssuedStampsUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.tv_issued_amount, "field 'tv_issuedamount'");
    target.tv_issuedamount = finder.castView(view, R.id.tv_issued_amount, "field 'tv_issuedamount'");
    return unbinder;
  }

  protected IssuedStampsUnbinder<T> createUnbinder(T target) {
    return new IssuedStampsUnbinder<T>(target);
  }

  protected static class IssuedStampsUnbinder<T extends IssuedStampsFragment> implements Unbinder {
    private T target;

    protected IssuedStampsUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.recyclerView = null;
      target.rlRefresh = null;
      target.linearEmpty = null;
      target.tv_issuedamount = null;
    }
  }
}
