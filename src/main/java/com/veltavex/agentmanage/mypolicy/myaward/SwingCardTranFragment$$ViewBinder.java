/*
 * Binds the views of SwingCardTranFragment's layout to its package-private fields and wires the
 * compute button, returning an Unbinder that later releases them. bind looks each view up by
 * resource ID in source, casts it to the field's declared type and stores it on the target. The
 * compute button's view is also kept on the unbinder and given a debouncing click listener that
 * forwards to onViewClicked. unbind may run once per bind: it nulls the fields and detaches the
 * button's listener, then drops its target reference.
 */
package com.veltavex.agentmanage.mypolicy.myaward;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.views.softkeyboard.AutoPopLayout;

public class SwingCardTranFragment$$ViewBinder<T extends SwingCardTranFragment> implements ViewBinder<T> {
    @Override 
    public Unbinder bind(final Finder finder, final T target, Object source) {
        SwingCardTranFragment$$ViewBinder.SwingCardUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws with the quoted field name if the layout lacks this ID, so
        // removing a view from the layout breaks binding here rather than leaving a null field
        // behind.
        View view = finder.findRequiredView(source, R.id.edit_TranMoney, "field 'editTranMoney'");
        target.editTranMoney = finder.castView(view, R.id.edit_TranMoney, "field 'editTranMoney'");
        view = finder.findRequiredView(source, R.id.edit_terracePolicy, "field 'editTerracePolicy'");
        target.editTerracePolicy = finder.castView(view, R.id.edit_terracePolicy, "field 'editTerracePolicy'");
        view = finder.findRequiredView(source, R.id.edit_awardPolicy, "field 'editAwardPolicy'");
        target.editAwardPolicy = finder.castView(view, R.id.edit_awardPolicy, "field 'editAwardPolicy'");
        view = finder.findRequiredView(source, R.id.btn_SCCompute, "field 'btnSCCompute' and method 'onViewClicked'");
        target.btnSCCompute = finder.castView(view, R.id.btn_SCCompute, "field 'btnSCCompute'");
        // The unbinder keeps this view so clearFields can still detach the listener after the
        // target's button field has been set to null.
        unbinder.clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override 
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.text_rewardAmt, "field 'textRewardAmt'");
        target.textRewardAmt = finder.castView(view, R.id.text_rewardAmt, "field 'textRewardAmt'");
        view = finder.findRequiredView(source, R.id.autoPopLayout, "field 'autoPopLayout'");
        target.autoPopLayout = finder.castView(view, R.id.autoPopLayout, "field 'autoPopLayout'");
        view = finder.findRequiredView(source, R.id.lienar_computeResult, "field 'lienarComputeResult'");
        target.lienarComputeResult = finder.castView(view, R.id.lienar_computeResult, "field 'lienarComputeResult'");
        view = finder.findRequiredView(source, R.id.text_computeFormulae, "field 'textComputeFormulae'");
        target.textComputeFormulae = finder.castView(view, R.id.text_computeFormulae, "field 'textComputeFormulae'");
        return unbinder;
      }

    /**
     * Factory for the unbinder; because it is protected and not final, a subclass binder can
     * return an unbinder that clears extra fields.
     */
    protected SwingCardUnbinder<T> createUnbinder(T target) {
      return new SwingCardUnbinder<T>(target);
    }

    protected static class SwingCardUnbinder<T extends SwingCardTranFragment> implements Unbinder {
        private T target;

        View clickView;

        protected SwingCardUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks bindings already released, so a second unbind throws instead of
            // clearing again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(target);
                target = null;
            }
        }

        protected void clearFields(T target) {
            target.editTranMoney = null;
            target.editTerracePolicy = null;
            target.editAwardPolicy = null;

            this.clickView.setOnClickListener(null);
            target.btnSCCompute = null;
            target.textRewardAmt = null;
            target.autoPopLayout = null;
            target.lienarComputeResult = null;
            target.textComputeFormulae = null;
        }
    }
}
