/*
 * Connects an InNetFragment to its inflated root view through Butter Knife. bind finds and casts
 * the list, the refresh layout and the empty placeholder into the fragment's fields, and the
 * returned unbinder nulls those three fields. No click listeners are attached, so releasing the
 * views needs no listener cleanup. A second unbind call throws IllegalStateException.
 */
package com.veltavex.agentmanage.mymachine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.demievil.library.RefreshLayout;
import com.veltavex.agentmanage.R;

public class InNetFragment$$ViewBinder<T extends InNetFragment> implements ViewBinder<T> {

    /**
     * Simple helper class that can be paired with a {@link ViewBinder} to unbind views.
     */
    protected static class InNetFragmentUnbinder<T extends InNetFragment> implements Unbinder {
        private T target;

        protected InNetFragmentUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            releaseViews(target);
            this.target = null;
        }

        protected void releaseViews(T target) {
            target.listviewMerchant = null;
            target.swipeContainer = null;
            target.linearEmpty = null;
        }
    }

    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InNetFragmentUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // source is the root view passed to ButterKnife.bind(this, rootView); a missing id fails
        // with the field description.
        view = finder.findRequiredView(source, R.id.listview_merchant, "field 'listviewMerchant'");
        target.listviewMerchant = finder.castView(view, R.id.listview_merchant, "field 'listviewMerchant'");
        view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
        target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
        view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
        target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
        return unbinder;
    }

    protected InNetFragmentUnbinder<T> createUnbinder(T target) {
        return new InNetFragmentUnbinder<>(target);
    }
}
