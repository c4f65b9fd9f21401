/*
 * Binds MachineActivationActivity to its layout. It looks up each required view in the source and
 * stores the title text and the sdb row in the activity's fields. It then attaches a debouncing
 * click listener to seven views, and every listener forwards to the activity's single onClick.
 * Each clicked view is also recorded in a ClickUnbinder, which bind returns. A later unbind call
 * removes those listeners and nulls the fields, and a second unbind call throws.
 */
package com.veltavex.agentmanage.mposarea;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class MachineActivationActivity$$ViewBinder<T extends MachineActivationActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so that each view that gets a listener can be recorded on
        // it as it is found. Because createUnbinder is protected, a subclass binder can override
        // it to return its own unbinder type.
        MachineActivationActivity$$ViewBinder.ClickUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws if the id is missing from the source, and it puts the quoted
        // description in the error. castView then casts to the field's declared type, so a wrong
        // widget type fails here at bind time rather than at first use.
        view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        // linear_sdb is both a field and a click target. The same view is therefore cast into
        // linearSdb and also kept in sdbView so its listener can be removed later.
        view = finder.findRequiredView(source, R.id.linear_sdb, "field 'linearSdb' and method 'onClick'");
        target.linearSdb = finder.castView(view, R.id.linear_sdb, "field 'linearSdb'");
        unbinder.sdbView = view;
        // DebouncingOnClickListener ignores further clicks on any such listener until the main
        // thread runs the re-enable step it posts. A quick double tap therefore opens only one
        // screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views bound only for their click get no activity field. The unbinder's reference is the
        // only way unbind can later reach them to clear the listener.
        view = finder.findRequiredView(source, R.id.image_title_back, "method 'onClick'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_newActivation, "method 'onClick'");
        unbinder.newActivationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_Activation_OutTime, "method 'onClick'");
        unbinder.outTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_koala, "method 'onClick'");
        unbinder.koalaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_traposfv, "method 'onClick'");
        unbinder.traposfvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_dqpos, "method 'onClick'");
        unbinder.dqposView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected MachineActivationActivity$$ViewBinder.ClickUnbinder<T> createUnbinder(T target) {
        return new MachineActivationActivity$$ViewBinder.ClickUnbinder<>(target);
    }

    /**
     * The target field doubles as the bound flag: it stays non-null from construction until unbind
     * completes.
     */
    protected static class ClickUnbinder<T extends MachineActivationActivity> implements Unbinder {
        private T target;

        View sdbView;

        View backView;

        View newActivationView;

        View outTimeView;

        View koalaView;

        View traposfvView;

        View dqposView;

        protected ClickUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A null target means unbind already ran, so a repeated call fails loudly instead of
            // touching the views again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            target = null;
        }

        /**
         * Reverses bind by clearing both activity fields and removing the listener from each of
         * the seven recorded views. After this, the views no longer hold listeners that capture
         * the activity.
         */
        protected void unbindViews(T target) {
            target.textTitleCenter = null;
            sdbView.setOnClickListener(null);
            target.linearSdb = null;
            backView.setOnClickListener(null);
            newActivationView.setOnClickListener(null);
            outTimeView.setOnClickListener(null);
            koalaView.setOnClickListener(null);
            traposfvView.setOnClickListener(null);
            dqposView.setOnClickListener(null);
        }
    }
}
