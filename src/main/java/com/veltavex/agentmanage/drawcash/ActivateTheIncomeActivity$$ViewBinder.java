/*
 * Connects an ActivateTheIncomeActivity to its layout. bind looks up each required view by id in
 * source and casts it into the matching field of target. Clicks on the back button and on the date
 * chooser row are routed to target.onViewClicked. Both clickable views are kept in the returned
 * unbinder, whose unbind nulls every bound field, removes both listeners and throws if called a
 * second time. Every lookup is required, so bind needs the layout already set.
 */
package com.veltavex.agentmanage.drawcash;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class ActivateTheIncomeActivity$$ViewBinder<T extends ActivateTheIncomeActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        ActivateTheIncomeUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The back button is both a field and a click source, and the description names both for
        // the failure message raised when the id is absent.
        view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
        target.imageTitleBack = (ImageButton) finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        // Held so unbind can clear the listener independently of target.imageTitleBack.
        unbinder.imageTitleView = view;
        // Repeated quick taps are debounced before onViewClicked is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = (TextView) finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
        target.rlRefresh = (BGARefreshLayout) finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
        view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
        target.linearEmpty = (LinearLayout) finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
        view = finder.findRequiredView(source, R.id.text_chooseDate, "field 'textChooseDate'");
        target.textChooseDate = (TextView) finder.castView(view, R.id.text_chooseDate, "field 'textChooseDate'");
        view = finder.findRequiredView(source, R.id.tv_disbursement, "field 'tv_disbursement'");
        target.tv_disbursement = (TextView) finder.castView(view, R.id.tv_disbursement, "field 'tv_disbursement'");
        // The chooser row has no field; the unbinder is its only holder, used to detach its
        // listener.
        view = finder.findRequiredView(source, R.id.linear_Choose, "method 'onViewClicked'");
        unbinder.chooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    /**
     * Create the unbinder.
     */
    protected ActivateTheIncomeUnbinder<T> createUnbinder(T target) {
        return new ActivateTheIncomeUnbinder<>(target);
    }

    /**
     * imageTitleView and chooseView are filled by bind and read by unbindFields, so unbind works
     * only on an unbinder returned by bind.
     */
    protected static class ActivateTheIncomeUnbinder<T extends ActivateTheIncomeActivity> implements Unbinder {
        private T target;
        View imageTitleView;
        View chooseView;

        protected ActivateTheIncomeUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so this guard catches a repeated call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindFields(target);
            target = null;
        }

        protected void unbindFields(T target) {
            imageTitleView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            target.toolbar = null;
            target.recyclerView = null;
            target.rlRefresh = null;
            target.linearEmpty = null;
            target.textChooseDate = null;
            target.tv_disbursement = null;
            chooseView.setOnClickListener(null);
        }
    }
}
