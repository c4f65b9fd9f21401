/*
 * Attaches the search screen's views to the activity's fields and wires their clicks, then returns
 * an object that undoes the wiring. bind looks up each view by id through the Finder and casts it
 * into the matching field on the target. Five views also get a debouncing listener that forwards
 * to target.onClick, and the unbinder keeps those views so their listeners can be removed later.
 * ViewUnbinder holds the target until unbind, and unbind may run only once: the second call throws
 * because the target has been cleared. releaseViews removes the listeners and nulls every bound
 * field.
 */
package com.veltavex.agentmanage.machineallot.lightningtreasure;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class LTMachineListSearchActivity$$ViewBinder<T extends LTMachineListSearchActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // createUnbinder is protected so a subclass can supply its own ViewUnbinder; it is created
        // first so each clickable view can be handed to it as it is bound.
        ViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails if the id is absent from source, and the description string names
        // the field and method in that error.
        view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
        // castView turns the plain View into the field's declared type, ImageButton here.
        target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        unbinder.imageTitleBackView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are not recorded in the unbinder, because unbinding only
        // has to null their fields.
        view = (View) finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = (View) finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
        target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
        view = (View) finder.findRequiredView(source, R.id.edit_serialBegin, "field 'editSerialBegin'");
        target.editSerialBegin = finder.castView(view, R.id.edit_serialBegin, "field 'editSerialBegin'");
        view = (View) finder.findRequiredView(source, R.id.edit_serialEnd, "field 'editSerialEnd'");
        target.editSerialEnd = finder.castView(view, R.id.edit_serialEnd, "field 'editSerialEnd'");
        // The date fields are EditTexts but also route clicks to onClick, which opens a date
        // picker for them.
        view = finder.findRequiredView(source, R.id.edit_applyDateBegin, "field 'editApplyDateBegin' and method 'onClick'");
        target.editApplyDateBegin = finder.castView(view, R.id.edit_applyDateBegin, "field 'editApplyDateBegin'");
        unbinder.editApplyDateBeginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.edit_applyDateEnd, "field 'editApplyDateEnd' and method 'onClick'");
        target.editApplyDateEnd = finder.castView(view, R.id.edit_applyDateEnd, "field 'editApplyDateEnd'");
        unbinder.editApplyDateEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Cancel and confirm share the single onClick entry point with the other clickable views,
        // and the activity tells them apart by view id.
        view = (View) finder.findRequiredView(source, R.id.text_cancel, "field 'textCancel' and method 'onClick'");
        target.textCancel = finder.castView(view, R.id.text_cancel, "field 'textCancel'");
        unbinder.textCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onClick'");
        target.textConfirm = finder.castView(view, R.id.text_confirm, "field 'textConfirm'");
        unbinder.textConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two sn fields are bound last and take no clicks; their order among the lookups has
        // no effect.
        view = (View) finder.findRequiredView(source, R.id.edit_snBegin, "field 'editSnBegin'");
        target.editSnBegin = finder.castView(view, R.id.edit_snBegin, "field 'editSnBegin'");
        view = (View) finder.findRequiredView(source, R.id.edit_snEnd, "field 'editSnEnd'");
        target.editSnEnd = finder.castView(view, R.id.edit_snEnd, "field 'editSnEnd'");
        return unbinder;
    }
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    /**
     * Keeps the target and the clickable views so bindings can be released after the activity is
     * done with them.
     */
    protected static class ViewUnbinder<T extends LTMachineListSearchActivity> implements Unbinder {
        private T target;
        /**
         * These package-private references exist only so releaseViews can detach listeners.
         */
        View imageTitleBackView;
        View editApplyDateBeginView;
        View editApplyDateEndView;
        View textCancelView;
        View textConfirmView;
        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a repeat call fails instead of silently
            // doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            // Clearing the target here is what makes the guard above trip on a second call.
            this.target = null;
        }

        protected void releaseViews(T target) {
            // Each listener is removed before or alongside its field being nulled, so a late click
            // cannot reach onClick, which reads fields that are now null.
            imageTitleBackView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            target.textTitleRight = null;
            target.editSerialBegin = null;
            target.editSerialEnd = null;
            editApplyDateBeginView.setOnClickListener(null);
            target.editApplyDateBegin = null;
            editApplyDateEndView.setOnClickListener(null);
            target.editApplyDateEnd = null;
            textCancelView.setOnClickListener(null);
            target.textCancel = null;
            textConfirmView.setOnClickListener(null);
            target.textConfirm = null;
            target.editSnBegin = null;
            target.editSnEnd = null;
        }
    }
}
