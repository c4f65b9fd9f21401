/*
 * Binds the submission-success screen's title, right title action, confirm button and copy row
 * into the activity's fields. The last three forward their clicks to one onViewClicked, which
 * picks the action by view id. Each view is required and cast to its field's type, so a missing or
 * mistyped view makes bind fail. The unbinder keeps the three clickable views so unbind can detach
 * their listeners and null every field, and it rejects a second call.
 */
package com.veltavex.agentmanage.drawcash;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class DWCommitSuccessActivity$$ViewBinder<T extends DWCommitSuccessActivity>
  implements ViewBinder<T>
{
  public Unbinder bind(Finder finder, final T target, Object source)
  {
    BindingUnbinder<T> unbinder = createUnbinder(target);
    // The centre title is bound as a field only and has no listener.
    Object view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = ((TextView)finder.castView((View)view, R.id.text_title_center, "field 'textTitleCenter'"));
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = ((TextView)finder.castView((View)view, R.id.text_title_right, "field 'textTitleRight'"));
    unbinder.titleRightView = ((View)view);
    ((View)view).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = ((Button)finder.castView((View)view, R.id.btn_sure, "field 'btnSure'"));
    unbinder.sureView = ((View)view);
    ((View)view).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_copy_data, "field 'llCopyData' and method 'onViewClicked'");
    target.llCopyData = ((LinearLayout)finder.castView((View)view, R.id.ll_copy_data, "field 'llCopyData'"));
    // The copy row is kept in the unbinder only so clearFields can detach its listener.
    unbinder.copyView = ((View)view);
    ((View)view).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }
  
  /**
   * Separated out so a subclass can return an unbinder that clears more fields.
   */
  protected BindingUnbinder<T> createUnbinder(T target)
  {
    return new BindingUnbinder<>(target);
  }
  
  protected static class BindingUnbinder<T extends DWCommitSuccessActivity>
    implements Unbinder
  {
    View copyView;
    View sureView;
    private T target;
    View titleRightView;
    
    protected BindingUnbinder(T target)
    {
      this.target = target;
    }
    
    /**
     * The target doubles as the bound flag: once nulled, any further unbind throws.
     */
    public final void unbind()
    {
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearFields(this.target);
      this.target = null;
    }
    
    /**
     * Each listener is removed through its kept view before the matching field is nulled.
     */
    protected void clearFields(T target)
    {
      target.textTitleCenter = null;
      this.titleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      this.sureView.setOnClickListener(null);
      target.btnSure = null;
      this.copyView.setOnClickListener(null);
      target.llCopyData = null;
    }
  }
}
