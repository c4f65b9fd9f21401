/*
 * Binds the super payment page's views into its fragment fields by id with ButterKnife. These are
 * three fee inputs, the cap and scan-service inputs, two labels and the save button, whose clicks
 * go to the fragment's onClick. Each lookup is required, so bind needs the inflated page root as
 * its source. The returned unbinder nulls every field, detaches the save button's listener and can
 * run only once.
 */
package com.veltavex.agentmanage.ratesetting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.views.CleanableEditText;

public class SuperPaymentTreasureFragment$$ViewBinder<T extends SuperPaymentTreasureFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    SuperPaymentTreasureFragment$$ViewBinder.SuperPaymentBindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.edit_creditChargeFee, "field 'editCreditChargeFee'");
    // castView casts to the field's declared type, so changing a widget's class in the layout
    // means changing the matching field type too.
    target.editCreditChargeFee = finder.castView(view, R.id.edit_creditChargeFee, "field 'editCreditChargeFee'");
    view = finder.findRequiredView(source, R.id.edit_ewmFee, "field 'editEwmFee'");
    target.editEwmFee = finder.castView(view, R.id.edit_ewmFee, "field 'editEwmFee'");
    view = finder.findRequiredView(source, R.id.edit_seconds_to, "field 'editSecondsTo'");
    target.editSecondsTo = finder.castView(view, R.id.edit_seconds_to, "field 'editSecondsTo'");
    view = finder.findRequiredView(source, R.id.button_save, "field 'buttonSave' and method 'onClick'");
    target.buttonSave = finder.castView(view, R.id.button_save, "field 'buttonSave'");
    // The save view is kept on the unbinder so clearBindings can remove its click listener.
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_chargeFee, "field 'textChargeFee'");
    target.textChargeFee = finder.castView(view, R.id.text_chargeFee, "field 'textChargeFee'");
    view = finder.findRequiredView(source, R.id.text_capValue, "field 'textCapValue'");
    target.textCapValue = finder.castView(view, R.id.text_capValue, "field 'textCapValue'");
    view = finder.findRequiredView(source, R.id.edit_sm_service_charge, "field 'editSmServiceCharge'");
    target.editSmServiceCharge = finder.castView(view, R.id.edit_sm_service_charge, "field 'editSmServiceCharge'");
    view = finder.findRequiredView(source, R.id.tv_sm_service_charge, "field 'tvSmServiceCharge'");
    target.tvSmServiceCharge = finder.castView(view, R.id.tv_sm_service_charge, "field 'tvSmServiceCharge'");
    return unbinder;
  }

  protected SuperPaymentBindingUnbinder<T> createUnbinder(T target) {
    return new SuperPaymentBindingUnbinder<T>(target);
  }

  protected static class SuperPaymentBindingUnbinder<T extends SuperPaymentTreasureFragment> implements Unbinder {
    private T target;

    View saveView;

    protected SuperPaymentBindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a double unbind, since target becomes null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    /**
     * Must clear every field that bind sets; a field added to bind without a matching line here
     * keeps its view reference after unbind.
     */
    protected void clearBindings(T target) {
      target.editCreditChargeFee = null;
      target.editEwmFee = null;
      target.editSecondsTo = null;
      saveView.setOnClickListener(null);
      target.buttonSave = null;
      target.textChargeFee = null;
      target.textCapValue = null;
      target.editSmServiceCharge = null;
      target.tvSmServiceCharge = null;
    }
  }
}
