/*
 * Binds the fragment's three view fields from its inflated layout and later clears them. bind
 * looks up each required view by id, casts it into the matching field, and returns an unbinder
 * that keeps the target until unbind nulls those same fields.
 */
package com.veltavex.agentmanage.notran;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

/**
 * Simple Butterknife binder class for fragment
 */

public class TranRecordFragment$$ViewBinder<T extends TranRecordFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, T target, Object source) {
        // The unbinder is created first so it can be returned after all three fields have been
        // assigned.
        ViewBinderUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted field description is passed so that a missing or wrongly typed view can be
        // reported by field name.
        view = finder.findRequiredView(source, R.id.listview_profit, "field 'listviewProfit'");
        target.listviewProfit = finder.castView(view, R.id.listview_profit, "field 'listviewProfit'");
        view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
        target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
        view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
        target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");

        return unbinder;
    }

    /**
     * A subclass can override this to return an unbinder that also releases its own fields.
     */
    protected ViewBinderUnbinder<T> createUnbinder(T target) {
        return new ViewBinderUnbinder<>(target);
    }

    protected static class ViewBinderUnbinder<T extends TranRecordFragment> implements Unbinder {
        private T target;

        protected ViewBinderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind call throws, because the first one set target to null.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseTarget(target);
            this.target = null;
        }

        /**
         * Clears exactly the fields assigned in bind, so any field added there must also be nulled
         * here.
         */
        protected void releaseTarget(T target) {
            target.listviewProfit = null;
            target.swipeContainer = null;
            target.linearEmpty = null;
        }
    }
}
