/*
 * Connects the batch-amount screen's views to its activity. bind finds the back button, title
 * text, next-step button and wheel picker in the source by id, and casts each one into the
 * matching activity field. It routes clicks on the two buttons to onViewClicked through debouncing
 * listeners. The returned unbinder keeps both clickable views so that unbind can detach their
 * listeners and null every field; it works once, and a second call throws.
 */
package com.veltavex.agentmanage.mposarea;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;
import com.weigan.loopview.LoopView;

public class LKLVolumeSetMoneyActivity$$ViewBinder<T extends LKLVolumeSetMoneyActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it as soon
        // as it is found.
        MoneyViewUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with the given description when the id is absent from the layout,
        // so a missing view shows up at bind time and not as a later null.
        View view = (View) finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
        target.imageTitleBack = (ImageButton) finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        unbinder.imageTitleBackView = view;
        // The debouncing listener drops repeat taps that arrive in quick succession, so one tap
        // gives one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = (TextView) finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = (View) finder.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
        target.btnNextStep = (Button) finder.castView(view, R.id.btn_next_step, "field 'btnNextStep'");
        unbinder.btnNextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.loopView, "field 'loopView'");
        target.loopView = (LoopView) finder.castView(view, R.id.loopView, "field 'loopView'");
        return unbinder;
    }

    /**
     * This is an overridable hook, so a subclass can return its own unbinder.
     */
    protected MoneyViewUnbinder<T> createUnbinder(T target) {
        return new MoneyViewUnbinder<>(target);
    }

    protected static class MoneyViewUnbinder<T extends LKLVolumeSetMoneyActivity> implements Unbinder {
        View imageTitleBackView;
        View btnNextStepView;
        private T target;

        protected MoneyViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is cleared only after the unbind pass, so the null check rejects any
            // second call with IllegalStateException.
            T boundTarget = target;
            if (boundTarget == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(boundTarget);
            target = null;
        }

        protected void unbind(T target) {
            imageTitleBackView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            btnNextStepView.setOnClickListener(null);
            target.btnNextStep = null;
            target.loopView = null;
        }
    }
}
