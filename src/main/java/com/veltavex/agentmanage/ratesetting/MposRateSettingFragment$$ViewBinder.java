/*
 * Wires the fragment's five views from a source view into its package-visible fields by resource
 * id, and routes save-button clicks to the fragment's onClick. bind looks up each required view,
 * casts it into the matching field and returns an unbinder that holds both the target and the save
 * button. Calling unbind nulls those fields and detaches the click listener. The target reference
 * is cleared after the first unbind, so a second call throws.
 */
package com.veltavex.agentmanage.ratesetting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class MposRateSettingFragment$$ViewBinder<T extends MposRateSettingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the save button can be stored on it during
    // binding; clearFields needs that stored reference to remove the listener later.
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.edit_creditChargeFee, "field 'editCreditChargeFee'");
    target.editCreditChargeFee = finder.castView(view, R.id.edit_creditChargeFee, "field 'editCreditChargeFee'");
    view = finder.findRequiredView(source, R.id.edit_floorFee, "field 'editFloorFee'");
    target.editFloorFee = finder.castView(view, R.id.edit_floorFee, "field 'editFloorFee'");
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.button_save, "field 'buttonSave' and method 'onClick'");
    target.buttonSave = finder.castView(view, R.id.button_save, "field 'buttonSave'");
    unbinder.buttonView = view;
    // ButterKnife's debouncing listener suppresses repeated clicks in quick succession, so rapid
    // taps reach onClick once rather than starting several save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_chargeFee, "field 'textChargeFee'");
    target.textChargeFee = finder.castView(view, R.id.text_chargeFee, "field 'textChargeFee'");
    view = finder.findRequiredView(source, R.id.text_capValue, "field 'textCapValue'");
    target.textCapValue = finder.castView(view, R.id.text_capValue, "field 'textCapValue'");
    return unbinder;
  }

  /**
   * Protected hook that lets a subclass supply its own unbinder type; bind uses whatever this
   * returns.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<T>(target);
  }

  protected static class BindingUnbinder<T extends MposRateSettingFragment> implements
      Unbinder {
    private T target;

    /**
     * Set only by bind; clearFields calls a method on it, so unbind assumes bind has completed.
     */
    View buttonView;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so the second call fails instead of clearing
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.editCreditChargeFee = null;
      target.editFloorFee = null;
      buttonView.setOnClickListener(null);
      target.buttonSave = null;
      target.textChargeFee = null;
      target.textCapValue = null;
    }
  }
}
