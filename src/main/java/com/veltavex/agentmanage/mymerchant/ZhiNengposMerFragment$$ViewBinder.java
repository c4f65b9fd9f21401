/*
 * Generated ButterKnife-style binding for the merchant list fragment: bind looks up the list view,
 * refresh container and empty-state layout in the given source and assigns them to the target's
 * fields. It returns an unbinder holding the target, whose unbind clears those same three fields
 * and then drops its reference.
 */
package com.veltavex.agentmanage.mymerchant;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.demievil.library.RefreshLayout;
import com.veltavex.agentmanage.R;

public class ZhiNengposMerFragment$$ViewBinder<T extends ZhiNengposMerFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ViewBinderUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the id is absent, and the description string names the field
        // in that error.
        View view = (View) finder.findRequiredView(source, R.id.listview_myMerchant, "field 'listviewMyMerchant'");
        target.listviewMyMerchant = (ListView) finder.castView(view, R.id.listview_myMerchant, "field 'listviewMyMerchant'");
        view = (View) finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
        target.swipeContainer = (RefreshLayout) finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
        view = (View) finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
        target.linearEmpty = (LinearLayout) finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
        return unbinder;
    }

    /**
     * Protected factory so a subclass binder can return an unbinder that also clears its own extra
     * fields.
     */
    protected ViewBinderUnbinder<T> createUnbinder(T t) {
        return new ViewBinderUnbinder(t);
    }

    protected static class ViewBinderUnbinder<T extends ZhiNengposMerFragment> implements Unbinder {
        private T target;

        protected ViewBinderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call throws instead of silently
            // succeeding.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.listviewMyMerchant = null;
            target.swipeContainer = null;
            target.linearEmpty = null;
        }
    }
}
