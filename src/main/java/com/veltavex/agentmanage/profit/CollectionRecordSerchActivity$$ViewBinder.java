/*
 * Binds the filter screen's views to CollectionRecordSerchActivity and routes four clicks to its
 * onClick. The back button, the title text, the three edit fields and the type grid are cast into
 * target fields. The cancel, confirm and help views get only a debounced listener and no field.
 * All four clickable views are kept in the returned holder so unbind can detach their listeners
 * before nulling the fields; a second unbind fails.
 */
package com.veltavex.agentmanage.profit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.views.GridViewForScrollView;

public class CollectionRecordSerchActivity$$ViewBinder<T extends com.veltavex.agentmanage.profit.CollectionRecordSerchActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The holder exists before any view is looked up, so each clickable view can be stored in
        // it right away.
        SearchActivityBindingHolder<T> unbinder = createUnbinder(target);

        View view;
        // Each findRequiredView throws with its description if the id is missing, so the layout
        // must contain all of these ids, including those bound only for clicks.
        view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
        target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        // The back button is stored so clearFields can detach its listener without reading the
        // target's field.
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = finder.findRequiredView(source, R.id.edit_merchantNum, "field 'editMerchantNum'");
        target.editMerchantNum = finder.castView(view, R.id.edit_merchantNum, "field 'editMerchantNum'");
        view = finder.findRequiredView(source, R.id.edit_partner, "field 'editPartner'");
        target.editPartner = finder.castView(view, R.id.edit_partner, "field 'editPartner'");
        view = finder.findRequiredView(source, R.id.edit_sn, "field 'editSn'");
        target.editSn = finder.castView(view, R.id.edit_sn, "field 'editSn'");
        view = finder.findRequiredView(source, R.id.gridview_mactype, "field 'gridviewMactype'");
        target.gridviewMactype = finder.castView(view, R.id.gridview_mactype, "field 'gridviewMactype'");
        // No target field exists for this id; the holder reference is the only handle kept, and
        // clearFields needs it to remove the listener.
        view = finder.findRequiredView(source, R.id.text_cancel, "method 'onClick'");
        unbinder.cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_confirm, "method 'onClick'");
        unbinder.confirmView = view;
        // Confirm and cancel share onClick with the other views; the method tells them apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_doubt, "method 'onClick'");
        unbinder.doubtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        return unbinder;
    }

    /**
     * Protected factory, so a subclass binder can supply a holder that clears more fields.
     */
    protected SearchActivityBindingHolder<T> createUnbinder(T target) {
        return new SearchActivityBindingHolder<>(target);
    }

    /**
     * Holds the target until unbind, plus the four views whose listeners must be removed; bind
     * fills all four, and clearFields dereferences them without a null check.
     */
    protected static class SearchActivityBindingHolder<T extends com.veltavex.agentmanage.profit.CollectionRecordSerchActivity> implements Unbinder {
        private T target;
        View backView;
        View cancelView;
        View confirmView;
        View doubtView;

        protected SearchActivityBindingHolder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The first unbind nulls target, so a repeated call fails here instead of clearing
            // twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            clearFields(target);

            // Releasing the target lets the activity be collected even if the holder is still
            // referenced.
            target = null;
        }

        protected void clearFields(T target) {
            // Listeners are detached before the fields are nulled, so the views no longer call
            // into a released activity.
            backView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            target.editMerchantNum = null;
            target.editPartner = null;
            target.editSn = null;
            target.gridviewMactype = null;
            cancelView.setOnClickListener(null);
            confirmView.setOnClickListener(null);
            doubtView.setOnClickListener(null);
        }
    }
}
