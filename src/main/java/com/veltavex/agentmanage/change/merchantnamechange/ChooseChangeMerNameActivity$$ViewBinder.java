/*
 * Looks up each required view of ChooseChangeMerNameActivity by id, casts it and stores it in the
 * matching activity field. Clicks on the back button and the search bar are forwarded to the
 * activity's onClick. bind returns a BindingUnbinder that keeps those two clickable views, so
 * unbind can detach their listeners and then null every field bind set.
 */
package com.veltavex.agentmanage.change.merchantnamechange;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;

import com.demievil.library.RefreshLayout;
import com.veltavex.agentmanage.R;

public class ChooseChangeMerNameActivity$$ViewBinder<T extends ChooseChangeMerNameActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The binding is created first so each clickable view can be recorded on it as soon as it
        // is found.
        BindingUnbinder<T> binding = createUnbinder(target);
        View view;
        // The description string names the field and method, and is used in the error raised when
        // the id is absent from the layout.
        view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
        target.imageTitleBack = finder.<ImageButton>castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        // Keeps the raw view so unbindFields can remove its listener after the activity field is
        // cleared.
        binding.imageTitleBackView = view;
        // The debouncing listener filters rapid repeat clicks before calling the activity's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a listener are stored only on the activity, so the unbinder just nulls
        // their fields.
        view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = finder.<TextView>castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = finder.findRequiredView(source, R.id.liear_search, "field 'liearSearch' and method 'onClick'");
        target.liearSearch = finder.<LinearLayout>castView(view, R.id.liear_search, "field 'liearSearch'");
        binding.liearSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.listview_choosemerchant, "field 'listviewChoosemerchant'");
        target.listviewChoosemerchant = finder.<ListView>castView(view, R.id.listview_choosemerchant, "field 'listviewChoosemerchant'");
        view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
        target.swipeContainer = finder.<RefreshLayout>castView(view, R.id.swipe_container, "field 'swipeContainer'");
        view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
        target.linearEmpty = finder.<LinearLayout>castView(view, R.id.linear_empty, "field 'linearEmpty'");
        return binding;
    }

    /**
     * A protected hook, so a subclass binder can return its own unbinder subclass.
     */
    protected BindingUnbinder<T> createUnbinder(T target) {
        return new BindingUnbinder<T>(target);
    }

    /**
     * Holds the target and the views whose listeners must be cleared. Clearing target after the
     * first unbind makes a second unbind fail instead of touching stale views.
     */
    protected static class BindingUnbinder<T extends ChooseChangeMerNameActivity> implements Unbinder {
        private T target;

        View imageTitleBackView;

        View liearSearchView;

        protected BindingUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindFields(target);
            target = null;
        }

        /**
         * Listeners are removed from the stored views rather than through target fields, which are
         * nulled in the same pass.
         */
        protected void unbindFields(T target) {
            imageTitleBackView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            liearSearchView.setOnClickListener(null);
            target.liearSearch = null;
            target.listviewChoosemerchant = null;
            target.swipeContainer = null;
            target.linearEmpty = null;
        }
    }
}
