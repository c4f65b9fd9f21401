/*
 * Connects the activity's layout to its fields and click handler. bind looks up each view by id
 * and stores it in the activity's fields. It also keeps the five clickable views inside the
 * unbinder so that unbind can detach their listeners. bind must run after the content view is set,
 * because every lookup is required.
 */
package com.veltavex.agentmanage.mymachine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

/**
 * Binds 13 view fields and wires five views to onViewClicked: back, hint, look-over, more and
 * label. Each uses a DebouncingOnClickListener, which drops rapid repeat clicks.
 */
public class KaoLaJJListActivity$$ViewBinder<T extends KaoLaJJListActivity> implements ViewBinder<T> {
    /**
     * Each findRequiredView fails when its id is absent from source, and the quoted text names the
     * field or method in that error. A layout missing any of these ids therefore cannot be bound.
     */
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        ActivityUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
        target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        // The raw view is kept on the unbinder rather than read back from the activity field, so
        // clear can still remove the listener after the field is nulled.
        unbinder.imageBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            // p0 is the clicked view, and onViewClicked switches on its id to choose the action.
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handling are only looked up and cast. clear nulls them but has
        // nothing to detach.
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
        view = finder.findRequiredView(source, R.id.ll_hint, "field 'llHint' and method 'onViewClicked'");
        target.llHint = finder.castView(view, R.id.ll_hint, "field 'llHint'");
        unbinder.hintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_activeRate, "field 'tvActiveRate'");
        target.tvActiveRate = finder.castView(view, R.id.tv_activeRate, "field 'tvActiveRate'");
        view = finder.findRequiredView(source, R.id.tv_accumulated, "field 'tvAccumulated'");
        target.tvAccumulated = finder.castView(view, R.id.tv_accumulated, "field 'tvAccumulated'");
        view = finder.findRequiredView(source, R.id.ll_look_over, "field 'llLookOver' and method 'onViewClicked'");
        target.llLookOver = finder.castView(view, R.id.ll_look_over, "field 'llLookOver'");
        unbinder.lookOverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
        target.llMore = finder.castView(view, R.id.ll_more, "field 'llMore'");
        unbinder.moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_sxTotalCount, "field 'tvSxTotalCount'");
        target.tvSxTotalCount = finder.castView(view, R.id.tv_sxTotalCount, "field 'tvSxTotalCount'");
        // iv_label has no field on the activity, so the unbinder's labelView is the only reference
        // kept to it.
        view = finder.findRequiredView(source, R.id.iv_label, "method 'onViewClicked'");
        unbinder.labelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * This is overridable so that a subclass binder can supply an unbinder with more to clear.
     */
    protected ActivityUnbinder<T> createUnbinder(T target) {
        return new ActivityUnbinder<>(target);
    }

    protected static class ActivityUnbinder<T extends KaoLaJJListActivity> implements Unbinder {
        private T target;

        /**
         * These are the views that received listeners in bind. clear reads all five, so bind must
         * set them before unbind runs.
         */
        View imageBackView;

        View hintView;

        View lookOverView;

        View moreView;

        View labelView;

        protected ActivityUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            T target = this.target;
            // target is null after the first unbind, so a repeat call throws instead of clearing
            // twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clear(target);
            this.target = null;
        }

        /**
         * Each listener is detached before its matching field is nulled. Removing the listeners
         * drops the views' references to the anonymous classes that hold the activity.
         */
        protected void clear(T target) {
            imageBackView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            target.relaTitle = null;
            target.recyclerView = null;
            target.rlRefresh = null;
            target.linearEmpty = null;
            target.tvTotalCountNumber = null;
            hintView.setOnClickListener(null);
            target.llHint = null;
            target.tvActiveRate = null;
            target.tvAccumulated = null;
            lookOverView.setOnClickListener(null);
            target.llLookOver = null;
            moreView.setOnClickListener(null);
            target.llMore = null;
            target.tvSxTotalCount = null;
            labelView.setOnClickListener(null);
        }
    }
}
