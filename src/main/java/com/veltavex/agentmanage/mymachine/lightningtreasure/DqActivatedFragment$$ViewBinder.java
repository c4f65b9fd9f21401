/*
 * Binds six views of DqActivatedFragment's layout into its package-visible fields by id, and
 * returns a holder that can clear them. Each lookup requires the id to exist and casts the view to
 * the field's type. Calling unbind once nulls all six fields. Calling it again throws, because the
 * holder drops its target after the first call.
 */
package com.veltavex.agentmanage.mymachine.lightningtreasure;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class DqActivatedFragment$$ViewBinder<T extends DqActivatedFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The holder only captures the target. No listeners are attached here, so unbinding only
        // has to clear fields.
        BindingHolder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails if the id is missing from the layout. castView converts the view
        // to the type of the receiving field.
        view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
        target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
        target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
        view = finder.findRequiredView(source, R.id.tv_bytes_used, "field 'tvbytesused'");
        target.tvbytesused = finder.castView(view, R.id.tv_bytes_used, "field 'tvbytesused'");
        view = finder.findRequiredView(source, R.id.tv_frozenAmtNum, "field 'tv_frozenAmtNum'");
        target.tv_frozenAmtNum = finder.castView(view, R.id.tv_frozenAmtNum, "field 'tv_frozenAmtNum'");
        view = finder.findRequiredView(source, R.id.tv_noFrozenAmtNum, "field 'tv_noFrozenAmtNum'");
        target.tv_noFrozenAmtNum = finder.castView(view, R.id.tv_noFrozenAmtNum, "field 'tv_noFrozenAmtNum'");
        return unbinder;
    }

    protected BindingHolder<T> createUnbinder(T target) {
        return new BindingHolder<T>(target);
    }

    protected static class BindingHolder<T extends DqActivatedFragment> implements Unbinder {
        private T target;

        protected BindingHolder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so this check makes a repeated unbind
            // fail instead of clearing nothing silently.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }

        protected void clearFields(T target) {
            target.linearEmpty = null;
            target.recyclerView = null;
            target.rlRefresh = null;
            target.tvbytesused = null;
            target.tv_frozenAmtNum = null;
            target.tv_noFrozenAmtNum = null;
        }
    }
}
