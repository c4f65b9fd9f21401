/*
 * Wires IncomePayListLTSearchActivity to its layout. bind stores five views in the activity's
 * fields and gives five clickable views a debouncing listener that forwards every click to the
 * activity's single onClick method. The back button and both date fields are in both sets, while
 * cancel and confirm only receive listeners. The returned ActivityUnbinder keeps its own
 * references to the five clickable views, so unbind can detach their listeners and then null the
 * activity's fields.
 */
package com.veltavex.agentmanage.drawcash.jhfx;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class IncomePayListLTSearchActivity$$ViewBinder<T extends IncomePayListLTSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    IncomePayListLTSearchActivity$$ViewBinder.ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The unbinder keeps its own reference because cancel and confirm have no activity field, and
    // each listener has to be removed from the same view it was set on.
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick. Every listener
    // here passes the clicked view on, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.edit_MerchantName, "field 'editMerchantName'");
    target.editMerchantName = finder.castView(view, R.id.edit_MerchantName, "field 'editMerchantName'");
    view = finder.findRequiredView(source, R.id.edit_BeginDate, "field 'editBeginDate' and method 'onClick'");
    target.editBeginDate = finder.castView(view, R.id.edit_BeginDate, "field 'editBeginDate'");
    unbinder.editBeginDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_EndDate, "field 'editEndDate' and method 'onClick'");
    target.editEndDate = finder.castView(view, R.id.edit_EndDate, "field 'editEndDate'");
    unbinder.editEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel and confirm are needed only for clicks, yet the required-view lookup still fails if
    // either id is missing, even though no field receives them.
    view = finder.findRequiredView(source, R.id.text_cancel, "method 'onClick'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_confirm, "method 'onClick'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  protected static class ActivityUnbinder<T extends IncomePayListLTSearchActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View editBeginDateView;

    View editEndDateView;

    View cancelView;

    View confirmView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because target was set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      // Listeners are cleared before the fields are nulled, so the views no longer call back into
      // the activity.
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.editMerchantName = null;
      editBeginDateView.setOnClickListener(null);
      target.editBeginDate = null;
      editEndDateView.setOnClickListener(null);
      target.editEndDate = null;
      cancelView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
    }
  }
}
