/*
 * Connects the rate change screen's views to the activity's fields and routes two of them to its
 * onClick, then undoes that on request. bind looks up each view id in the source and casts it into
 * the matching target field. It attaches debounced click listeners to the back button and the
 * commit button, and returns a ViewUnbinder that keeps those two views. Calling unbind on that
 * object removes both listeners and sets every field that bind wrote back to null, and it may run
 * only once.
 */
package com.veltavex.agentmanage.change.ratechange;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.views.CleanableEditText;

/**
 * T ties binding to CommitRateChanageActivity or a subclass, so every field written below must
 * exist on that activity with a type the cast view fits.
 */
public class CommitRateChanageActivity$$ViewBinder<T extends CommitRateChanageActivity> implements ViewBinder<T> {
    @Override
    public butterknife.Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so the two clickable views can be stored on it while they
        // are bound.
        ViewUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // findRequiredView expects the id to be present in the source; the description names the
        // field, and the method for clickable views, so a missing view can be reported by name.
        view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
        // castView turns the plain View into the field's declared type, here ImageButton.
        target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        // The view is kept on the unbinder so clearViews can remove its listener through this
        // reference, not through the activity field.
        unbinder.imageTitleBackView = view;
        // DebouncingOnClickListener ignores taps that arrive in quick succession after one is
        // handled, so a fast double tap on back or commit reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both clickable views share target.onClick, which tells them apart by view id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = finder.findRequiredView(source, R.id.text_chargeFee, "field 'textChargeFee'");
        target.textChargeFee = finder.castView(view, R.id.text_chargeFee, "field 'textChargeFee'");
        view = finder.findRequiredView(source, R.id.text_capValue, "field 'textCapValue'");
        target.textCapValue = finder.castView(view, R.id.text_capValue, "field 'textCapValue'");
        view = finder.findRequiredView(source, R.id.text_creditChargeFee, "field 'textCreditChargeFee'");
        target.textCreditChargeFee = finder.castView(view, R.id.text_creditChargeFee, "field 'textCreditChargeFee'");
        // The edit fields are cast to their declared types: EditText for editChargeFee and
        // editCapValue, CleanableEditText for editCreditChargeFee and editCodefee.
        view = finder.findRequiredView(source, R.id.edit_chargeFee, "field 'editChargeFee'");
        target.editChargeFee = finder.castView(view, R.id.edit_chargeFee, "field 'editChargeFee'");
        view = finder.findRequiredView(source, R.id.edit_capValue, "field 'editCapValue'");
        target.editCapValue = finder.castView(view, R.id.edit_capValue, "field 'editCapValue'");
        view = finder.findRequiredView(source, R.id.edit_creditChargeFee, "field 'editCreditChargeFee'");
        target.editCreditChargeFee = finder.castView(view, R.id.edit_creditChargeFee, "field 'editCreditChargeFee'");
        view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
        target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
        unbinder.commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These containers and rows get no listeners; they are bound so initView can show or hide
        // them by merchant type.
        view = finder.findRequiredView(source, R.id.ll_codefee, "field 'llCodefee'");
        target.llCodefee = finder.castView(view, R.id.ll_codefee, "field 'llCodefee'");
        view = finder.findRequiredView(source, R.id.rl_codefee, "field 'rlCodefee'");
        target.rlCodefee = finder.castView(view, R.id.rl_codefee, "field 'rlCodefee'");
        view = finder.findRequiredView(source, R.id.edit_codefee, "field 'editCodefee'");
        target.editCodefee = finder.castView(view, R.id.edit_codefee, "field 'editCodefee'");
        view = finder.findRequiredView(source, R.id.text_codefee, "field 'textCodefee'");
        target.textCodefee = finder.castView(view, R.id.text_codefee, "field 'textCodefee'");
        view = finder.findRequiredView(source, R.id.ll_chargeFee, "field 'llChargeFee'");
        target.llChargeFee = finder.castView(view, R.id.ll_chargeFee, "field 'llChargeFee'");
        view = finder.findRequiredView(source, R.id.ll_capValue, "field 'llCapValue'");
        target.llCapValue = finder.castView(view, R.id.ll_capValue, "field 'llCapValue'");
        view = finder.findRequiredView(source, R.id.ll_creditChargeFee, "field 'llCreditChargeFee'");
        target.llCreditChargeFee = finder.castView(view, R.id.ll_creditChargeFee, "field 'llCreditChargeFee'");
        view = finder.findRequiredView(source, R.id.rl_chargeFee, "field 'rlChargeFee'");
        target.rlChargeFee = finder.castView(view, R.id.rl_chargeFee, "field 'rlChargeFee'");
        view = finder.findRequiredView(source, R.id.rl_capValue, "field 'rlCapValue'");
        target.rlCapValue = finder.castView(view, R.id.rl_capValue, "field 'rlCapValue'");
        view = finder.findRequiredView(source, R.id.rl_creditChargeFee, "field 'rlCreditChargeFee'");
        target.rlCreditChargeFee = finder.castView(view, R.id.rl_creditChargeFee, "field 'rlCreditChargeFee'");

        // The returned unbinder is the only handle for undoing these bindings.
        return unbinder;
    }

    /**
     * Protected hook that lets a subclass of this binder supply its own ViewUnbinder, whose
     * protected clearViews it can extend.
     */
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<T>(target);
    }

    /**
     * Holds the target and the two views that carry listeners; a null target marks the bindings as
     * already cleared.
     */
    protected static class ViewUnbinder<T extends CommitRateChanageActivity> implements butterknife.Unbinder {

        private T target;

        View imageTitleBackView;

        View commitView;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target null and throws rather than clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            clearViews(target);

            // Dropping the reference means this unbinder no longer holds the activity and marks it
            // as used.
            target = null;
        }

        /**
         * The listeners are anonymous classes that capture the final target, so they are removed
         * from the stored views as well as the fields being nulled; otherwise the views would
         * still reach the activity.
         */
        protected void clearViews(T target) {
            imageTitleBackView.setOnClickListener(null);
            target.imageTitleBack = null;

            target.textTitleCenter = null;
            target.textChargeFee = null;
            target.textCapValue = null;
            target.textCreditChargeFee = null;
            target.editChargeFee = null;
            target.editCapValue = null;
            target.editCreditChargeFee = null;

            commitView.setOnClickListener(null);
            target.btnCommit = null;
            target.llCodefee = null;
            target.rlCodefee = null;
            target.editCodefee = null;
            target.textCodefee = null;
            target.llChargeFee = null;
            target.llCapValue = null;
            target.llCreditChargeFee = null;
            target.rlChargeFee = null;
            target.rlCapValue = null;
            target.rlCreditChargeFee = null;
        }
    }
}
