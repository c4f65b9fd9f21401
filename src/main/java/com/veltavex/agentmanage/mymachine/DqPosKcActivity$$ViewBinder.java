/*
 * Connects a DqPosKcActivity to its layout through Butter Knife. bind looks up each required view
 * by id and casts it into the matching activity field. It also attaches debounced click listeners
 * that all forward to onViewClicked. The returned DqPosKcUnbinder keeps the four clickable views,
 * so unbind can detach their listeners and null the activity fields in one step. bind must run
 * after the layout is set, and unbind can run only once for each bind.
 */
package com.veltavex.agentmanage.mymachine;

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

public class DqPosKcActivity$$ViewBinder<T extends DqPosKcActivity> implements ViewBinder<T> {

    /**
     * Simple helper class that can be paired with a {@link ViewBinder} to unbind views.
     */
    protected static class DqPosKcUnbinder<T extends DqPosKcActivity> implements Unbinder {
        /**
         * Set in the constructor and nulled by unbind; a null value marks the bindings as already
         * released.
         */
        private T target;

        /**
         * Held only so releaseViews can clear their click listeners; the activity has no field for
         * the last three of these views.
         */
        View backView, lookOverView, moreView, hintView;

        protected DqPosKcUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            T target = this.target;
            // A second unbind call fails here, so views that were already released are not touched
            // again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            releaseViews(target);
            // Cleared only after releaseViews returns, so an exception during release leaves the
            // target in place.
            this.target = null;
        }

        /**
         * Undoes what bind did: it removes the four click listeners and nulls the nine view
         * fields, so the activity no longer reaches those views after unbind.
         */
        protected void releaseViews(T target) {
            backView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            target.relaTitle = null;
            target.recyclerView = null;
            target.rlRefresh = null;
            target.linearEmpty = null;
            target.tvTotalCountNumber = null;
            target.tvActiveRate = null;
            target.tvAccumulated = null;
            lookOverView.setOnClickListener(null);
            moreView.setOnClickListener(null);
            hintView.setOnClickListener(null);
        }
    }

    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first because the click views are stored in it as they are found
        // below.
        DqPosKcUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the given description if the id is not found in the source.
        // The description names both the field and the click method because this view serves both.
        view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
        target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        unbinder.backView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does
        // not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = finder.findRequiredView(source, R.id.rela_title, "field 'relaTitle'");
        target.relaTitle = finder.castView(view, R.id.rela_title, "field 'relaTitle'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
        target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
        view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
        target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
        view = finder.findRequiredView(source, R.id.tv_totalCount_number, "field 'tvTotalCountNumber'");
        target.tvTotalCountNumber = finder.castView(view, R.id.tv_totalCount_number, "field 'tvTotalCountNumber'");
        view = finder.findRequiredView(source, R.id.tv_activeRate, "field 'tvActiveRate'");
        target.tvActiveRate = finder.castView(view, R.id.tv_activeRate, "field 'tvActiveRate'");

        view = finder.findRequiredView(source, R.id.tv_accumulated, "field 'tvAccumulated'");
        target.tvAccumulated = finder.castView(view, R.id.tv_accumulated, "field 'tvAccumulated'");
        // These three views are only click targets, so they are looked up and kept in the unbinder
        // but never cast into activity fields.
        view = finder.findRequiredView(source, R.id.ll_look_over, "method 'onViewClicked'");
        unbinder.lookOverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
        unbinder.moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_hint, "method 'onViewClicked'");
        unbinder.hintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        return unbinder;
    }

    /**
     * Protected so a subclass of this binder can supply its own unbinder, for example one whose
     * releaseViews also clears extra fields.
     */
    protected DqPosKcUnbinder<T> createUnbinder(T target) {
        return new DqPosKcUnbinder<>(target);
    }
}
