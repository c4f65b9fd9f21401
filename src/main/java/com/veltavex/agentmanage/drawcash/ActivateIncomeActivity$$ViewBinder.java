/*
 * Connects an ActivateIncomeActivity to its layout. bind looks up each required view in source by
 * id, casts it and stores it in the matching field of target. It then wires the right title text
 * and the back image so that their clicks reach target.onClick. Both clickable views are also kept
 * in the returned unbinder, whose unbind clears every bound field and removes both listeners. bind
 * needs the layout already set, since every lookup is required, and unbind may run only once per
 * bind.
 */
package com.veltavex.agentmanage.drawcash;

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

public class ActivateIncomeActivity$$ViewBinder<T extends ActivateIncomeActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        ActivateIncomeUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent, and the quoted description names the field
        // in that failure message; castView uses it again if the view has the wrong type.
        view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
        target.linearEmpty = (LinearLayout) finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
        view = finder.findRequiredView(source , R.id.text_title_center,"field 'textTitleCenter'");
        target.textTitleCenter = (TextView)finder.castView(view , R.id.text_title_center, "field 'textTitleCenter'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.tv_disbursement, "field 'tvDisbursement'");
        target.tvDisbursement = (TextView) finder.castView(view, R.id.tv_disbursement, "field 'tvDisbursement'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
        target.rlRefresh = (BGARefreshLayout) finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
        // One view serves both as the textTitleRight field and as a click source, so its
        // description mentions both.
        view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onClick'");
        target.textTitleRight = (TextView) finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
        // Kept so that unbind can detach this listener even after target.textTitleRight has been
        // nulled.
        unbinder.rightTitleView = view;
        // The debouncing listener keeps a burst of quick taps from calling onClick several times
        // in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back image gets no field; the unbinder is its only holder, used later to remove its
        // listener.
        view = finder.findRequiredView(source, R.id.image_title_back, "method 'onClick'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        return unbinder;
    }

    /**
     * Create the unbinder.
     */
    protected ActivateIncomeUnbinder<T> createUnbinder(T target) {
        return new ActivateIncomeUnbinder<>(target);
    }

    /**
     * Holds target until unbind, plus the two clickable views that bind stores; unbindFields reads
     * both views, so unbind works only on an unbinder that bind has filled.
     */
    protected static class ActivateIncomeUnbinder<T extends ActivateIncomeActivity> implements Unbinder {
        private T target;
        View rightTitleView;
        View backView;

        protected ActivateIncomeUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because target is set to null after the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindFields(target);
            target = null;
        }

        protected void unbindFields(T target) {
            target.linearEmpty = null;
            target.textTitleCenter = null;
            target.tvDate = null;
            target.tvDisbursement = null;
            target.recyclerView = null;
            target.rlRefresh = null;
            rightTitleView.setOnClickListener(null);
            target.textTitleRight = null;
            backView.setOnClickListener(null);
        }
    }
}
