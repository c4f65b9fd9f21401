/*
 * Binds WithdrawalsRecordsSerchActivity's view fields to layout views by id, and routes clicks on
 * the back button, cancel, confirm and the ll_doubt area to the activity's single onClick. bind
 * must run after the content view is set, because every lookup uses findRequiredView. The returned
 * unbinder keeps the four clickable views so unbind can drop their listeners and null the
 * activity's fields. unbind may be called only once.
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

public class WithdrawalsRecordsSerchActivity$$ViewBinder<T extends WithdrawalsRecordsSerchActivity>
    implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder,
                             final T target, Object source) {
        T$$Unbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted description when the id is missing from the
        // layout, so a layout change that removes a view shows up at bind time rather than on
        // first use.
        view = finder.findRequiredView(source, R.id.image_title_back, "field \'imageTitleBack\' and method \'onClick\'");
        target.imageTitleBack = (ImageButton) finder.castView(view, R.id.image_title_back, "field \'imageTitleBack\'");
        // Only clickable views are stored on the unbinder. Plain fields are reached through the
        // target when they are released.
        unbinder.backView = view;
        // DebouncingOnClickListener drops a click that arrives while another is still pending, so
        // one tap cannot finish or confirm twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Views bound only to fields get no listener and need no entry on the unbinder.
        view = finder.findRequiredView(source, R.id.text_title_center, "field \'textTitleCenter\'");
        target.textTitleCenter = (TextView) finder.castView(view, R.id.text_title_center, "field \'textTitleCenter\'");

        view = finder.findRequiredView(source, R.id.edit_merchantNum, "field \'editMerchantNum\'");
        target.editMerchantNum = (EditText) finder.castView(view, R.id.edit_merchantNum, "field \'editMerchantNum\'");

        view = finder.findRequiredView(source, R.id.edit_partner, "field \'editPartner\'");
        target.editPartner = (EditText) finder.castView(view, R.id.edit_partner, "field \'editPartner\'");

        view = finder.findRequiredView(source, R.id.edit_sn, "field \'editSn\'");
        target.editSn = (EditText) finder.castView(view, R.id.edit_sn, "field \'editSn\'");

        view = finder.findRequiredView(source, R.id.gridview_mactype, "field \'gridviewMactype\'");
        target.gridviewMactype = (GridViewForScrollView) finder.castView(view, R.id.gridview_mactype, "field \'gridviewMactype\'");

        // The cancel, confirm and ll_doubt views are click targets only, and no activity field
        // holds them.
        view = finder.findRequiredView(source, R.id.text_cancel, "method \'onClick\'");
        unbinder.cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.text_confirm, "method \'onClick\'");
        unbinder.confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.ll_doubt, "method \'onClick\'");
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
     * A protected factory, so a subclass binder can supply its own unbinder type.
     */
    protected T$$Unbinder<T> createUnbinder(T target) {
        return new T$$Unbinder<>(target);
    }

    /**
     * Keeps the target until unbind. A null target marks the bindings as already cleared.
     */
    protected static class T$$Unbinder<T extends WithdrawalsRecordsSerchActivity> implements Unbinder {
        private T target;

        View backView;

        View cancelView;

        View confirmView;

        View doubtView;

        protected T$$Unbinder(T target) {
                this.target = target;
            }

            @Override
            public final void unbind() {
                // A second unbind throws, because the first one set target to null.
                if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

                // releaseViews runs before target is cleared because it needs the activity to null
                // its fields.
                releaseViews(target);
                target = null;
            }

            protected void releaseViews(T target) {
                // Removing the listeners drops the anonymous listeners that hold a reference to
                // the activity.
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
