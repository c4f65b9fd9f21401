/*
 * Binds the views of BzjIncomeFragment's inflated layout into the fragment's package-visible
 * fields, and routes clicks on the choose area to the fragment's onViewClicked. bind looks up each
 * required id, casts it to the field's type and assigns it, then returns a holder that remembers
 * the target and the clicked view. Calling unbind on that holder nulls the five view fields and
 * removes the click listener. A second unbind throws, because the target reference is cleared
 * after the first call.
 */
package com.veltavex.agentmanage.mymachine.lightningtreasure;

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
import com.veltavex.tools.views.MarqueeText;

public class BzjIncomeFragment$$ViewBinder<T extends BzjIncomeFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The holder is created before any lookup so the click view can be stored in it and
        // detached again on unbind.
        BindingHolder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from the layout, so each of these views
        // must exist in the inflated layout. castView then converts the view to the type of the
        // field it is assigned to.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
        target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
        view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
        target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
        view = finder.findRequiredView(source, R.id.text_chooseDate, "field 'textChooseDate'");
        target.textChooseDate = finder.castView(view, R.id.text_chooseDate, "field 'textChooseDate'");
        view = finder.findRequiredView(source, R.id.text_notify, "field 'textNotify'");
        target.textNotify = finder.castView(view, R.id.text_notify, "field 'textNotify'");
        // The choose area has no field on the fragment. It is kept only in the holder, which is
        // the one place its listener can later be removed.
        view = finder.findRequiredView(source, R.id.linear_Choose, "method 'onViewClicked'");
        unbinder.listenerView = view;
        // The debouncing listener suppresses repeated clicks that arrive in quick succession, so a
        // double tap does not open the search screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    protected BindingHolder<T> createUnbinder(T target) {
        return new BindingHolder<T>(target);
    }

    protected static class BindingHolder<T extends BzjIncomeFragment> implements Unbinder {
        private T target;

        View listenerView;

        protected BindingHolder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so this check turns a repeated unbind
            // into an immediate error.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }

        protected void clearFields(T target) {
            target.recyclerView = null;
            target.rlRefresh = null;
            target.linearEmpty = null;
            target.textChooseDate = null;
            target.textNotify = null;
            // listenerView is assigned in bind, so clearFields depends on bind having run first.
            this.listenerView.setOnClickListener(null);
        }
    }
}
