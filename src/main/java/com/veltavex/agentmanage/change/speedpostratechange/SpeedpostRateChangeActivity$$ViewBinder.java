/*
 * Binds the speed-post rate-change layout's views into the activity's fields and wires the back
 * and commit buttons to the activity's onViewClicked. bind looks up each view by id with a
 * required lookup, casts it to the field's type and stores it on the target. It also records the
 * two clickable views on the unbinder so their listeners can be detached later. The returned
 * unbinder may be used once: unbind removes the listeners, nulls every bound field and forgets the
 * target, and a second call throws IllegalStateException.
 */
package com.veltavex.agentmanage.change.speedpostratechange;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class SpeedpostRateChangeActivity$$ViewBinder<T extends SpeedpostRateChangeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it as soon as it
        // is found.
        SpeedpostRateChangeActivity$$ViewBinder.ViewUnbinder<T> unbinder = this.createUnbinder(target);
        View view = (View)finder.findRequiredView(source, R.id.image_title_back, "field \'imageTitleBack\' and method \'onViewClicked\'");
        target.imageTitleBack = (ImageButton)finder.castView(view, R.id.image_title_back, "field \'imageTitleBack\'");
        // Kept on the unbinder because clearFields needs this exact view to remove its click
        // listener.
        unbinder.backButtonView = view;
        // DebouncingOnClickListener collapses clicks arriving in quick succession into one call, so
        // a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The same local variable is reused for each lookup, and only the clickable views are also
        // stored on the unbinder.
        view = (View)finder.findRequiredView(source, R.id.text_title_center, "field \'textTitleCenter\'");
        target.textTitleCenter = (TextView)finder.castView(view, R.id.text_title_center, "field \'textTitleCenter\'");
        view = (View)finder.findRequiredView(source, R.id.edit_afterrate, "field \'editAfterrate\'");
        target.editAfterrate = (EditText)finder.castView(view, R.id.edit_afterrate, "field \'editAfterrate\'");
        view = (View)finder.findRequiredView(source, R.id.btn_speedpostcommit, "field \'btnSpeedpostcommit\' and method \'onViewClicked\'");
        target.btnSpeedpostcommit = (Button)finder.castView(view, R.id.btn_speedpostcommit, "field \'btnSpeedpostcommit\'");
        unbinder.commitButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.text_before, "field \'textBefore\'");
        target.textBefore = (TextView)finder.castView(view, R.id.text_before, "field \'textBefore\'");
        view = (View)finder.findRequiredView(source, R.id.text_after, "field \'textAfter\'");
        target.textAfter = (TextView)finder.castView(view, R.id.text_after, "field \'textAfter\'");
        view = (View)finder.findRequiredView(source, R.id.text_floorFee, "field \'textFloorFee\'");
        target.textFloorFee = (TextView)finder.castView(view, R.id.text_floorFee, "field \'textFloorFee\'");
        return unbinder;
    }

    /**
     * This is a protected hook, so a subclass of this binder can return its own ViewUnbinder
     * subtype with extra clearing.
     */
    protected SpeedpostRateChangeActivity$$ViewBinder.ViewUnbinder<T> createUnbinder(T target) {
        return new SpeedpostRateChangeActivity$$ViewBinder.ViewUnbinder<>(target);
    }

    /**
     * Holds the bound activity from bind until unbind runs. It uses boundTarget being null as the
     * marker that the bindings are already cleared.
     */
    protected static class ViewUnbinder<T extends SpeedpostRateChangeActivity> implements Unbinder {
        private T boundTarget;
        View backButtonView;
        View commitButtonView;

        protected ViewUnbinder(T target) {
            this.boundTarget = target;
        }

        @Override
        public final void unbind() {
            T target = this.boundTarget;
            // A null target means unbind has already run, so a repeated call fails instead of
            // silently doing nothing.
            if(target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(target);
                // The target is dropped only after clearFields succeeds, and this releases the
                // unbinder's reference to the activity.
                this.boundTarget = null;
            }
        }

        /**
         * The anonymous listeners capture the target, so setting them to null on the stored views
         * stops those views from keeping the activity reachable.
         */
        protected void clearFields(T target) {
            this.backButtonView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            target.editAfterrate = null;
            this.commitButtonView.setOnClickListener(null);
            target.btnSpeedpostcommit = null;
            target.textBefore = null;
            target.textAfter = null;
            target.textFloorFee = null;
        }
    }
}
