/*
 * Binds the views and click handlers of ActivationDetailActivity from a Finder source and returns
 * an unbinder that undoes the binding. bind looks up each required view by resource id, casts it
 * into the matching field of the target, and wires the back and search views to the target's
 * onClick through debouncing listeners. Those two clickable views are also kept on the unbinder,
 * because the search view has no field on the activity. The unbinder holds the target until unbind
 * clears the fields and listeners, and a second unbind then throws.
 */
package com.veltavex.agentmanage.mposarea.newactivation;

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

public class ActivationDetailActivity$$ViewBinder<T extends ActivationDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be recorded on it
        // as it is bound.
        ActivationDetailActivity$$ViewBinder.DetailUnbinder<T> unbinder = this.createUnbinder(target);
        // The description string names the field and method, so the error Finder reports for a
        // missing view says which binding failed.
        View view = (View) finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
        target.imageTitleBack = (ImageButton) finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        // Kept so clearFields can detach this listener later without going through the target.
        unbinder.backButtonView = view;
        // The debouncing listener keeps a rapid double tap from reaching onClick twice in quick
        // succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = (TextView) finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = (View) finder.findRequiredView(source, R.id.rv_recyclerview_data, "field 'mDataRv'");
        target.mDataRv = (RecyclerView) finder.castView(view, R.id.rv_recyclerview_data, "field 'mDataRv'");
        view = (View) finder.findRequiredView(source, R.id.rl_recyclerview_refresh, "field 'mRefreshLayout'");
        target.mRefreshLayout = (BGARefreshLayout) finder.castView(view, R.id.rl_recyclerview_refresh, "field 'mRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
        target.linearEmpty = (LinearLayout) finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
        // This view only gets a click handler, not a field, so the unbinder is the only place a
        // reference to it is kept.
        View searchView = (View) finder.findRequiredView(source, R.id.image_search, "method 'onClick'");
        unbinder.searchButtonView = searchView;
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }

    /**
     * Protected factory, so a subclass binder can supply its own unbinder subclass.
     */
    protected ActivationDetailActivity$$ViewBinder.DetailUnbinder<T> createUnbinder(T target) {
        return new ActivationDetailActivity$$ViewBinder.DetailUnbinder<>(target);
    }

    /**
     * Holds the bound target plus the clickable views whose listeners must be removed on unbind.
     */
    protected static class DetailUnbinder<T extends ActivationDetailActivity> implements Unbinder {
        private T target;
        View backButtonView;
        View searchButtonView;

        protected DetailUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind has already run.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(target);
                // Dropping the target makes unbind one-shot and releases the activity reference.
                this.target = null;
            }
        }

        /**
         * Removes both click listeners and nulls every field bind assigned, so the activity no
         * longer points at its views.
         */
        protected void clearFields(T target) {
            backButtonView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            target.mDataRv = null;
            target.mRefreshLayout = null;
            target.linearEmpty = null;
            searchButtonView.setOnClickListener(null);
        }
    }
}
