/*
 * Binds the views of TSMiaoDaoFragment's layout to its package-private fields and hooks the
 * compute button to the fragment, returning an Unbinder that later releases them. For each
 * resource ID, bind finds the view in source, casts it to the field's declared type and assigns it
 * on the target. The compute button's view is also stored on the unbinder and given a debouncing
 * listener that calls onViewClicked. Calling unbind once nulls the fields and removes that
 * listener, and any later call throws.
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

public class TSMiaoDaoFragment$$ViewBinder<T extends TSMiaoDaoFragment> implements ViewBinder<T> {
    @Override 
    public Unbinder bind(final Finder finder, final T target, Object source) {
        TSMiaoDaoFragment$$ViewBinder.TSMiaoDaoUnbinder<T> unbinder = createUnbinder(target);
        // A missing ID makes findRequiredView throw with the quoted field name, so every view
        // listed here must exist in the layout passed as source.
        View view = finder.findRequiredView(source, R.id.edit_TSMiaoDao, "field 'editTSMiaoDao'");
        target.editTSMiaoDao = finder.castView(view, R.id.edit_TSMiaoDao, "field 'editTSMiaoDao'");
        view = finder.findRequiredView(source, R.id.edit_terracePolicy, "field 'editTerracePolicy'");
        target.editTerracePolicy = finder.castView(view, R.id.edit_terracePolicy, "field 'editTerracePolicy'");
        view = finder.findRequiredView(source, R.id.edit_awardPolicy, "field 'editAwardPolicy'");
        target.editAwardPolicy = finder.castView(view, R.id.edit_awardPolicy, "field 'editAwardPolicy'");
        view = finder.findRequiredView(source, R.id.btn_TScompute, "field 'btnTScompute' and method 'onViewClicked'");
        target.btnTScompute = finder.castView(view, R.id.btn_TScompute, "field 'btnTScompute'");
        // Kept on the unbinder so clearFields can remove the click listener from this view after
        // btnTScompute itself is nulled.
        unbinder.clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override 
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.text_computeFormulae, "field 'textComputeFormulae'");
        target.textComputeFormulae = finder.castView(view, R.id.text_computeFormulae, "field 'textComputeFormulae'");
        view = finder.findRequiredView(source, R.id.text_rewardAmt, "field 'textRewardAmt'");
        target.textRewardAmt = finder.castView(view, R.id.text_rewardAmt, "field 'textRewardAmt'");
        view = finder.findRequiredView(source, R.id.linear_computeResult, "field 'linearComputeResult'");
        target.linearComputeResult = finder.castView(view, R.id.linear_computeResult, "field 'linearComputeResult'");
        view = finder.findRequiredView(source, R.id.autoPopLayout, "field 'autoPopLayout'");
        target.autoPopLayout = finder.castView(view, R.id.autoPopLayout, "field 'autoPopLayout'");
        return unbinder;
      }

    /**
     * Protected, non-final factory, so a subclass binder can supply an unbinder that also clears
     * its own fields.
     */
    protected TSMiaoDaoUnbinder<T> createUnbinder(T target) {
      return new TSMiaoDaoUnbinder<T>(target);
    }

    protected static class TSMiaoDaoUnbinder<T extends TSMiaoDaoFragment> implements Unbinder {
        private T target;

        View clickView;

        protected TSMiaoDaoUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Target is nulled after the first unbind, so reaching this branch means the bindings
            // were already released.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(target);
                target = null;
            }
        }

        protected void clearFields(T target) {
            target.editTSMiaoDao = null;
            target.editTerracePolicy = null;
            target.editAwardPolicy = null;

            this.clickView.setOnClickListener(null);
            target.btnTScompute = null;
            target.textComputeFormulae = null;
            target.textRewardAmt = null;
            target.linearComputeResult = null;
            target.autoPopLayout = null;
        }
    }
}
