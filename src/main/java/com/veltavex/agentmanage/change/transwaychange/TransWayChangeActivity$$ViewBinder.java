/*
 * Finds each view TransWayChangeActivity needs in the given source, casts it into the activity's
 * fields, and wires three of them (the back button, the right title text and the search row) to
 * the activity's one onClick method through debounced listeners. The holder it returns keeps those
 * three clickable views. Its unbind detaches their listeners and then nulls every field that bind
 * set. unbind may run only once: the target is null after the first call, so a second call throws.
 */
package com.veltavex.agentmanage.change.transwaychange;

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

public class TransWayChangeActivity$$ViewBinder<T extends TransWayChangeActivity> implements ViewBinder<T>
{

    @Override
    public Unbinder bind(Finder finder, T target, Object source)
    {
        // The holder is created first so each clickable view can be recorded in it as soon as it
        // is found.
        BindingHolder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is not in the source, and the description string
        // names the field and method in that failure message.
        view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
        target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        unbinder.backView = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so rapid taps
        // reach onClick once. All three listeners call the same method, which switches on the view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View v)
            {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onClick'");
        target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
        unbinder.rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View v)
            {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.liear_search, "field 'liearSearch' and method 'onClick'");
        target.liearSearch = finder.castView(view, R.id.liear_search, "field 'liearSearch'");
        unbinder.searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View v)
            {
                target.onClick(v);
            }
        });
        // The list, the refresh container and the empty layout get no listener, so they are only
        // cast and stored.
        view = finder.findRequiredView(source, R.id.listview_merchant, "field 'listviewMerchant'");
        target.listviewMerchant = finder.castView(view, R.id.listview_merchant, "field 'listviewMerchant'");
        view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
        target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
        view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
        target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
        return unbinder;
    }

    protected BindingHolder<T> createUnbinder(T target)
    {
        return new BindingHolder(target);
    }

    /**
     * 分离视图
     */
    protected static class BindingHolder<T extends TransWayChangeActivity> implements Unbinder
    {

        /**
         * Set to null by unbind, which is how a repeated unbind is detected.
         */
        private T target;

        /**
         * Kept here because clearFields nulls the activity's fields and still needs these views to
         * remove their click listeners.
         */
        View backView;
        View rightView;
        View searchView;

        protected BindingHolder(T target)
        {
            this.target = target;
        }

        @Override
        public final void unbind()
        {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }

        protected void clearFields(T target)
        {
            // Listeners are removed before the fields are nulled, so the views stop holding
            // anonymous listeners that reference the target.
            backView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            rightView.setOnClickListener(null);
            target.textTitleRight = null;
            searchView.setOnClickListener(null);
            target.liearSearch = null;
            target.listviewMerchant = null;
            target.swipeContainer = null;
            target.linearEmpty = null;
        }

    }

}
