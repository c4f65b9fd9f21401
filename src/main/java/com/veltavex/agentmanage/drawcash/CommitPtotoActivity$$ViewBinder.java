/*
 * Binds the photo-submission screen's back button, photo view, submit button and title into the
 * activity's fields. Clicks on the three buttons-like views all go to the single onViewClicked,
 * which tells them apart by id. bind resolves each required view, casts it to the field type and
 * attaches a debouncing listener. The unbinder keeps those three views so unbind can detach their
 * listeners and null the fields, and a second unbind throws.
 */
package com.veltavex.agentmanage.drawcash;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class CommitPtotoActivity$$ViewBinder<T extends CommitPtotoActivity>
  implements ViewBinder<T>
{
  public Unbinder bind(Finder finder, final T target, Object source)
  {
    BindingUnbinder<T> unbinder = createUnbinder(target);
    // The view is fetched once and used both for the field and for the click listener, so the
    // field and the listener always refer to the same view.
    Object view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = ((ImageButton)finder.castView((View)view, R.id.image_title_back, "field 'imageTitleBack'"));
    unbinder.titleBackView = ((View)view);
    ((View)view).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    // The title has no click handler, so the unbinder does not keep it.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = ((TextView)finder.castView((View)view, R.id.text_title_center, "field 'textTitleCenter'"));
    view = finder.findRequiredView(source, R.id.img_ph3, "field 'imgPh3' and method 'onViewClicked'");
    target.imgPh3 = ((ImageView)finder.castView((View)view, R.id.img_ph3, "field 'imgPh3'"));
    unbinder.photoView = ((View)view);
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
    return unbinder;
  }
  
  /**
   * Separated out so a subclass can supply an unbinder that clears more fields.
   */
  protected BindingUnbinder<T> createUnbinder(T target)
  {
    return new BindingUnbinder<>(target);
  }
  
  protected static class BindingUnbinder<T extends CommitPtotoActivity>
    implements Unbinder
  {
    View photoView;
    View sureView;
    private T target;
    View titleBackView;
    
    protected BindingUnbinder(T target)
    {
      this.target = target;
    }
    
    /**
     * The target is nulled after clearing, which is how a repeated call is detected and rejected.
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
      // Listeners are removed through the kept views because the target's own fields are nulled in
      // the same pass.
      this.titleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      this.photoView.setOnClickListener(null);
      target.imgPh3 = null;
      this.sureView.setOnClickListener(null);
      target.btnSure = null;
    }
  }
}
