/*
 * Binds the views of the connected-account screen into the fields of a HfConnectedAccountActivity.
 * It looks up each view by id in the given source through the Finder, casts it, and stores it in
 * the matching activity field. It also gives the back button and the right-hand title text a
 * debounced click listener that forwards to the activity's onViewClicked. The returned Unbinder
 * keeps those two clickable views so that unbind can later detach their listeners and null every
 * bound field.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class HfConnectedAccountActivity$$ViewBinder<T extends HfConnectedAccountActivity>
  implements ViewBinder<T>
{
  /**
   * Each view is required, so if an id is missing from the layout, findRequiredView fails and
   * reports the field and method named in the description string. paramT is final because the
   * anonymous listeners below capture it.
   */
  public Unbinder bind(Finder paramFinder, final T paramT, Object paramObject)
  {
    ConnectedAccountUnbinder localConnectedAccountUnbinder = createUnbinder(paramT);
    View localView = (View)paramFinder.findRequiredView(paramObject, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    paramT.imageTitleBack = ((ImageButton)paramFinder.castView(localView, R.id.image_title_back, "field 'imageTitleBack'"));
    // This view is kept on the unbinder so that unbind can remove the click listener without going
    // back through the activity field.
    localConnectedAccountUnbinder.backView = localView;
    // The debounced listener ignores rapid repeat clicks and hands the view to onViewClicked,
    // which decides what to do by the view's id.
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramAnonymousView)
      {
        paramT.onViewClicked(paramAnonymousView);
      }
    });
    localView = (View)paramFinder.findRequiredView(paramObject, R.id.text_title_center, "field 'textTitleCenter'");
    paramT.textTitleCenter = ((TextView)paramFinder.castView(localView, R.id.text_title_center, "field 'textTitleCenter'"));
    localView = (View)paramFinder.findRequiredView(paramObject, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    paramT.textTitleRight = ((TextView)paramFinder.castView(localView, R.id.text_title_right, "field 'textTitleRight'"));
    localConnectedAccountUnbinder.rightView = localView;
    // Same forwarding as the back button, so both views share the activity's single click handler.
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramAnonymousView)
      {
        paramT.onViewClicked(paramAnonymousView);
      }
    });
    localView = (View)paramFinder.findRequiredView(paramObject, R.id.recyclerView, "field 'recyclerView'");
    paramT.recyclerView = ((RecyclerView)paramFinder.castView(localView, R.id.recyclerView, "field 'recyclerView'"));
    localView = (View)paramFinder.findRequiredView(paramObject, R.id.rl_refresh, "field 'rlRefresh'");
    paramT.rlRefresh = ((BGARefreshLayout)paramFinder.castView(localView, R.id.rl_refresh, "field 'rlRefresh'"));
    localView = (View)paramFinder.findRequiredView(paramObject, R.id.linear_empty, "field 'linearEmpty'");
    paramT.linearEmpty = ((LinearLayout)paramFinder.castView(localView, R.id.linear_empty, "field 'linearEmpty'"));
    return localConnectedAccountUnbinder;
  }
  
  protected ConnectedAccountUnbinder<T> createUnbinder(T paramT)
  {
    return new ConnectedAccountUnbinder<T>(paramT);
  }
  
  protected static class ConnectedAccountUnbinder<T extends HfConnectedAccountActivity>
    implements Unbinder
  {
    View backView;
    View rightView;
    private T target;
    
    protected ConnectedAccountUnbinder(T paramT)
    {
      this.target = paramT;
    }
    
    /**
     * The target is cleared after the first call, so a second unbind throws instead of clearing
     * the bindings twice.
     */
    public final void unbind()
    {
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(this.target);
      this.target = null;
    }
    
    protected void unbind(T paramT)
    {
      this.backView.setOnClickListener(null);
      paramT.imageTitleBack = null;
      paramT.textTitleCenter = null;
      this.rightView.setOnClickListener(null);
      paramT.textTitleRight = null;
      paramT.recyclerView = null;
      paramT.rlRefresh = null;
      paramT.linearEmpty = null;
    }
  }
}
