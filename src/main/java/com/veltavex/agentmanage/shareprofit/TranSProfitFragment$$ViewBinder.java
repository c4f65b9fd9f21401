/*
 * Binds four views of the profit fragment's inflated layout to its package-visible fields and
 * returns an Unbinder that later nulls them. bind looks each view up by id through the Finder,
 * which throws with the quoted field description when a required view is missing, then casts it to
 * the field's type; unbind may run only once.
 */
package com.veltavex.agentmanage.shareprofit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class TranSProfitFragment$$ViewBinder<T extends com.veltavex.agentmanage.shareprofit.TranSProfitFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and holds the target until unbind; a subclass can
    // supply its own through createUnbinder.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.text_chooseDate, "field 'textChooseDate'");
    target.textChooseDate = finder.castView(view, R.id.text_chooseDate, "field 'textChooseDate'");
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  protected static class FragmentUnbinder<T extends com.veltavex.agentmanage.shareprofit.TranSProfitFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The first unbind nulls the stored target after clearing the fields, so a second call lands
      // here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Nulls every field that bind set, so the fragment keeps no view references after unbinding.
     */
    protected void clearFields(T target) {
      target.linearEmpty = null;
      target.recyclerView = null;
      target.rlRefresh = null;
      target.textChooseDate = null;
    }
  }
}
