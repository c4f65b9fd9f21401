/*
 * Copies four views from an inflated layout into the package-private fields of an
 * IndirectMerchantsFragment and returns an Unbinder that nulls those fields again. bind must run
 * before the fragment uses any of these fields, and unbind can run once for each bind.
 */
package com.veltavex.agentmanage.mymachine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class IndirectMerchantsFragment$$ViewBinder<T extends IndirectMerchantsFragment> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        ViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is missing, and the quoted text names the field in
        // that error. castView then casts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
        target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
        view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
        target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
        view = finder.findRequiredView(source, R.id.tv_tent, "field 'tvtent'");
        target.tvtent = finder.castView(view, R.id.tv_tent, "field 'tvtent'");
        return unbinder;
    }

    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    protected static class ViewUnbinder<T extends IndirectMerchantsFragment> implements Unbinder {
        private T target;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            T target = this.target;
            // target doubles as the bound flag, so a second unbind on the same unbinder throws
            // instead of clearing again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clear(target);
            this.target = null;
        }

        /**
         * Only fields are cleared here, because bind attached no listeners and there is nothing to
         * detach.
         */
        protected void clear(T target) {
            target.recyclerView = null;
            target.rlRefresh = null;
            target.linearEmpty = null;
            target.tvtent = null;
        }
    }
}
