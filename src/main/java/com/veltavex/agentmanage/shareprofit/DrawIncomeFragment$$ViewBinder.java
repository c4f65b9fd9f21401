/*
 * Connects a DrawIncomeFragment to its inflated layout. bind looks up four required views by id in
 * the given source, casts each one to its field type and stores it in the matching target field.
 * It then returns an unbinder that later sets those same four fields back to null. bind has to run
 * before the fragment reads any of these fields, and each unbinder can undo the binding only once.
 */
package com.veltavex.agentmanage.shareprofit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class DrawIncomeFragment$$ViewBinder<T extends DrawIncomeFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup and keeps the target until unbind runs.
        // createUnbinder is protected, so a subclass can override it to return a different
        // unbinder.
        Unbinder unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is missing instead of returning null. The quoted
        // description names the field in that failure, so every field here is guaranteed non-null
        // after bind returns.
        view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
        target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
        target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
        view = finder.findRequiredView(source, R.id.text_chooseDate, "field 'textChooseDate'");
        target.textChooseDate = finder.castView(view, R.id.text_chooseDate, "field 'textChooseDate'");
        return unbinder;
    }

    /** Creates the unbinder for {@code target}. */
    protected DrawIncomeUnbinder<T> createUnbinder(T target) {
        return new DrawIncomeUnbinder<>(target);
    }

    protected static class DrawIncomeUnbinder<T extends DrawIncomeFragment> implements Unbinder {
        private T target;

        protected DrawIncomeUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second call finds target already null and throws, so each unbinder clears its
            // fields exactly once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            unbindFields(target);
            // Dropping the reference after clearing is what lets the null check above detect
            // repeated calls.
            this.target = null;
        }

        /** Clears the bound view references. */
        protected void unbindFields(T target) {
            target.linearEmpty = null;
            target.recyclerView = null;
            target.rlRefresh = null;
            target.textChooseDate = null;
        }
    }
}
