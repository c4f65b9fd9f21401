/*
 * Wires NocardProfitListActivity's view fields to the views with matching ids in a given source,
 * and routes clicks on the back button to onViewClicked. bind looks up each required view through
 * the Finder, casts it into the target's field, and keeps the back button's view in the unbinder
 * it returns. That unbinder works once: unbind clears the click listener, nulls every bound field
 * and drops its target, so a second call throws IllegalStateException.
 */
package com.veltavex.agentmanage.shareprofit;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.demievil.library.RefreshLayout;
import com.veltavex.agentmanage.R;

public class NocardProfitListActivity$$ViewBinder<T extends NocardProfitListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so the back button's view can be stored in it
        // while binding proceeds.
        NocardProfitListUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description names the field and the click method that need this id, for the message
        // used when the view is missing from the layout.
        view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
        target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        // Kept so releaseViews can remove the click listener; for the other views, nulling the
        // target's field is enough.
        unbinder.imageTitleBackView = view;
        // Debounced: taps that arrive before the first one is handled reach onViewClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
        target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
        view = finder.findRequiredView(source, R.id.listview_transprofit, "field 'listviewTransprofit'");
        target.listviewTransprofit = finder.castView(view, R.id.listview_transprofit, "field 'listviewTransprofit'");
        view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
        target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
        view = finder.findRequiredView(source, R.id.text_kong, "field 'textKong'");
        target.textKong = finder.castView(view, R.id.text_kong, "field 'textKong'");
        view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
        target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
        return unbinder;
    }

    /**
     * Factory hook, so subclasses of this binder can supply an unbinder subclass that releases
     * more views.
     */
    protected NocardProfitListUnbinder<T> createUnbinder(T target) {
        return new NocardProfitListUnbinder<T>(target);
    }

    protected static class NocardProfitListUnbinder<T extends NocardProfitListActivity> implements Unbinder {
        private T target;

        View imageTitleBackView;

        protected NocardProfitListUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // Guards against a second unbind, since target is set to null just below.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            this.target = null;
        }

        protected void releaseViews(T target) {
            // Cleared first because the listener captured the target and would keep the activity
            // reachable from the view.
            imageTitleBackView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            target.textTitleRight = null;
            target.listviewTransprofit = null;
            target.swipeContainer = null;
            target.textKong = null;
            target.linearEmpty = null;
        }
    }
}
