/*
 * Attaches the fragment's product list view to its rwProduct field when binding runs, and returns
 * an unbinder that sets that field back to null. The unbinder holds the target only until its
 * first unbind call.
 */
package com.veltavex.agentmanage.mypolicy;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class TerracePolicyFragment$$ViewBinder<T extends TerracePolicyFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        FragmentUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.rw_Product, "field 'rwProduct'");
        target.rwProduct = finder.castView(view, R.id.rw_Product, "field 'rwProduct'");
        return unbinder;
    }

    protected FragmentUnbinder<T> createUnbinder(T target) {
        // Subclasses can override this hook to return an unbinder that also releases their own
        // fields.
        return new FragmentUnbinder<T>(target);
    }

    protected static class FragmentUnbinder<T extends TerracePolicyFragment> implements Unbinder {
        private T target;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and fails, so each unbinder can release
            // the field only once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseFields(target);
            target = null;
        }

        protected void releaseFields(T target) {
            target.rwProduct = null;
        }
    }
}
