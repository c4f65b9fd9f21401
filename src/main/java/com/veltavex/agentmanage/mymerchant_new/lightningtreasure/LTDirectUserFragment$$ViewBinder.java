/*
 * Copies three views from an inflated layout into the fragment's package-private fields, looking
 * each up by resource ID, and returns an unbinder that later sets those fields back to null. The
 * description strings name the field in the error the finder raises when a view is absent or
 * cannot be cast to the field's type.
 */
package com.veltavex.agentmanage.mymerchant_new.lightningtreasure;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

@SuppressWarnings("all")
public class LTDirectUserFragment$$ViewBinder<T extends LTDirectUserFragment> implements ViewBinder<T> {
  /**
   * Every lookup is required, so an exception at a missing ID ends binding there and the fields
   * after it stay unset.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    DirectUserUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_recyclerview_data, "field 'rvRecyclerviewData'");
    target.rvRecyclerviewData = finder.castView(view, R.id.rv_recyclerview_data, "field 'rvRecyclerviewData'");
    view = finder.findRequiredView(source, R.id.rl_recyclerview_refresh, "field 'rlRecyclerviewRefresh'");
    target.rlRecyclerviewRefresh = finder.castView(view, R.id.rl_recyclerview_refresh, "field 'rlRecyclerviewRefresh'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return unbinder;
  }

  protected DirectUserUnbinder<T> createUnbinder(T target) {
    return new DirectUserUnbinder<T>(target);
  }

  /**
   * Holds the target only until the first unbind; because createUnbinder and clearFields are
   * protected, a subclass binder can clear extra fields.
   */
  protected static class DirectUserUnbinder<T extends LTDirectUserFragment> implements Unbinder {
    private T target;

    protected DirectUserUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // Unbinding is one-shot: the first call sets target to null, so a second call throws instead
      // of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.rvRecyclerviewData = null;
      target.rlRecyclerviewRefresh = null;
      target.linearEmpty = null;
    }
  }
}
