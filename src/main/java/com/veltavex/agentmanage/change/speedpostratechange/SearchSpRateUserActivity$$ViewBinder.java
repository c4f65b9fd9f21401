/*
 * Binds the user filter form's views to the target activity's fields by id. It routes clicks from
 * the back button, both date fields, cancel and confirm to onViewClicked. The three plain text
 * inputs are only bound and get no listener. The returned unbinder keeps the five clickable views
 * so unbind can detach their listeners and null every field.
 */
package com.veltavex.agentmanage.change.speedpostratechange;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

/**
 * The target's view field names and its public onViewClicked(View) must match what is assigned and
 * called here.
 */
public class SearchSpRateUserActivity$$ViewBinder<T extends com.veltavex.agentmanage.change.speedpostratechange.SearchSpRateUserActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup, so each clickable view is saved into it right after
    // it is bound.
    SearchSpRateUserActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description in its message if the id is missing from the
    // layout.
    view = (View) finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = (ImageButton) finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Saved so clearFields can remove this listener later.
    unbinder.imageTitleBackView = view;
    // Debouncing drops rapid repeat taps, so a double tap on back does not run finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = (TextView) finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    // The merchant name, machine number and agent inputs are typed into directly, so they are only
    // bound, with no click handling.
    view = (View) finder.findRequiredView(source, R.id.edit_merchantName, "field 'editMerchantName'");
    target.editMerchantName = (EditText) finder.castView(view, R.id.edit_merchantName, "field 'editMerchantName'");
    view = (View) finder.findRequiredView(source, R.id.edit_machineNum, "field 'editMachineNum'");
    target.editMachineNum = (EditText) finder.castView(view, R.id.edit_machineNum, "field 'editMachineNum'");
    view = (View) finder.findRequiredView(source, R.id.edit_agentName, "field 'editAgentName'");
    target.editAgentName = (EditText) finder.castView(view, R.id.edit_agentName, "field 'editAgentName'");
    // The date fields take a click listener so that a tap runs onViewClicked, which opens a date
    // picker for that field.
    view = (View) finder.findRequiredView(source, R.id.edit_enableDateBegin, "field 'editEnableDateBegin' and method 'onViewClicked'");
    target.editEnableDateBegin = (EditText) finder.castView(view, R.id.edit_enableDateBegin, "field 'editEnableDateBegin'");
    unbinder.enableDateBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.edit_enableDateEnd, "field 'editEnableDateEnd' and method 'onViewClicked'");
    target.editEnableDateEnd = (EditText) finder.castView(view, R.id.edit_enableDateEnd, "field 'editEnableDateEnd'");
    unbinder.enableDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel and confirm are both routed to onViewClicked, which tells them apart by view id.
    view = (View) finder.findRequiredView(source, R.id.text_cancel, "field 'textCancel' and method 'onViewClicked'");
    target.textCancel = (TextView) finder.castView(view, R.id.text_cancel, "field 'textCancel'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onViewClicked'");
    target.textConfirm = (TextView) finder.castView(view, R.id.text_confirm, "field 'textConfirm'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller keeps this unbinder; calling unbind releases the listeners and the view
    // references.
    return unbinder;
  }

  protected SearchSpRateUserActivityUnbinder<T> createUnbinder(T target) {
    return new SearchSpRateUserActivityUnbinder<>(target);
  }

  protected static class SearchSpRateUserActivityUnbinder<T extends SearchSpRateUserActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View enableDateBeginView;

    View enableDateEndView;

    View cancelView;

    View confirmView;

    protected SearchSpRateUserActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Five listeners are removed through the saved views, matching the five views given listeners
     * in bind.
     */
    protected void clearFields(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.editMerchantName = null;
      target.editMachineNum = null;
      target.editAgentName = null;
      enableDateBeginView.setOnClickListener(null);
      target.editEnableDateBegin = null;
      enableDateEndView.setOnClickListener(null);
      target.editEnableDateEnd = null;
      cancelView.setOnClickListener(null);
      target.textCancel = null;
      confirmView.setOnClickListener(null);
      target.textConfirm = null;
    }
  }
}
