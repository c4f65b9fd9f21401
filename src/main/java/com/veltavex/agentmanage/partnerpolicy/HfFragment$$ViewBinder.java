/*
 * Binds the list, refresh layout and empty-state views of a HfFragment into its fields by looking
 * each id up in the given source through the Finder. No listeners are attached here. The returned
 * Unbinder only nulls those three fields, and it can be used once.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class HfFragment$$ViewBinder<T extends HfFragment>
  implements ViewBinder<T>
{
  public Unbinder bind(Finder paramFinder, T paramT, Object paramObject)
  {
    FragmentUnbinder localFragmentUnbinder = createUnbinder(paramT);
    // If any of the three ids is missing from the inflated layout, findRequiredView fails with the
    // given field description.
    View localView = (View)paramFinder.findRequiredView(paramObject, R.id.lv_listview, "field 'lvListview'");
    paramT.lvListview = ((ListView)paramFinder.castView(localView, R.id.lv_listview, "field 'lvListview'"));
    localView = (View)paramFinder.findRequiredView(paramObject, R.id.rl_refresh, "field 'rlRefresh'");
    paramT.rlRefresh = ((BGARefreshLayout)paramFinder.castView(localView, R.id.rl_refresh, "field 'rlRefresh'"));
    localView = (View)paramFinder.findRequiredView(paramObject, R.id.linear_empty, "field 'linearEmpty'");
    paramT.linearEmpty = ((LinearLayout)paramFinder.castView(localView, R.id.linear_empty, "field 'linearEmpty'"));
    return localFragmentUnbinder;
  }
  
  protected FragmentUnbinder<T> createUnbinder(T paramT)
  {
    return new FragmentUnbinder<T>(paramT);
  }
  
  protected static class FragmentUnbinder<T extends HfFragment>
    implements Unbinder
  {
    private T target;
    
    protected FragmentUnbinder(T paramT)
    {
      this.target = paramT;
    }
    
    /**
     * Once the target has been cleared, a second unbind throws instead of nulling the fields
     * again.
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
      paramT.lvListview = null;
      paramT.rlRefresh = null;
      paramT.linearEmpty = null;
    }
  }
}
