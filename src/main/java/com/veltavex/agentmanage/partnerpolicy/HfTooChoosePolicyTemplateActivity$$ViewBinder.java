/*
 * Binds the activity's views with ButterKnife: each required view is looked up by id, cast and
 * stored in the matching field of the target activity. Clicks on the back button and the dispose
 * text go through debouncing listeners to the activity's onViewClicked. bind returns a
 * BindingUnbinder that keeps those two clickable views, so that unbind can detach their listeners
 * and null every bound field. Unbinding is allowed only once.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class HfTooChoosePolicyTemplateActivity$$ViewBinder<T extends HfTooChoosePolicyTemplateActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded in it as soon
        // as it is found.
        BindingUnbinder<T> unbinder = this.createUnbinder(target);

        View view;
        // findRequiredView throws if the id is not in source, and the quoted description names the
        // field and method in that error message.
        view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
        target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        // Kept so that unbindViews can remove this click listener later.
        unbinder.titleBackView = view;

        // The debouncing listener drops rapid repeat clicks, so a double tap calls onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");

        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");

        view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
        target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");

        // The dispose text is bound the same way as the back button: it is stored both as a field
        // and in the unbinder, and it gets a debounced click listener.
        view = finder.findRequiredView(source, R.id.tv_dispose, "field 'tvDispose' and method 'onViewClicked'");
        target.tvDispose = finder.castView(view, R.id.tv_dispose, "field 'tvDispose'");
        unbinder.disposeView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = finder.findRequiredView(source, R.id.rl_negative_yield_reminder, "field 'rlNegativeYieldReminder'");
        target.rlNegativeYieldReminder = finder.castView(view, R.id.rl_negative_yield_reminder, "field 'rlNegativeYieldReminder'");

        view = finder.findRequiredView(source, R.id.linear_empty, "field 'linear_empty'");
        target.linear_empty = finder.castView(view, R.id.linear_empty, "field 'linear_empty'");

        return unbinder;
    }

    /**
     * This is an overridable factory hook, so a subclass can supply its own unbinder type.
     */
    protected BindingUnbinder<T> createUnbinder(T target) {
        return new BindingUnbinder<T>(target);
    }

    /**
     * Holds the target until unbind and holds the clickable views recorded during bind.
     */
    protected static class BindingUnbinder<T extends HfTooChoosePolicyTemplateActivity> implements Unbinder {
        private T target;


        View disposeView;

        protected BindingUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws, because target is nulled after the first call.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            this.target = null;
        }

        /**
         * Relies on titleBackView and disposeView having been set by bind; it clears their
         * listeners and nulls all seven fields that bind assigned.
         */
        protected void unbindViews(T target) {

            View view;
            view = this.titleBackView;
            view.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            target.recyclerView = null;
            target.rlRefresh = null;

            view = this.disposeView;
            view.setOnClickListener(null);
            target.tvDispose = null;
            target.rlNegativeYieldReminder = null;
            target.linear_empty=null;
        }

        View titleBackView;

    }
}
