/*
 * Binds the trade-info screen's title, toolbar, list, refresh layout and empty-state container
 * into the activity, and routes the back button's debounced clicks to its onClick. The returned
 * unbinder keeps only that button, so unbinding nulls the five fields and removes its listener; a
 * second unbind throws.
 */
package com.veltavex.agentmanage.profit.lightningtreasure;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class TradeInfoActivity$$ViewBinder<T extends TradeInfoActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        TradeInfoViewUnbinder<T> unbinder = createUnbinder(target);
        View view = (View) finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = (TextView) finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // The RecyclerView, BGARefreshLayout and empty container are all required, so a layout
        // missing any of them fails here rather than later in initViews.
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
        target.rlRefresh = (BGARefreshLayout) finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
        view = (View) finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
        target.linearEmpty = (LinearLayout) finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
        // Only this view gets a listener, so it is the only view stored on the unbinder.
        view = (View) finder.findRequiredView(source, R.id.image_title_back, "method 'onClick'");
        unbinder.titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected TradeInfoViewUnbinder<T> createUnbinder(T target) {
        return new TradeInfoViewUnbinder<>(target);
    }

    /**
     * Holds the target until unbind; titleBackView is filled in by bind.
     */
    static protected class TradeInfoViewUnbinder<T extends TradeInfoActivity> implements Unbinder {
        private T target;
        View titleBackView;

        protected TradeInfoViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target becomes null after the first unbind, so calling again throws.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.target);
            this.target = null;
        }

        /**
         * Removing the listener drops the anonymous class that captured the target in bind.
         */
        protected void clearFields(T target) {
            target.textTitleCenter = null;
            target.toolbar = null;
            target.recyclerView = null;
            target.rlRefresh = null;
            target.linearEmpty = null;
            this.titleBackView.setOnClickListener(null);
        }
    }
}
