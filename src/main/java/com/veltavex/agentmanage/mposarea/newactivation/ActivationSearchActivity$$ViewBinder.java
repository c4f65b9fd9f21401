/*
 * Binds the views and click handlers of ActivationSearchActivity from a Finder source and returns
 * an unbinder that undoes the binding. bind looks up every required view by resource id and casts
 * it into the target field of the same name. The back button, type-choice row, cancel text and
 * confirm text also get debouncing listeners that call the target's onClick, and those four views
 * are recorded on the unbinder. The three edit fields and the two title and label texts are bound
 * as fields only. unbind nulls every field and detaches the four listeners once; a second call
 * throws.
 */
package com.veltavex.agentmanage.mposarea.newactivation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class ActivationSearchActivity$$ViewBinder<T extends ActivationSearchActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so each clickable view can be stored on it as soon as it
        // is found.
        ActivationSearchActivity$$ViewBinder.SearchUnbinder<T> unbinder = this.createUnbinder(target);
        // The description string names both the field and the method, so the error Finder reports
        // for a missing view points at the right binding.
        View view = (View) finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
        target.imageTitleBack = (ImageButton) finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        // Stored so clearFields can remove this view's listener later.
        unbinder.backButtonView = view;
        // Debouncing keeps a quick double tap from calling onClick twice, which for confirm would
        // call setResult and finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = (TextView) finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        // The type-choice row is both a field and a click target, so it follows the same
        // store-and-listen steps as the back button.
        view = (View) finder.findRequiredView(source, R.id.linear_typeChoose, "field 'linearTypeChoose' and method 'onClick'");
        target.linearTypeChoose = (LinearLayout) finder.castView(view, R.id.linear_typeChoose, "field 'linearTypeChoose'");
        unbinder.typeChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The edit fields need no listener; the activity reads their text only when confirm is
        // clicked.
        view = (View) finder.findRequiredView(source, R.id.edit_machineNumBegin, "field 'editMachineNumBegin'");
        target.editMachineNumBegin = (EditText) finder.castView(view, R.id.edit_machineNumBegin, "field 'editMachineNumBegin'");
        view = (View) finder.findRequiredView(source, R.id.edit_machineNumEnd, "field 'editMachineNumEnd'");
        target.editMachineNumEnd = (EditText) finder.castView(view, R.id.edit_machineNumEnd, "field 'editMachineNumEnd'");
        view = (View) finder.findRequiredView(source, R.id.edit_agentName, "field 'editAgentName'");
        target.editAgentName = (EditText) finder.castView(view, R.id.edit_agentName, "field 'editAgentName'");
        view = (View) finder.findRequiredView(source, R.id.text_cancel, "field 'textCancel' and method 'onClick'");
        target.textCancel = (TextView) finder.castView(view, R.id.text_cancel, "field 'textCancel'");
        unbinder.cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onClick'");
        target.textConfirm = (TextView) finder.castView(view, R.id.text_confirm, "field 'textConfirm'");
        unbinder.confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The label that shows the chosen activation type, written by the dialog options and by
        // cancel.
        view = (View) finder.findRequiredView(source, R.id.text_typeChoose, "field 'textTypeChoose'");
        target.textTypeChoose = (TextView) finder.castView(view, R.id.text_typeChoose, "field 'textTypeChoose'");
        return unbinder;
    }

    /**
     * Protected factory, so a subclass binder can return its own unbinder subclass.
     */
    protected ActivationSearchActivity$$ViewBinder.SearchUnbinder<T> createUnbinder(T target) {
        return new ActivationSearchActivity$$ViewBinder.SearchUnbinder<>(target);
    }

    /**
     * Holds the bound target and the four clickable views whose listeners must be removed on
     * unbind.
     */
    protected static class SearchUnbinder<T extends ActivationSearchActivity> implements Unbinder {
        private T target;
        View backButtonView;
        View typeChooseView;
        View cancelView;
        View confirmView;

        protected SearchUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means the bindings were already cleared.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(target);
                // Nulling the target makes unbind one-shot and drops the reference to the
                // activity.
                this.target = null;
            }
        }

        /**
         * Detaches each of the four listeners and nulls every field bind assigned.
         */
        protected void clearFields(T target) {
            backButtonView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            typeChooseView.setOnClickListener(null);
            target.linearTypeChoose = null;
            target.editMachineNumBegin = null;
            target.editMachineNumEnd = null;
            target.editAgentName = null;
            cancelView.setOnClickListener(null);
            target.textCancel = null;
            confirmView.setOnClickListener(null);
            target.textConfirm = null;
            target.textTypeChoose = null;
        }
    }
}
