/*
 * Binds the withdrawal-spending screen's views into the activity's fields and sends back-button
 * clicks to the activity's onClick. bind looks up each required view by id, casts it to the
 * field's declared type and stores it on the target. A missing view, or one of the wrong type,
 * makes the lookup fail. The returned unbinder keeps the target and the back view until unbind,
 * which nulls the fields, detaches the click listener and may run only once.
 */
package com.veltavex.agentmanage.drawcash;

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

public class CashSpendingActivity$$ViewBinder<T extends CashSpendingActivity>
  implements ViewBinder<T>
{
  /**
   * Views are resolved in a fixed order; each descriptive string only labels the view in the error
   * raised when that id is absent or mistyped.
   */
  public Unbinder bind(Finder finder, final T target, Object source)
  {
    BindingUnbinder<T> unbinder = createUnbinder(target);
    Object view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = ((LinearLayout)finder.castView((View)view, R.id.linear_empty, "field 'linearEmpty'"));
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = ((TextView)finder.castView((View)view, R.id.text_title_center, "field 'textTitleCenter'"));
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = ((TextView)finder.castView((View)view, R.id.tv_date, "field 'tvDate'"));
    view = finder.findRequiredView(source, R.id.tv_disbursement, "field 'tvDisbursement'");
    target.tvDisbursement = ((TextView)finder.castView((View)view, R.id.tv_disbursement, "field 'tvDisbursement'"));
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = ((RecyclerView)finder.castView((View)view, R.id.recyclerView, "field 'recyclerView'"));
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = ((BGARefreshLayout)finder.castView((View)view, R.id.rl_refresh, "field 'rlRefresh'"));
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onClick'");
    // The back view is kept only so clearFields can remove its listener; the activity has no field
    // for it.
    unbinder.backView = ((View)view);
    ((View)view).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    return unbinder;
  }
  
  /**
   * Separated out so a subclass can return its own unbinder that clears more fields.
   */
  protected BindingUnbinder<T> createUnbinder(T target)
  {
    return new BindingUnbinder<>(target);
  }
  
  protected static class BindingUnbinder<T extends CashSpendingActivity>
    implements Unbinder
  {
    View backView;
    private T target;
    
    protected BindingUnbinder(T target)
    {
      this.target = target;
    }
    
    /**
     * A nulled target marks the bindings as cleared, so a second call throws instead of touching
     * views that are already released.
     */
    public final void unbind()
    {
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearFields(this.target);
      this.target = null;
    }
    
    protected void clearFields(T target)
    {
      target.linearEmpty = null;
      target.textTitleCenter = null;
      target.tvDate = null;
      target.tvDisbursement = null;
      target.recyclerView = null;
      target.rlRefresh = null;
      // Removing the listener stops the anonymous DebouncingOnClickListener from holding the
      // activity after unbinding.
      this.backView.setOnClickListener(null);
    }
  }
}
