/*
 * Wires the views of WritePolicyActivity's layout into the activity's fields and sends taps on the
 * back button and the btn_disable button to the activity's onClick. bind finds each required view
 * by id in obj through the Finder, casts it to the field's type and stores it on the target. It
 * returns an unbinder that keeps the two clickable views so their listeners can be removed later.
 * unbind must follow bind exactly once: it removes both listeners and nulls every field bind set,
 * and a second call throws.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class WritePolicyActivity$$ViewBinder<T extends WritePolicyActivity> implements ViewBinder<T> {
    /**
     * Protected hook so a subclass can return its own unbinder; this one only records the target.
     */
    protected ViewBindingUnbinder<T> createUnbinder(T target) {
        return new ViewBindingUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object obj) {
        // The unbinder is created first so each clickable view can be stored on it as soon as it
        // is found.
        final ViewBindingUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails, naming the field and method in its message, if the layout has no
        // image_title_back; the same View is then used for both the field and the listener.
        View view = (View) finder.findRequiredView(obj, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
        target.imageTitleBack = (ImageButton) finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        unbinder.imageTitleBackView = view;
        // The debouncing listener drops repeated taps that arrive before the first is handled,
        // then passes the view to target.onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        T target2 = target;
        target2.textTitleCenter = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.text_title_center, "field 'textTitleCenter'"), R.id.text_title_center, "field 'textTitleCenter'");
        T target3 = target;
        target3.textTitleRight = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.text_title_right, "field 'textTitleRight'"), R.id.text_title_right, "field 'textTitleRight'");
        T target4 = target;
        target4.editSettlementMethod = (EditText) finder.castView((View) finder.findRequiredView(obj, R.id.edit_settlementMethod, "field 'editSettlementMethod'"), R.id.edit_settlementMethod, "field 'editSettlementMethod'");
        T target5 = target;
        target5.editDebitCardRate = (EditText) finder.castView((View) finder.findRequiredView(obj, R.id.edit_debitCardRate, "field 'editDebitCardRate'"), R.id.edit_debitCardRate, "field 'editDebitCardRate'");
        T target6 = target;
        target6.editDebitCardMax = (EditText) finder.castView((View) finder.findRequiredView(obj, R.id.edit_debitCardMax, "field 'editDebitCardMax'"), R.id.edit_debitCardMax, "field 'editDebitCardMax'");
        T target7 = target;
        target7.editCreditCardRate = (EditText) finder.castView((View) finder.findRequiredView(obj, R.id.edit_creditCardRate, "field 'editCreditCardRate'"), R.id.edit_creditCardRate, "field 'editCreditCardRate'");
        T target8 = target;
        target8.editAcquiringProportion = (EditText) finder.castView((View) finder.findRequiredView(obj, R.id.edit_acquiringProportion, "field 'editAcquiringProportion'"), R.id.edit_acquiringProportion, "field 'editAcquiringProportion'");
        T target9 = target;
        target9.editDrawCounterFee = (EditText) finder.castView((View) finder.findRequiredView(obj, R.id.edit_drawCounterFee, "field 'editDrawCounterFee'"), R.id.edit_drawCounterFee, "field 'editDrawCounterFee'");
        T target10 = target;
        target10.editDrawProportion = (EditText) finder.castView((View) finder.findRequiredView(obj, R.id.edit_drawProportion, "field 'editDrawProportion'"), R.id.edit_drawProportion, "field 'editDrawProportion'");
        T target11 = target;
        target11.textTikuai = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.text_tikuai, "field 'textTikuai'"), R.id.text_tikuai, "field 'textTikuai'");
        // btn_disable has no field on the activity, so only the unbinder holds it; that reference
        // lets releaseViews remove its listener.
        unbinder.disableButtonView = (View) finder.findRequiredView(obj, R.id.btn_disable, "method 'onClick'");
        unbinder.disableButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }

    /**
     * Holds the target until unbind, plus the two views whose listeners point back at it.
     */
    protected static class ViewBindingUnbinder<T extends WritePolicyActivity> implements Unbinder {
        View disableButtonView;
        View imageTitleBackView;
        private T target;

        protected ViewBindingUnbinder(T target2) {
            this.target = target2;
        }

        /**
         * The target is nulled only after releaseViews runs, so a repeated call finds null and
         * throws instead of releasing twice.
         */
        @Override
        public final void unbind() {
            T target2 = this.target;
            if (target2 != null) {
                releaseViews(target2);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }

        /**
         * Clearing the listeners drops the anonymous listeners that capture the target, along with
         * every bound field.
         */
        protected void releaseViews(T target2) {
            this.imageTitleBackView.setOnClickListener(null);
            target2.imageTitleBack = null;
            target2.textTitleCenter = null;
            target2.textTitleRight = null;
            target2.editSettlementMethod = null;
            target2.editDebitCardRate = null;
            target2.editDebitCardMax = null;
            target2.editCreditCardRate = null;
            target2.editAcquiringProportion = null;
            target2.editDrawCounterFee = null;
            target2.editDrawProportion = null;
            target2.textTikuai = null;
            this.disableButtonView.setOnClickListener(null);
        }
    }
}
