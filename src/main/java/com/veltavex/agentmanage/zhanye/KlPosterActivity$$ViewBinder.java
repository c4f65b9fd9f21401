/*
 * Connects the poster screen's fields to views in its layout and routes back-button clicks to the
 * activity, returning an unbinder that later releases those links. bind finds each required view
 * by id, casts it into the matching target field, and keeps the back view on the unbinder so that
 * unbind can detach its listener. unbind may run only once, because a second call throws.
 */
package com.veltavex.agentmanage.zhanye;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class KlPosterActivity$$ViewBinder<T extends KlPosterActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that the back view can be stored on it while the
        // bindings are made.
        BindingUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
        target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
        view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
        target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
        // The back view has no field on the activity; the unbinder is the only place holding it,
        // so it is the only place that can remove its listener.
        view = finder.findRequiredView(source, R.id.image_title_back, "method 'onViewClicked'");
        unbinder.backView = view;
        // Each click that the debouncing listener lets through goes to onViewClicked, which picks
        // the action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        return unbinder;
    }

    /**
     * This factory is protected and overridable, so a subclass binder can supply an unbinder that
     * also clears its own fields.
     */
    protected BindingUnbinder<T> createUnbinder(final T target) {
        return new BindingUnbinder<T>(target);
    }

    protected static class BindingUnbinder<T extends KlPosterActivity> implements Unbinder {
        private T target;
        View backView;

        protected BindingUnbinder(final T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a repeat call fails here instead of
            // clearing the fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindFields(target);
            target = null;
        }

        protected void unbindFields(final T target) {
            target.textTitleCenter = null;
            target.recyclerView = null;
            target.rlRefresh = null;
            target.linearEmpty = null;
            // Removing the listener drops the anonymous listener's reference to the target
            // activity.
            backView.setOnClickListener(null);
        }
    }
}
