/*
 * Connects the fragment's view fields and tap handlers to its inflated layout, in the Butter Knife
 * generated-binder style. bind() looks up each required view by id in the source view and casts it
 * into the matching field on the target. For the views that respond to taps, bind() also attaches
 * a debounced listener that forwards the tap to target.onClick and records the view in the
 * unbinder. The unbinder then uses those recorded views to detach the listeners and null the
 * fields, and it does this only once per bind.
 */
package com.veltavex.agentmanage.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.views.MaxRecyclerView;
import com.veltavex.tools.views.ObservableScrollView;
import com.youth.banner.Banner;

/**
 * The type parameter accepts ProductFragment or a subclass, so one binder can serve both through
 * the same field names.
 */
public class ProductFragment$$ViewBinder<T extends ProductFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be stored in it as soon as
        // it is found.
        ProductFragmentUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails on a missing id, so every id below must exist in the inflated
        // layout. The quoted text only names the member in that failure message.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.myproduct_recyclerView, "field 'myproduct_recyclerView'");
        target.myproduct_recyclerView = finder.castView(view, R.id.myproduct_recyclerView, "field 'myproduct_recyclerView'");
        view = finder.findRequiredView(source, R.id.title_rl, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.title_rl, "field 'toolbar'");
        // The message names both the field and onClick because this single view is used twice: it
        // is cast into a field and it also gets a listener.
        view = finder.findRequiredView(source, R.id.iv_customer_hotline, "field 'ivCustomerHotline' and method 'onClick'");
        target.ivCustomerHotline = finder.castView(view, R.id.iv_customer_hotline, "field 'ivCustomerHotline'");
        // The view is kept here because unbindViews must later clear this listener after the
        // target fields have been nulled.
        unbinder.customerHotlineView = view;
        // DebouncingOnClickListener calls doClick and suppresses rapid repeat taps, so a double
        // tap starts the action once. Every handler in this method forwards to the same
        // target.onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_message, "field 'ivmessage' and method 'onClick'");
        target.ivmessage = finder.castView(view, R.id.iv_message, "field 'ivmessage'");
        unbinder.messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.bga_Refresh, "field 'bgaRefresh'");
        target.bgaRefresh = finder.castView(view, R.id.bga_Refresh, "field 'bgaRefresh'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.ll_my_product, "field 'll_my_product'");
        target.ll_my_product = finder.castView(view, R.id.ll_my_product, "field 'll_my_product'");
        view = finder.findRequiredView(source, R.id.ll_otherProduct, "field 'll_otherProduct'");
        target.ll_otherProduct = finder.castView(view, R.id.ll_otherProduct, "field 'll_otherProduct'");
        // These four views are bound for taps only and have no target field, so the unbinder is
        // the only holder of the reference.
        view = finder.findRequiredView(source, R.id.ll_business_management, "method 'onClick'");
        unbinder.businessManagementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_merchants_net, "method 'onClick'");
        unbinder.merchantsNetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_device_management, "method 'onClick'");
        unbinder.deviceManagementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_sh_rw, "method 'onClick'");
        unbinder.shRwView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        return unbinder;
    }

    /**
     * This is a protected factory, so a subclass binder can return its own unbinder subclass
     * without rewriting bind().
     */
    protected ProductFragmentUnbinder<T> createUnbinder(T target) {
        return new ProductFragmentUnbinder<T>(target);
    }

    /**
     * Holds the target and the tapped views that bind() registered, so that all of them can be
     * released together.
     */
    protected static class ProductFragmentUnbinder<T extends ProductFragment> implements Unbinder {
        private T target;

        /**
         * Package-private so that bind(), in the enclosing class, can assign it directly. It stays
         * null until bind() runs.
         */
        View customerHotlineView;

        View messageView;

        View businessManagementView;

        View merchantsNetView;

        View deviceManagementView;

        View shRwView;

        protected ProductFragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is copied to a local so that the null check and unbindViews operate on
            // the same reference.
            T target = this.target;
            // A second call to unbind() throws, because the first call nulls target below.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            unbindViews(target);

            // Nulling the target is both the "already cleared" marker and the release of the
            // fragment reference.
            this.target = null;
        }

        /**
         * Removing a listener from each stored view breaks the view-to-fragment link held by the
         * anonymous handlers. Nulling the fields drops the fragment's references to the views.
         */
        protected void unbindViews(T target) {
            target.recyclerView = null;
            target.myproduct_recyclerView = null;
            target.toolbar = null;
            customerHotlineView.setOnClickListener(null);
            target.ivCustomerHotline = null;
            messageView.setOnClickListener(null);
            target.ivmessage = null;
            target.banner = null;
            target.bgaRefresh = null;
            target.scrollView = null;
            target.ll_my_product = null;
            target.ll_otherProduct = null;
            businessManagementView.setOnClickListener(null);
            merchantsNetView.setOnClickListener(null);
            deviceManagementView.setOnClickListener(null);
            shRwView.setOnClickListener(null);
        }
    }
}
