/*
 * Binds three views of a ShouDongFragment to its fields and returns an Unbinder that releases
 * them. bind looks up each view by id with findRequiredView, casts it with castView and stores it
 * in the fragment. createUnbinder is a hook that a subclass can override to supply its own
 * BoundViews. An unbinder can be used only once.
 */
package com.veltavex.agentmanage.change.transwaychange;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.demievil.library.RefreshLayout;
import com.veltavex.agentmanage.R;

public class ShouDongFragment$$ViewBinder<T extends ShouDongFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup, so it holds the target even if a later lookup
        // throws.
        BoundViews<T> unbinder = createUnbinder(target);
        View view;
        view = (View) finder.findRequiredView(source, R.id.listview_merchant, "field 'listviewMerchant'");
        target.listviewMerchant = (ListView) finder.castView(view, R.id.listview_merchant, "field 'listviewMerchant'");
        view = (View) finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
        target.swipeContainer = (RefreshLayout) finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
        view = (View) finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
        target.linearEmpty = (LinearLayout) finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
        return unbinder;
    }

    protected BoundViews<T> createUnbinder(T target) {
        return new BoundViews<>(target);
    }

    protected static class BoundViews<T extends ShouDongFragment> implements Unbinder {

        private T target;

        protected BoundViews(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call throws, because the target was set to null by the first call.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            releaseViews(target);
            target = null;
        }

        /**
         * Nulls every field that bind set, so the fragment no longer keeps the views.
         */
        protected void releaseViews(T target) {
            target.listviewMerchant = null;
            target.swipeContainer = null;
            target.linearEmpty = null;

        }
    }

}
