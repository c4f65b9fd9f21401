/*
 * Wires the rebate-settings screen's views into its activity. bind resolves twelve views by id and
 * stores eleven of them in activity fields. It sends clicks from five of them to onViewClicked
 * through debouncing listeners, and the search row gets a click handler but no field. Each
 * clickable view is also kept on the returned unbinder, whose unbind detaches those listeners and
 * nulls the fields. unbind may run once; a second call throws.
 */
package com.veltavex.agentmanage.mposarea;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class LkLEnablebacksetActivity$$ViewBinder<T extends LkLEnablebacksetActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created before any lookup, so that each clickable view can be recorded on it as it is
        // resolved.
        EnablebackViewUnbinder<T> unbinder = createUnbinder(target);
        // A missing id fails here, and the description names the field and the method the view was
        // meant for.
        View view = (View) finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
        target.imageTitleBack = (ImageButton) finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        unbinder.imageTitleBackView = view;
        // Every click listener forwards to the same onViewClicked, which tells the views apart by
        // id. Debouncing drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = (TextView) finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = (View) finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
        target.textTitleRight = (TextView) finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
        unbinder.textTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_unfold, "field 'llUnfold' and method 'onViewClicked'");
        target.llUnfold = (LinearLayout) finder.castView(view, R.id.ll_unfold, "field 'llUnfold'");
        unbinder.llUnfoldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
        target.llClose = (LinearLayout) finder.castView(view, R.id.ll_close, "field 'llClose'");
        unbinder.llCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_pack_up, "field 'llPackUp'");
        target.llPackUp = (LinearLayout) finder.castView(view, R.id.ll_pack_up, "field 'llPackUp'");
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
        target.rlRefresh = (BGARefreshLayout) finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
        view = (View) finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
        target.linearEmpty = (LinearLayout) finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
        view = (View) finder.findRequiredView(source, R.id.ll_rule, "field 'llRule'");
        target.llRule = (LinearLayout) finder.castView(view, R.id.ll_rule, "field 'llRule'");
        view = (View) finder.findRequiredView(source, R.id.tv_seting_money, "field 'tvsetingmoney'");
        target.tvsetingmoney = (TextView) finder.castView(view, R.id.tv_seting_money, "field 'tvsetingmoney'");
        // Only the click matters for the search row, so the view is held on the unbinder alone,
        // which lets its listener be removed later.
        view = (View) finder.findRequiredView(source, R.id.linear_search, "method 'onViewClicked'");
        unbinder.linearSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        return unbinder;
    }

    /**
     * Overridable, so a subclass can supply its own unbinder.
     */
    protected EnablebackViewUnbinder<T> createUnbinder(T target) {
        return new EnablebackViewUnbinder<>(target);
    }

    protected static class EnablebackViewUnbinder<T extends LkLEnablebacksetActivity> implements Unbinder {
        /**
         * These are the views whose click listeners must be removed on unbind; views without
         * listeners need no reference here.
         */
        View imageTitleBackView;
        View textTitleRightView;
        View llUnfoldView;
        View llCloseView;
        View linearSearchView;
        private T target;

        protected EnablebackViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is cleared only after unbind(boundTarget) finishes, so a repeated call
            // hits the null check and throws.
            T boundTarget = target;
            if (boundTarget == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(boundTarget);
            target = null;
        }

        /**
         * Listeners are detached from the views themselves because each listener captures the
         * target; nulling the activity fields alone would leave the views still holding them.
         */
        protected void unbind(T target) {
            imageTitleBackView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            textTitleRightView.setOnClickListener(null);
            target.textTitleRight = null;
            llUnfoldView.setOnClickListener(null);
            target.llUnfold = null;
            llCloseView.setOnClickListener(null);
            target.llClose = null;
            target.llPackUp = null;
            target.recyclerView = null;
            target.rlRefresh = null;
            target.linearEmpty = null;
            target.llRule = null;
            target.tvsetingmoney = null;
            // The search row has no activity field, so clearing its listener is all it needs.
            linearSearchView.setOnClickListener(null);
        }
    }
}
