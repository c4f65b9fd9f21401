/*
 * Binds SProfitDetailActivity's fifteen view fields to the views with matching ids in a source.
 * Clicks on the back button and on the reminder icon go to the activity's onClick, which receives
 * the clicked view so it can switch on its id. Those two clickable views are the only ones stored
 * in the unbinder, so unbind can detach their listeners before it nulls every bound field. The
 * unbinder works once; after unbind its target is null and a repeat call throws
 * IllegalStateException.
 */
package com.veltavex.agentmanage.shareprofit;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.views.NumberRunningTextView;

public class SProfitDetailActivity$$ViewBinder<T extends SProfitDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created first so each clickable view can be stored in it as soon as that view is found.
        SProfitDetailUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Required lookup; if the id is missing, binding fails here with a message naming both the
        // field and the click method tied to it.
        view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
        target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        // Kept so releaseViews can detach this listener later.
        unbinder.imageTitleBackView = view;
        // Debounced: repeated taps before the first one is handled reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on because onClick branches on view.getId().
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        // A second view routed to the same onClick, which tells it apart from the back button by
        // its id.
        view = finder.findRequiredView(source, R.id.iv_reminder, "field 'ivReminder' and method 'onClick'");
        target.ivReminder = finder.castView(view, R.id.iv_reminder, "field 'ivReminder'");
        // Kept for the same reason as the back button's view.
        unbinder.ivReminderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Cast to the field's declared type, NumberRunningTextView; a layout view of another type
        // fails the cast here.
        view = finder.findRequiredView(source, R.id.text_Money, "field 'textMoney'");
        target.textMoney = finder.castView(view, R.id.text_Money, "field 'textMoney'");
        view = finder.findRequiredView(source, R.id.text_mySProfit, "field 'textMySProfit'");
        target.textMySProfit = finder.castView(view, R.id.text_mySProfit, "field 'textMySProfit'");
        view = finder.findRequiredView(source, R.id.text_xiajiSProfit, "field 'textXiajiSProfit'");
        target.textXiajiSProfit = finder.castView(view, R.id.text_xiajiSProfit, "field 'textXiajiSProfit'");
        view = finder.findRequiredView(source, R.id.text_tranMoney, "field 'textTranMoney'");
        target.textTranMoney = finder.castView(view, R.id.text_tranMoney, "field 'textTranMoney'");
        view = finder.findRequiredView(source, R.id.text_proceduresMoney, "field 'textProceduresMoney'");
        target.textProceduresMoney = finder.castView(view, R.id.text_proceduresMoney, "field 'textProceduresMoney'");
        view = finder.findRequiredView(source, R.id.text_merchantNo, "field 'textMerchantNo'");
        target.textMerchantNo = finder.castView(view, R.id.text_merchantNo, "field 'textMerchantNo'");
        view = finder.findRequiredView(source, R.id.text_machineType, "field 'textMachineType'");
        target.textMachineType = finder.castView(view, R.id.text_machineType, "field 'textMachineType'");
        view = finder.findRequiredView(source, R.id.text_signPartner, "field 'textSignPartner'");
        target.textSignPartner = finder.castView(view, R.id.text_signPartner, "field 'textSignPartner'");
        view = finder.findRequiredView(source, R.id.text_tranTime, "field 'textTranTime'");
        target.textTranTime = finder.castView(view, R.id.text_tranTime, "field 'textTranTime'");
        view = finder.findRequiredView(source, R.id.text_sProfitTime, "field 'textSProfitTime'");
        target.textSProfitTime = finder.castView(view, R.id.text_sProfitTime, "field 'textSProfitTime'");
        view = finder.findRequiredView(source, R.id.tv_merchantNo, "field 'tvMerchantNo'");
        target.tvMerchantNo = finder.castView(view, R.id.tv_merchantNo, "field 'tvMerchantNo'");
        view = finder.findRequiredView(source, R.id.linear_machineType, "field 'linearMachineType'");
        target.linearMachineType = finder.castView(view, R.id.linear_machineType, "field 'linearMachineType'");
        // The caller of bind owns this unbinder and should call unbind once, when the views are no
        // longer used.
        return unbinder;
    }

    /**
     * Factory hook, so binders for subclasses of the activity can return an unbinder that releases
     * more views.
     */
    protected SProfitDetailUnbinder<T> createUnbinder(T target) {
        return new SProfitDetailUnbinder<T>(target);
    }

    protected static class SProfitDetailUnbinder<T extends SProfitDetailActivity> implements Unbinder {
        private T target;

        View imageTitleBackView;

        View ivReminderView;

        protected SProfitDetailUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // Single-use guard: target is cleared below, so a second unbind stops here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            this.target = null;
        }

        protected void releaseViews(T target) {
            // Each listener is removed before the fields are nulled; it captured the target and
            // would otherwise keep the activity reachable from its view.
            imageTitleBackView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            ivReminderView.setOnClickListener(null);
            target.ivReminder = null;
            target.textMoney = null;
            target.textMySProfit = null;
            target.textXiajiSProfit = null;
            target.textTranMoney = null;
            target.textProceduresMoney = null;
            target.textMerchantNo = null;
            target.textMachineType = null;
            target.textSignPartner = null;
            target.textTranTime = null;
            target.textSProfitTime = null;
            target.tvMerchantNo = null;
            target.linearMachineType = null;
        }
    }
}
