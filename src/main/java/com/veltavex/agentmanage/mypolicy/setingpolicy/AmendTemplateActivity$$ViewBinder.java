/*
 * Connects AmendTemplateActivity's view fields to the views of its layout by resource id, and
 * sends clicks on the back image and the confirm button to the activity's onViewClicked. bind
 * looks up each required view from the source and casts it into the matching target field. It also
 * records the two clickable views in a ViewUnbinder. That unbinder later removes their listeners
 * and nulls every field, and it can do so only once per bind.
 */
package com.veltavex.agentmanage.mypolicy.setingpolicy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class AmendTemplateActivity$$ViewBinder<T extends AmendTemplateActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be stored in it as
        // soon as it gets its listener.
        ViewUnbinder<T> unbinder = createUnbinder(target);

        View view;


        // Every lookup is required: a missing id aborts binding with an error built from this
        // description. The same view object then serves as both the field value and the click
        // source.
        view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
        target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        // Kept so clearFields can detach this listener even though it nulls the target field in
        // the same pass.
        unbinder.backButtonView = view;
        // Both clickable views share one debounced handler that guards against repeated clicks in
        // quick succession; onViewClicked tells the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");

        view = finder.findRequiredView(source, R.id.edit_newtemplate, "field 'editNewtemplate'");
        target.editNewtemplate = finder.castView(view, R.id.edit_newtemplate, "field 'editNewtemplate'");

        view = finder.findRequiredView(source, R.id.edit_atm_award, "field 'editAtmAward'");
        target.editAtmAward = finder.castView(view, R.id.edit_atm_award, "field 'editAtmAward'");

        view = finder.findRequiredView(source, R.id.edit_ts_award, "field 'editTsAward'");
        target.editTsAward = finder.castView(view, R.id.edit_ts_award, "field 'editTsAward'");

        view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
        target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
        // Stored for the same reason as the back view, so unbinding can remove this listener.
        unbinder.sureButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = finder.findRequiredView(source, R.id.rl_md_commission, "field 'rlMdCommission'");
        target.rlMdCommission = finder.castView(view, R.id.rl_md_commission, "field 'rlMdCommission'");

        view = finder.findRequiredView(source, R.id.ll_atm_award, "field 'llAtmAward'");
        target.llAtmAward = finder.castView(view, R.id.ll_atm_award, "field 'llAtmAward'");


        return unbinder;
    }

    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<T>(target);
    }

    /**
     * Holds the bound activity and the views that carry listeners; a null boundTarget marks the
     * bindings as already cleared.
     */
    protected static class ViewUnbinder<T extends AmendTemplateActivity> implements Unbinder {
        private T boundTarget;
        View backButtonView;
        View sureButtonView;

        protected ViewUnbinder(T target) {
            boundTarget = target;
        }

        @Override
        public final void unbind() {
            T target = boundTarget;
            // A second unbind call ends up here, because the first call set boundTarget to null.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {

                // Fields are cleared before boundTarget is dropped, because clearFields writes
                // through the target it is given.
                clearFields(target);
                boundTarget = null;

            }
        }

        /**
         * Each listener is detached before its field is nulled, so the views no longer hold the
         * anonymous listeners that reference the activity.
         */
        protected void clearFields(T target) {
            backButtonView.setOnClickListener(null);
            target.imageTitleBack = null;

            target.textTitleCenter = null;

            target.editNewtemplate = null;

            target.editAtmAward = null;

            target.editTsAward = null;

            sureButtonView.setOnClickListener(null);
            target.btnSure = null;

            target.rlMdCommission = null;

            target.llAtmAward = null;

        }
    }
}
