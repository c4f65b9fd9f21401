/*
 * Binds the policy screen's title bar, labels, input fields and submit button by id, and routes
 * clicks on the back and submit views to the activity's onClick. The unbinder keeps those two
 * clickable views so it can remove their listeners and null every field when it unbinds.
 * createUnbinder is the hook for substituting another unbinder.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.views.CleanableEditText;

public class ScanCodePolicyActivity$$ViewBinder<T extends ScanCodePolicyActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The view is kept on the unbinder because clearFields must remove its listener after the
    // target field has been nulled.
    unbinder.imageTitleBackView = view;
    // The debouncing listener collapses rapid repeated taps into one call to target.onClick, which
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The fields from here on are only assigned; they get no listeners.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    view = finder.findRequiredView(source, R.id.text_tikuai, "field 'textTikuai'");
    target.textTikuai = finder.castView(view, R.id.text_tikuai, "field 'textTikuai'");
    view = finder.findRequiredView(source, R.id.edit_settlementMethod, "field 'editSettlementMethod'");
    target.editSettlementMethod = finder.castView(view, R.id.edit_settlementMethod, "field 'editSettlementMethod'");
    view = finder.findRequiredView(source, R.id.edit_creditCardRate, "field 'editCreditCardRate'");
    target.editCreditCardRate = finder.castView(view, R.id.edit_creditCardRate, "field 'editCreditCardRate'");
    view = finder.findRequiredView(source, R.id.edit_drawCounterFee, "field 'editDrawCounterFee'");
    target.editDrawCounterFee = finder.castView(view, R.id.edit_drawCounterFee, "field 'editDrawCounterFee'");
    view = finder.findRequiredView(source, R.id.edit_acquiringProportion, "field 'editAcquiringProportion'");
    target.editAcquiringProportion = finder.castView(view, R.id.edit_acquiringProportion, "field 'editAcquiringProportion'");
    view = finder.findRequiredView(source, R.id.edit_drawProportion, "field 'editDrawProportion'");
    target.editDrawProportion = finder.castView(view, R.id.edit_drawProportion, "field 'editDrawProportion'");
    view = finder.findRequiredView(source, R.id.btn_disable, "field 'btnDisable' and method 'onClick'");
    target.btnDisable = finder.castView(view, R.id.btn_disable, "field 'btnDisable'");
    unbinder.btnDisableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  /**
   * A subclass can override this to return an unbinder that clears more state.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  protected static class ActivityUnbinder<T extends ScanCodePolicyActivity> implements Unbinder {
    private T target;

    /**
     * Kept so unbind can detach the click listeners. These two fields are set during bind and must
     * not be null when clearFields runs.
     */
    View imageTitleBackView;

    View btnDisableView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // Unbinding can happen only once; a second call finds the target already dropped and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      // Each listener is removed before its field is nulled, so the view stops calling into the
      // activity after unbind.
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textTitleRight = null;
      target.textTikuai = null;
      target.editSettlementMethod = null;
      target.editCreditCardRate = null;
      target.editDrawCounterFee = null;
      target.editAcquiringProportion = null;
      target.editDrawProportion = null;
      btnDisableView.setOnClickListener(null);
      target.btnDisable = null;
    }
  }
}
