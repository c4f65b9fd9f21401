/*
 * Attaches TraposActiveSearchActivity to its layout. bind fills seven view fields by id and wires
 * the back, cancel and confirm views to onViewClicked through debounced listeners. Those three
 * views have no field on the activity, so the SearchUnbinder keeps them itself in order to remove
 * their listeners later. unbind may run only once.
 */
package com.veltavex.agentmanage.mposarea;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class TraposActiveSearchActivity$$ViewBinder<T extends TraposActiveSearchActivity> implements ViewBinder<T> {
    /**
     * findRequiredView throws, with the quoted description, if source lacks an id, so all ten ids
     * looked up here must exist in the layout.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        SearchUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = finder.findRequiredView(source, R.id.edit_merchantNum, "field 'editMerchantNum'");
        target.editMerchantNum = finder.castView(view, R.id.edit_merchantNum, "field 'editMerchantNum'");
        view = finder.findRequiredView(source, R.id.edit_agentname, "field 'editAgentname'");
        target.editAgentname = finder.castView(view, R.id.edit_agentname, "field 'editAgentname'");
        view = finder.findRequiredView(source, R.id.tv_dianpu, "field 'tvDianpu'");
        target.tvDianpu = finder.castView(view, R.id.tv_dianpu, "field 'tvDianpu'");
        view = finder.findRequiredView(source, R.id.edit_dianpu, "field 'editDianpu'");
        target.editDianpu = finder.castView(view, R.id.edit_dianpu, "field 'editDianpu'");
        view = finder.findRequiredView(source, R.id.ll_dianpu, "field 'llDianpu'");
        target.llDianpu = finder.castView(view, R.id.ll_dianpu, "field 'llDianpu'");
        view = finder.findRequiredView(source, R.id.tv_merchantno, "field 'tvMerchantno'");
        target.tvMerchantno = finder.castView(view, R.id.tv_merchantno, "field 'tvMerchantno'");
        // This is a method-only binding: the view is not stored on the target, only recorded on
        // the unbinder.
        view = finder.findRequiredView(source, R.id.image_title_back, "method 'onViewClicked'");
        unbinder.backView = view;
        // The debounced listener drops a tap that arrives before the previous one has been
        // released on the main thread, so a quick double tap on confirm runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_cancel, "method 'onViewClicked'");
        unbinder.cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_confirm, "method 'onViewClicked'");
        unbinder.confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * Overridable, so a subclass binder can return an unbinder that also clears its own bindings.
     */
    protected SearchUnbinder<T> createUnbinder(T target) {
        return new SearchUnbinder<T>(target);
    }

    protected static class SearchUnbinder<T extends TraposActiveSearchActivity> implements Unbinder {
        private T target;
        View backView;
        View cancelView;
        View confirmView;
        protected SearchUnbinder(T target) {
            this.target = target;
        }

        /**
         * A second call finds target null and throws. Otherwise the views are released and the
         * activity reference is dropped.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            releaseViews(target);
            this.target = null;
        }

        /**
         * Nulls every field bind set and removes the three listeners it installed.
         */
        protected void releaseViews(T target) {
            target.textTitleCenter = null;
            target.editMerchantNum = null;
            target.editAgentname = null;
            target.tvDianpu = null;
            target.editDianpu = null;
            target.llDianpu = null;
            target.tvMerchantno = null;
            backView.setOnClickListener(null);
            cancelView.setOnClickListener(null);
            confirmView.setOnClickListener(null);
        }
    }
}
