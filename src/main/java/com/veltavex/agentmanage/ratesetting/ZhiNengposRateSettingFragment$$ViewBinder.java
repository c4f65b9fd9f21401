/*
 * Connects each view field of the rate-setting fragment to its view in the inflated layout, and
 * sends taps on the save button to the fragment's onClick. bind looks up every required view by
 * id, casts it into the matching fragment field, and returns a BindingUnbinder that keeps the
 * target and the save button. Calling unbind on that object later nulls every field and removes
 * the click listener. A second unbind call throws.
 */
package com.veltavex.agentmanage.ratesetting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.views.CleanableEditText;

public class ZhiNengposRateSettingFragment$$ViewBinder<T extends ZhiNengposRateSettingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the save button view can be stored on it as
    // soon as that view is found.
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is not found under source, so
    // every one of these ids must exist in the layout. castView then converts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.rl_codeFee, "field 'rlCodeFee'");
    target.rlCodeFee = finder.castView(view, R.id.rl_codeFee, "field 'rlCodeFee'");
    view = finder.findRequiredView(source, R.id.rl_sm_service_charge, "field 'rlSmServiceCharge'");
    target.rlSmServiceCharge = finder.castView(view, R.id.rl_sm_service_charge, "field 'rlSmServiceCharge'");
    view = finder.findRequiredView(source, R.id.edit_creditChargeFee, "field 'editCreditChargeFee'");
    target.editCreditChargeFee = finder.castView(view, R.id.edit_creditChargeFee, "field 'editCreditChargeFee'");
    view = finder.findRequiredView(source, R.id.edit_floorFee, "field 'editFloorFee'");
    target.editFloorFee = finder.castView(view, R.id.edit_floorFee, "field 'editFloorFee'");
    view = finder.findRequiredView(source, R.id.button_save, "field 'buttonSave' and method 'onClick'");
    target.buttonSave = finder.castView(view, R.id.button_save, "field 'buttonSave'");
    // Kept on the unbinder so clearFields can remove the click listener, independent of the
    // fragment's own buttonSave field, which it nulls.
    unbinder.saveButtonView = view;
    // DebouncingOnClickListener drops rapid repeat taps, which limits duplicate submits from one
    // press.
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
    view = finder.findRequiredView(source, R.id.edit_codeFee, "field 'editCodeFee'");
    target.editCodeFee = finder.castView(view, R.id.edit_codeFee, "field 'editCodeFee'");
    view = finder.findRequiredView(source, R.id.edit_sm_service_charge, "field 'editSmServiceCharge'");
    target.editSmServiceCharge = finder.castView(view, R.id.edit_sm_service_charge, "field 'editSmServiceCharge'");
    view = finder.findRequiredView(source, R.id.tv_sm_service_charge, "field 'tvSmServiceCharge'");
    target.tvSmServiceCharge = finder.castView(view, R.id.tv_sm_service_charge, "field 'tvSmServiceCharge'");
    return unbinder;
  }

  /**
   * Overridable factory whose result bind returns, so a subclass can supply its own unbinder that
   * clears extra fields.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  /**
   * Holds the target until unbind. A null target marks the bindings as already cleared.
   */
  protected static class BindingUnbinder<T extends ZhiNengposRateSettingFragment> implements Unbinder {
    private T target;

    View saveButtonView;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A second call finds target null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.rlCodeFee = null;
      target.rlSmServiceCharge = null;
      target.editCreditChargeFee = null;
      target.editFloorFee = null;
      // Removing the listener drops the anonymous DebouncingOnClickListener, which captured the
      // target fragment in bind.
      saveButtonView.setOnClickListener(null);
      target.buttonSave = null;
      target.textChargeFee = null;
      target.textCapValue = null;
      target.editCodeFee = null;
      target.editSmServiceCharge = null;
      target.tvSmServiceCharge = null;
    }
  }
}
