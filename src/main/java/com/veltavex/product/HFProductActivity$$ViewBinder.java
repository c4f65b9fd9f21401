/*
 * Binds the views of an HFProductActivity layout to the activity's fields and click handler, and
 * later undoes that binding. bind looks up each required view by resource id in the given source
 * and casts it into the matching target field. For ten clickable views it also installs a
 * DebouncingOnClickListener that forwards to target.onViewClicked. Those clickable views are kept
 * on the ViewBinderUnbinder that bind returns, because unbind needs them to remove the listeners.
 * bind must run before unbind, and each unbinder accepts only one unbind.
 */
package com.veltavex.product;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

/**
 * Generic over T so a subclass of HFProductActivity is bound by the same code. The target fields
 * it assigns are package-private, so they must stay visible to this package for the assignments to
 * compile.
 */
public class HFProductActivity$$ViewBinder<T extends HFProductActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it as soon
        // as its listener is set. createUnbinder is the point where a subclass can supply its own
        // unbinder.
        ViewBinderUnbinder<T> unbinder = createUnbinder(target);

        // One local is reused for every lookup. findRequiredView throws, naming the description
        // string, when the id is absent from the source. castView converts the view to the
        // declared type of the field it is assigned to.
        View view;
        view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        // The description names both the field and the click method, because this one view is a
        // bound field and a click target at once.
        view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
        target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");

        // Storing the view on the unbinder lets clearBindings reach it without relying on the
        // target's field.
        unbinder.titleRightView = view;

        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a fast double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every click target forwards to this same method, which tells the views apart by
                // v's id.
                target.onViewClicked(v);
            }
        });
        // The view at this id is cast to the support Toolbar type. A layout that puts another
        // class at this id fails the cast here, during bind.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // From here to the rate fields, views get no listener and are not kept on the unbinder;
        // clearBindings only nulls them on the target.
        view = finder.findRequiredView(source, R.id.tv_merchantTodayFail, "field 'tv_merchantTodayFail'");
        target.tv_merchantTodayFail = finder.castView(view, R.id.tv_merchantTodayFail, "field 'tv_merchantTodayFail'");
        view = finder.findRequiredView(source, R.id.tv_merchantTodaySuccess, "field 'tv_merchantTodaySuccess'");
        target.tv_merchantTodaySuccess = finder.castView(view, R.id.tv_merchantTodaySuccess, "field 'tv_merchantTodaySuccess'");
        view = finder.findRequiredView(source, R.id.tv_merchantTodayAll, "field 'tv_merchantTodayAll'");
        target.tv_merchantTodayAll = finder.castView(view, R.id.tv_merchantTodayAll, "field 'tv_merchantTodayAll'");
        view = finder.findRequiredView(source, R.id.tv_activeNumDay, "field 'tv_activeNumDay'");
        target.tv_activeNumDay = finder.castView(view, R.id.tv_activeNumDay, "field 'tv_activeNumDay'");
        view = finder.findRequiredView(source, R.id.tv_activeNumMonth, "field 'tv_activeNumMonth'");
        target.tv_activeNumMonth = finder.castView(view, R.id.tv_activeNumMonth, "field 'tv_activeNumMonth'");
        view = finder.findRequiredView(source, R.id.tv_averageActiveRate, "field 'tv_averageActiveRate'");
        target.tv_averageActiveRate = finder.castView(view, R.id.tv_averageActiveRate, "field 'tv_averageActiveRate'");
        view = finder.findRequiredView(source, R.id.tv_merchantAll, "field 'tv_merchantAll'");
        target.tv_merchantAll = finder.castView(view, R.id.tv_merchantAll, "field 'tv_merchantAll'");
        view = finder.findRequiredView(source, R.id.tv_merchantOwn, "field 'tv_merchantOwn'");
        target.tv_merchantOwn = finder.castView(view, R.id.tv_merchantOwn, "field 'tv_merchantOwn'");
        view = finder.findRequiredView(source, R.id.tv_merchantSubordinate, "field 'tv_merchantSubordinate'");
        target.tv_merchantSubordinate = finder.castView(view, R.id.tv_merchantSubordinate, "field 'tv_merchantSubordinate'");
        view = finder.findRequiredView(source, R.id.tv_shareProfitAmtDay, "field 'tv_shareProfitAmtDay'");
        target.tv_shareProfitAmtDay = finder.castView(view, R.id.tv_shareProfitAmtDay, "field 'tv_shareProfitAmtDay'");
        view = finder.findRequiredView(source, R.id.tv_activeAllAmt, "field 'tv_activeAllAmt'");
        target.tv_activeAllAmt = finder.castView(view, R.id.tv_activeAllAmt, "field 'tv_activeAllAmt'");
        view = finder.findRequiredView(source, R.id.tv_ensureAmt, "field 'tv_ensureAmt'");
        target.tv_ensureAmt = finder.castView(view, R.id.tv_ensureAmt, "field 'tv_ensureAmt'");

        view = finder.findRequiredView(source, R.id.tv_shareProfitAmt, "field 'tv_shareProfitAmt'");
        target.tv_shareProfitAmt = finder.castView(view, R.id.tv_shareProfitAmt, "field 'tv_shareProfitAmt'");
        view = finder.findRequiredView(source, R.id.tv_shareProfitAmtMonth, "field 'tv_shareProfitAmtMonth'");
        target.tv_shareProfitAmtMonth = finder.castView(view, R.id.tv_shareProfitAmtMonth, "field 'tv_shareProfitAmtMonth'");
        view = finder.findRequiredView(source, R.id.tv_transctionAmtDay, "field 'tv_transctionAmtDay'");
        target.tv_transctionAmtDay = finder.castView(view, R.id.tv_transctionAmtDay, "field 'tv_transctionAmtDay'");

        view = finder.findRequiredView(source, R.id.tv_transctionAmtSK_C, "field 'tv_transctionAmtSK_C'");
        target.tv_transctionAmtSK_C = finder.castView(view, R.id.tv_transctionAmtSK_C, "field 'tv_transctionAmtSK_C'");
        view = finder.findRequiredView(source, R.id.tv_transctionAmtSK_D, "field 'tv_transctionAmtSK_D'");
        target.tv_transctionAmtSK_D = finder.castView(view, R.id.tv_transctionAmtSK_D, "field 'tv_transctionAmtSK_D'");
        view = finder.findRequiredView(source, R.id.tv_transctionAmtD0, "field 'tv_transctionAmtD0'");
        target.tv_transctionAmtD0 = finder.castView(view, R.id.tv_transctionAmtD0, "field 'tv_transctionAmtD0'");
        view = finder.findRequiredView(source, R.id.tv_transctionAmtMonth, "field 'tv_transctionAmtMonth'");
        target.tv_transctionAmtMonth = finder.castView(view, R.id.tv_transctionAmtMonth, "field 'tv_transctionAmtMonth'");
        view = finder.findRequiredView(source, R.id.tv_transctionAmtSMJJ, "field 'tv_transctionAmtSMJJ'");
        target.tv_transctionAmtSMJJ = finder.castView(view, R.id.tv_transctionAmtSMJJ, "field 'tv_transctionAmtSMJJ'");
        view = finder.findRequiredView(source, R.id.tv_kjzf, "field 'tv_kjzf'");
        target.tv_kjzf = finder.castView(view, R.id.tv_kjzf, "field 'tv_kjzf'");
        view = finder.findRequiredView(source, R.id.tv_inventoryAll, "field 'tv_inventoryAll'");
        target.tv_inventoryAll = finder.castView(view, R.id.tv_inventoryAll, "field 'tv_inventoryAll'");
        view = finder.findRequiredView(source, R.id.tv_inventoryOwn, "field 'tv_inventoryOwn'");
        target.tv_inventoryOwn = finder.castView(view, R.id.tv_inventoryOwn, "field 'tv_inventoryOwn'");

        view = finder.findRequiredView(source, R.id.tv_inventorySubordinate, "field 'tv_inventorySubordinate'");
        target.tv_inventorySubordinate = finder.castView(view, R.id.tv_inventorySubordinate, "field 'tv_inventorySubordinate'");

        // The rate and profit fields below receive raw response strings from the activity, so
        // their declared types must remain TextView.
        view = finder.findRequiredView(source, R.id.tv_PTdebitRate, "field 'tv_PTdebitRate'");
        target.tv_PTdebitRate = finder.castView(view, R.id.tv_PTdebitRate, "field 'tv_PTdebitRate'");
        view = finder.findRequiredView(source, R.id.tv_PTdebitMaxAmt, "field 'tv_PTdebitMaxAmt'");
        target.tv_PTdebitMaxAmt = finder.castView(view, R.id.tv_PTdebitMaxAmt, "field 'tv_PTdebitMaxAmt'");
        view = finder.findRequiredView(source, R.id.tv_PTcrebitRate, "field 'tv_PTcrebitRate'");
        target.tv_PTcrebitRate = finder.castView(view, R.id.tv_PTcrebitRate, "field 'tv_PTcrebitRate'");

        view = finder.findRequiredView(source, R.id.tv_VIPdebitRate, "field 'tv_VIPdebitRate'");
        target.tv_VIPdebitRate = finder.castView(view, R.id.tv_VIPdebitRate, "field 'tv_VIPdebitRate'");
        view = finder.findRequiredView(source, R.id.tv_VIPdebitMaxAmt, "field 'tv_VIPdebitMaxAmt'");
        target.tv_VIPdebitMaxAmt = finder.castView(view, R.id.tv_VIPdebitMaxAmt, "field 'tv_VIPdebitMaxAmt'");
        view = finder.findRequiredView(source, R.id.tv_VIPcrebitRate, "field 'tv_VIPcrebitRate'");
        target.tv_VIPcrebitRate = finder.castView(view, R.id.tv_VIPcrebitRate, "field 'tv_VIPcrebitRate'");
        view = finder.findRequiredView(source, R.id.tv_ZFBD0Rate, "field 'tv_ZFBD0Rate'");
        target.tv_ZFBD0Rate = finder.castView(view, R.id.tv_ZFBD0Rate, "field 'tv_ZFBD0Rate'");
        view = finder.findRequiredView(source, R.id.tv_WXD0Rate, "field 'tv_WXD0Rate'");
        target.tv_WXD0Rate = finder.castView(view, R.id.tv_WXD0Rate, "field 'tv_WXD0Rate'");
        view = finder.findRequiredView(source, R.id.tv_KJZFcrebitRate, "field 'tv_KJZFcrebitRate'");
        target.tv_KJZFcrebitRate = finder.castView(view, R.id.tv_KJZFcrebitRate, "field 'tv_KJZFcrebitRate'");
        view = finder.findRequiredView(source, R.id.tv_KJZFD0Rate, "field 'tv_KJZFD0Rate'");
        target.tv_KJZFD0Rate = finder.castView(view, R.id.tv_KJZFD0Rate, "field 'tv_KJZFD0Rate'");
        view = finder.findRequiredView(source, R.id.tv_JYchargeProfit, "field 'tv_JYchargeProfit'");
        target.tv_JYchargeProfit = finder.castView(view, R.id.tv_JYchargeProfit, "field 'tv_JYchargeProfit'");
        view = finder.findRequiredView(source, R.id.tv_D0drawProfit, "field 'tv_D0drawProfit'");
        target.tv_D0drawProfit = finder.castView(view, R.id.tv_D0drawProfit, "field 'tv_D0drawProfit'");

        // From here on, views are bound for clicks only. The activity has no field for them, so
        // the unbinder fields are the only reference kept for removing their listeners later.
        view = finder.findRequiredView(source, R.id.image_title_back, "method 'onViewClicked'");
        unbinder.backView = view;
        // Each listener below has the same forwarding body; only the id of the clicked view
        // selects the action in onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_zcfp, "method 'onViewClicked'");
        unbinder.policyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_shrw, "method 'onViewClicked'");
        unbinder.shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_acticitv, "method 'onViewClicked'");
        unbinder.activationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_zdhb, "method 'onViewClicked'");
        unbinder.machineListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_my_merchant, "method 'onViewClicked'");
        unbinder.merchantView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_income, "method 'onViewClicked'");
        unbinder.incomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_kucun, "method 'onViewClicked'");
        unbinder.stockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_rate_set, "method 'onViewClicked'");
        unbinder.rateSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The caller must keep this object in order to call unbind later.
        return unbinder;
    }

    /**
     * Protected so that a binder subclass can return an unbinder subclass that clears extra
     * bindings.
     */
    protected ViewBinderUnbinder<T> createUnbinder(T target) {
        return new ViewBinderUnbinder<>(target);
    }

    /**
     * Holds the target and the click-bound views between bind and unbind. bind writes its
     * package-private view fields directly.
     */
    protected static class ViewBinderUnbinder<T extends HFProductActivity> implements Unbinder {
        /**
         * Set to null by unbind, which is how a second unbind call is detected.
         */
        private T target;

        View backView;
        View policyView;
        View shareView;
        View activationView;
        View machineListView;
        View merchantView;
        View incomeView;
        View stockView;
        View rateSetView;

        /**
         * Kept apart from the nine views above because this view is also stored in a target field.
         */
        View titleRightView;

        protected ViewBinderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The field is read into a local so that the null check and clearBindings both use the
            // same reference.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearBindings(target);
                // This is cleared only after clearBindings returns. If clearing throws, the target
                // stays set.
                this.target = null;
            }
        }

        /**
         * Nulls each field that bind assigned and detaches each listener that bind installed, so
         * the views stop calling back into the activity. Every stored view is non-null whenever
         * bind completed, because findRequiredView never leaves one unset.
         */
        protected void clearBindings(T target) {
            target.textTitleCenter = null;

            // The listener is removed through the unbinder's reference. The target field below
            // points to the same view.
            this.titleRightView.setOnClickListener(null);
            target.textTitleRight = null;

            target.toolbar = null;
            target.tv_merchantTodayFail = null;
            target.tv_merchantTodaySuccess = null;
            target.tv_merchantTodayAll = null;
            target.tv_activeNumDay = null;
            target.tv_activeNumMonth = null;
            target.tv_averageActiveRate = null;
            target.tv_merchantAll = null;
            target.tv_merchantOwn = null;

            target.tv_merchantSubordinate = null;
            target.tv_shareProfitAmtDay = null;
            target.tv_activeAllAmt = null;
            target.tv_ensureAmt = null;
            target.tv_shareProfitAmt = null;
            target.tv_shareProfitAmtMonth = null;
            target.tv_transctionAmtDay = null;
            target.tv_transctionAmtSK_C = null;
            target.tv_transctionAmtSK_D = null;
            target.tv_transctionAmtD0 = null;

            target.tv_transctionAmtMonth = null;
            target.tv_transctionAmtSMJJ = null;
            target.tv_kjzf = null;

            target.tv_inventoryAll = null;
            target.tv_inventoryOwn = null;
            target.tv_inventorySubordinate = null;

            target.tv_PTdebitRate = null;
            target.tv_PTdebitMaxAmt = null;
            target.tv_PTcrebitRate = null;

            target.tv_VIPdebitRate = null;
            target.tv_VIPdebitMaxAmt = null;
            target.tv_VIPcrebitRate = null;

            target.tv_ZFBD0Rate = null;
            target.tv_WXD0Rate = null;
            target.tv_KJZFcrebitRate = null;
            target.tv_KJZFD0Rate = null;
            target.tv_JYchargeProfit = null;
            target.tv_D0drawProfit = null;

            // These nine views have no target field, so the references kept here are the only way
            // to detach their listeners.
            this.backView.setOnClickListener(null);
            this.policyView.setOnClickListener(null);
            this.shareView.setOnClickListener(null);
            this.activationView.setOnClickListener(null);
            this.machineListView.setOnClickListener(null);
            this.merchantView.setOnClickListener(null);
            this.incomeView.setOnClickListener(null);
            this.stockView.setOnClickListener(null);
            this.rateSetView.setOnClickListener(null);
        }
    }
}
