/*
 * Binds the fragment's layout views into its fields and routes a debounced click on the
 * date-chooser row to the fragment's onViewClicked. The returned unbinder later nulls those fields
 * and detaches the click listener. bind must run before unbind, and unbind works once: a second
 * call throws.
 */
package com.veltavex.agentmanage.profit.lightningtreasure;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class CollectionRecordFragment$$ViewBinder<T extends CollectionRecordFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first so it can keep the date-chooser view, the one view that gets a
    // listener, and detach it later.
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string labels the field in the error raised when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.<RecyclerView>castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.<BGARefreshLayout>castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.<LinearLayout>castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvtime'");
    target.tvtime = finder.<TextView>castView(view, R.id.tv_time, "field 'tvtime'");
    view = finder.findRequiredView(source, R.id.tv_totalAmount, "field 'tv_totalAmount'");
    target.tv_totalAmount = finder.<TextView>castView(view, R.id.tv_totalAmount, "field 'tv_totalAmount'");
    // One view serves both a field and the click handler, so the description names both.
    view = finder.findRequiredView(source, R.id.ll_dateChoose, "field 'llDateChoose' and method 'onViewClicked'");
    target.llDateChoose = finder.<LinearLayout>castView(view, R.id.ll_dateChoose, "field 'llDateChoose'");
    unbinder.dateChooseView = view;
    // The listener captures target, so the view keeps a reference to the fragment until clearViews
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return an unbinder subclass that clears more
   * fields.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  protected static class BindingUnbinder<T extends CollectionRecordFragment> implements Unbinder {
    private T target;

    /**
     * Kept on the unbinder because the target's field is nulled during clearing, but the listener
     * still has to be removed from the view itself.
     */
    View dateChooseView;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target marks an unbinder that was already used.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearViews(target);

      this.target = null;
    }

    protected void clearViews(T target) {
      target.recyclerView = null;
      target.rlRefresh = null;
      target.linearEmpty = null;
      target.tvtime = null;
      target.tv_totalAmount = null;

      // The listener is cleared before the field is nulled, since afterwards only this saved
      // reference reaches the view.
      dateChooseView.setOnClickListener(null);
      target.llDateChoose = null;
    }
  }
}
