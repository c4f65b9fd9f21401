/*
 * Wires an IssuePolicyActivity to its layout for Butter Knife: bind looks up each required view by
 * id in the given source, casts it into the matching activity field, and attaches click listeners
 * to the back button, the right title text and the search row, all of which route to
 * onViewClicked. The returned unbinder keeps those three clickable views so that a later unbind
 * can detach their listeners and null every field that bind set. bind must run before unbind, and
 * unbind may run only once.
 */
package com.veltavex.agentmanage.mypolicy.setingpolicy;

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

/**
 * The type parameter lets subclasses of IssuePolicyActivity reuse these same bindings.
 */
public class IssuePolicyActivity$$ViewBinder<T extends IssuePolicyActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it as soon
        // as it is found.
        ViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // A missing or mistyped view is reported under this description string, so it names both
        // the field and the click method bound to this id.
        view = (View) finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
        target.imageTitleBack = (ImageButton) finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        // The view is stored here because releaseTarget removes this listener after the activity
        // field has already been nulled.
        unbinder.backButton = view;
        // All three listeners pass along the clicked view itself, so onViewClicked tells them
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a listener are not recorded on the unbinder, because nulling the field is
        // enough to release them.
        view = (View) finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = (TextView) finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = (View) finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
        target.textTitleRight = (TextView) finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
        unbinder.rightButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
        target.rlRefresh = (BGARefreshLayout) finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
        view = (View) finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
        target.linearEmpty = (LinearLayout) finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
        view = (View) finder.findRequiredView(source, R.id.text_kong, "field 'textKong'");
        target.textKong = (TextView) finder.castView(view, R.id.text_kong, "field 'textKong'");
        view = (View) finder.findRequiredView(source, R.id.rl_recyclerview, "field 'rlRecyclerview'");
        target.rlRecyclerview = (RecyclerView) finder.castView(view, R.id.rl_recyclerview, "field 'rlRecyclerview'");
        view = (View) finder.findRequiredView(source, R.id.linear_search, "field 'linearSearch' and method 'onViewClicked'");
        target.linearSearch = (LinearLayout) finder.castView(view, R.id.linear_search, "field 'linearSearch'");
        unbinder.searchLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * A subclass binder can override this to return an unbinder that also releases extra fields.
     */
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<T>(target);
    }

    protected static class ViewUnbinder<T extends IssuePolicyActivity> implements Unbinder {
        private T target;

        View backButton;
        View rightButton;
        View searchLayout;
        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call fails here instead of touching fields that were already
            // cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseTarget(target);
            // Clearing target after releaseTarget is what makes the check above trip if the
            // unbinder is reused.
            target = null;
        }

        /**
         * Listeners are removed through the views stored during bind, not through the activity
         * fields.
         */
        protected void releaseTarget(T target) {
            backButton.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            rightButton.setOnClickListener(null);
            target.textTitleRight = null;
            target.rlRefresh = null;
            target.linearEmpty = null;
            target.textKong = null;
            target.rlRecyclerview = null;
            searchLayout.setOnClickListener(null);
            target.linearSearch = null;
        }
    }
}
