/*
 * Connects DQRateSettingFragment's two rate views and its save button to the inflated layout, and
 * returns an Unbinder that reverses this. Each id is looked up as required, cast into the target's
 * package-visible field, and the button's debounced clicks are sent to target.onClick.
 * ViewUnbinder keeps the button view so it can clear that listener, then nulls the fields, once
 * per bind.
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

public class DQRateSettingFragment$$ViewBinder<T extends com.veltavex.agentmanage.ratesetting.DQRateSettingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.edit_creditChargeFee, "field 'editCreditChargeFee'");
    // editCodeFee below is bound as a plain TextView, while this field is an EditText.
    target.editCreditChargeFee = (EditText) finder.castView(view, R.id.edit_creditChargeFee, "field 'editCreditChargeFee'");
    view = finder.findRequiredView(source, R.id.button_save, "field 'buttonSave' and method 'onClick'");
    target.buttonSave = (Button) finder.castView(view, R.id.button_save, "field 'buttonSave'");
    // The view is kept so releaseViews can remove the click listener from the same button later.
    unbinder.clickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_codeFee, "field 'editCodeFee'");
    target.editCodeFee = (TextView) finder.castView(view, R.id.edit_codeFee, "field 'editCodeFee'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends com.veltavex.agentmanage.ratesetting.DQRateSettingFragment> implements Unbinder {
    private T target;

    View clickedView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after release makes a repeated unbind throw rather than act twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Relies on bind having set clickedView, since nothing else assigns it.
     */
    protected void releaseViews(T target) {
      target.editCreditChargeFee = null;
      clickedView.setOnClickListener(null);
      target.buttonSave = null;
      target.editCodeFee = null;
    }
  }
}
