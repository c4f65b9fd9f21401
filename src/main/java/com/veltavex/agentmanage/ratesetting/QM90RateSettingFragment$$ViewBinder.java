/*
 * Connects the rate-setting fragment's fields to views in the layout and sends taps on its save
 * button to the fragment. bind looks up each view by id in the source view and casts it to the
 * field's type. A missing id makes the required lookup fail rather than leave a null field. bind
 * returns an unbinder that keeps the save button view so its listener can be removed later. unbind
 * nulls every bound field and may be called only once, and bind must run before the fragment reads
 * any of these fields.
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

public class QM90RateSettingFragment$$ViewBinder<T extends com.veltavex.agentmanage.ratesetting.QM90RateSettingFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made through a protected factory, so a subclass can supply its own clearing
    // logic.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rl_codeFee, "field 'rlCodeFee'");
    target.rlCodeFee = finder.castView(view, R.id.rl_codeFee, "field 'rlCodeFee'");
    view = finder.findRequiredView(source, R.id.rl_sm_service_charge, "field 'rlSmServiceCharge'");
    target.rlSmServiceCharge = finder.castView(view, R.id.rl_sm_service_charge, "field 'rlSmServiceCharge'");
    view = finder.findRequiredView(source, R.id.edit_creditChargeFee, "field 'editCreditChargeFee'");
    target.editCreditChargeFee = finder.castView(view, R.id.edit_creditChargeFee, "field 'editCreditChargeFee'");
    view = finder.findRequiredView(source, R.id.edit_floorFee, "field 'editFloorFee'");
    target.editFloorFee = finder.castView(view, R.id.edit_floorFee, "field 'editFloorFee'");
    // The save button is bound both as a field and as a click target, which is why its lookup
    // description names the onClick method too.
    view = finder.findRequiredView(source, R.id.button_save, "field 'buttonSave' and method 'onClick'");
    target.buttonSave = finder.castView(view, R.id.button_save, "field 'buttonSave'");
    // The view is kept on the unbinder so clearViews can detach the listener without going through
    // the target's field, which it nulls.
    unbinder.saveButtonView = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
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

    // The caller keeps this unbinder and calls unbind when the fragment's views go away.
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  /**
   * Holds the target only until unbind, so the same instance cannot clear the bindings twice.
   */
  protected static class FragmentUnbinder<T extends com.veltavex.agentmanage.ratesetting.QM90RateSettingFragment> implements Unbinder {
    private T target;

    View saveButtonView;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    /**
     * It is final so subclasses can change what is cleared but not the once-only check.
     */
    @Override public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearViews(target);
      this.target = null;
    }

    /**
     * The save button's listener is removed before its field is nulled, and through the stored
     * view, so the view stops calling into the fragment after unbinding.
     */
    protected void clearViews(T target) {
      target.rlCodeFee = null;
      target.rlSmServiceCharge = null;
      target.editCreditChargeFee = null;
      target.editFloorFee = null;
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
