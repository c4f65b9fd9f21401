/*
 * Binds the views of the fee-setting fragment for machine type 15. bind looks up each required
 * view in the source by id and casts it into the matching target field. It hooks the save button
 * to the fragment's onClick through a debouncing listener, then returns a BindingUnbinder that
 * undoes this work. The unbinder keeps its own reference to the save button so that it can still
 * remove the listener after the target's field has been cleared.
 */
package com.veltavex.agentmanage.ratesetting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class TraposFVRateSettingFragment$$ViewBinder<T extends TraposFVRateSettingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    TraposFVRateSettingFragment$$ViewBinder.BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the inflated layout, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.edit_creditChargeFee, "field 'editCreditChargeFee'");
    target.editCreditChargeFee = finder.castView(view, R.id.edit_creditChargeFee, "field 'editCreditChargeFee'");
    view = finder.findRequiredView(source, R.id.button_save, "field 'buttonSave' and method 'onClick'");
    target.buttonSave = finder.castView(view, R.id.button_save, "field 'buttonSave'");
    // This reference is kept on the unbinder because clearFields nulls target.buttonSave and still
    // needs the view to drop its listener.
    unbinder.saveButtonView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_codeFee, "field 'editCodeFee'");
    target.editCodeFee = finder.castView(view, R.id.edit_codeFee, "field 'editCodeFee'");
    return unbinder;
  }

  protected TraposFVRateSettingFragment$$ViewBinder.BindingUnbinder<T> createUnbinder(T target) {
    return new TraposFVRateSettingFragment$$ViewBinder.BindingUnbinder<>(target);
  }

  protected static class BindingUnbinder<T extends TraposFVRateSettingFragment> implements Unbinder {
    private T target;

    View saveButtonView;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind ends here, because the first one set target to null after clearing the
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.editCreditChargeFee = null;
      saveButtonView.setOnClickListener(null);
      target.buttonSave = null;
      target.editCodeFee = null;
    }
  }
}
