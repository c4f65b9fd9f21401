/*
 * Binds each view of the merchant search screen to the matching activity field by resource id. It
 * also sends clicks on five of them (the back button, both date fields, cancel and confirm) to the
 * activity's single onClick through debounced listeners. bind fills the fields in layout order and
 * records each clickable view in the unbinder it returns. That unbinder holds the activity until
 * unbind, which detaches those listeners, nulls every bound field, and may run only once.
 */
package com.veltavex.agentmanage.merchantallot;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class MerchantListSearchActivity$$ViewBinder<T extends MerchantListSearchActivity> implements ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, so a layout without one of these ids makes binding fail
     * instead of leaving a field null; the quoted description names the field and method in that
     * failure message.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be stored in it as
        // soon as its listener is attached.
        ActivityUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
        target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        // The view is kept here, not only in the target field, so unbindFields can still remove
        // its listener in the same pass that nulls the field.
        unbinder.imageTitleBackView = view;
        // A debouncing listener drops rapid repeat clicks, so a double tap on back or confirm
        // reaches target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler are not stored in the unbinder; unbinding only nulls their
        // fields.
        view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = finder.findRequiredView(source, R.id.edit_merchantNum, "field 'editMerchantNum'");
        target.editMerchantNum = finder.castView(view, R.id.edit_merchantNum, "field 'editMerchantNum'");
        view = finder.findRequiredView(source, R.id.edit_machineNum, "field 'editMachineNum'");
        target.editMachineNum = finder.castView(view, R.id.edit_machineNum, "field 'editMachineNum'");
        view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
        target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
        view = finder.findRequiredView(source, R.id.edit_settlementPerson, "field 'editSettlementPerson'");
        target.editSettlementPerson = finder.castView(view, R.id.edit_settlementPerson, "field 'editSettlementPerson'");
        // The begin-date text field is also a click target, and onClick opens a date picker for it
        // instead of relying on typing.
        view = finder.findRequiredView(source, R.id.edit_enableDateBegin, "field 'editEnableDateBegin' and method 'onClick'");
        target.editEnableDateBegin = finder.castView(view, R.id.edit_enableDateBegin, "field 'editEnableDateBegin'");
        unbinder.editDateBeginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edit_enableDateEnd, "field 'editEnableDateEnd' and method 'onClick'");
        target.editEnableDateEnd = finder.castView(view, R.id.edit_enableDateEnd, "field 'editEnableDateEnd'");
        unbinder.editDateEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_1, "field 'linear1'");
        target.linear1 = finder.castView(view, R.id.linear_1, "field 'linear1'");
        view = finder.findRequiredView(source, R.id.scroll_1, "field 'scroll1'");
        target.scroll1 = finder.castView(view, R.id.scroll_1, "field 'scroll1'");
        view = finder.findRequiredView(source, R.id.text_cancel, "field 'textCancel' and method 'onClick'");
        target.textCancel = finder.castView(view, R.id.text_cancel, "field 'textCancel'");
        unbinder.textCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onClick'");
        target.textConfirm = finder.castView(view, R.id.text_confirm, "field 'textConfirm'");
        unbinder.textConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_2, "field 'linear2'");
        target.linear2 = finder.castView(view, R.id.linear_2, "field 'linear2'");
        view = finder.findRequiredView(source, R.id.gridview_mactype, "field 'gridviewMactype'");
        target.gridviewMactype = finder.castView(view, R.id.gridview_mactype, "field 'gridviewMactype'");
        // The caller must keep this unbinder to release the views; nothing else references it.
        return unbinder;
    }

    /**
     * The method is protected and non-static, so a subclass of this binder can supply its own
     * ActivityUnbinder.
     */
    protected ActivityUnbinder<T> createUnbinder(T target) {
        return new ActivityUnbinder<T>(target);
    }

    protected static class ActivityUnbinder<T extends MerchantListSearchActivity> implements Unbinder {
        /**
         * A null host marks the bindings as already cleared.
         */
        private T host;

        View imageTitleBackView;

        View editDateBeginView;

        View editDateEndView;

        View textCancelView;

        View textConfirmView;

        protected ActivityUnbinder(T target) {
            host = target;
        }

        @Override
        public final void unbind() {
            T target = host;
            // A second unbind throws instead of silently doing nothing, because host was set to
            // null by the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindFields(target);
            // host is cleared only after all fields are reset, so a failure inside unbindFields
            // leaves it set and unbind can be retried.
            host = null;
        }

        protected void unbindFields(T target) {
            // Listeners are removed using the stored views, because the target fields that also
            // point at them are nulled in this same method.
            imageTitleBackView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            target.editMerchantNum = null;
            target.editMachineNum = null;
            target.editPhone = null;
            target.editSettlementPerson = null;
            editDateBeginView.setOnClickListener(null);
            target.editEnableDateBegin = null;
            editDateEndView.setOnClickListener(null);
            target.editEnableDateEnd = null;
            target.linear1 = null;
            target.scroll1 = null;
            textCancelView.setOnClickListener(null);
            target.textCancel = null;
            textConfirmView.setOnClickListener(null);
            target.textConfirm = null;
            target.linear2 = null;
            target.gridviewMactype = null;
        }
    }
}
