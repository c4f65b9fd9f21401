/*
 * Wires a JiaoYiMessFragment's views after its layout is inflated, and undoes that wiring later.
 * bind looks up each required view by id through the Finder and casts it into the matching
 * fragment field. It also hooks the back and right title views to the fragment's onViewClicked
 * through debouncing listeners. It returns a BindingHolder that keeps the target and those two
 * clickable views, so unbind can null every bound field and detach both listeners. The holder can
 * be unbound once; a second call throws.
 */
package com.veltavex.agentmanage.message;

import android.support.v7.widget.Toolbar;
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

/**
 * T is generic so the binder also works for a subclass of the fragment; T must expose the
 * package-visible view fields assigned here.
 */
public class JiaoYiMessFragment$$ViewBinder<T extends JiaoYiMessFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The holder is created first so views that get listeners can be stored on it as they are
        // bound; createUnbinder is the hook that returns it.
        BindingHolder<T> holder = createUnbinder(target);

        View view;
        // findRequiredView fails instead of returning null when the id is missing, and the quoted
        // text names the field in that error.
        view = finder.findRequiredView(source, R.id.listview_message, "field 'listviewMessage'");
        target.listviewMessage = finder.castView(view, R.id.listview_message, "field 'listviewMessage'");
        view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
        target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
        view = finder.findRequiredView(source, R.id.include_emple, "field 'includeEmple'");
        target.includeEmple = finder.castView(view, R.id.include_emple, "field 'includeEmple'");
        view = finder.findRequiredView(source, R.id.include_noNet, "field 'includeNoNet'");
        target.includeNoNet = finder.castView(view, R.id.include_noNet, "field 'includeNoNet'");
        view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
        target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        // Saved on the holder because clearFields needs the raw view to remove its listener while
        // the fragment field is being nulled.
        holder.backButton = view;
        // The debouncing listener ignores further clicks until the first has been handled, so a
        // fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
        target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
        holder.rightButton = view;
        // Same target method as the back view; onViewClicked tells the two apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        return holder;
    }

    protected BindingHolder<T> createUnbinder(T target) {
        return new BindingHolder<T>(target);
    }

    protected static class BindingHolder<T extends JiaoYiMessFragment> implements Unbinder {
        private T target;

        View backButton;

        View rightButton;

        protected BindingHolder(T target) {
            this.target = target;
        }

        @Override 
        public final void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a repeated call fails at once instead of
            // touching a released fragment.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            clearFields(target);

            // Dropping the reference releases the fragment and arms the guard above for any later
            // call.
            this.target = null;
        }

        protected void clearFields(T target) {
            target.listviewMessage = null;
            target.swipeContainer = null;
            target.includeEmple = null;
            target.includeNoNet = null;
            backButton.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            rightButton.setOnClickListener(null);
            target.textTitleRight = null;
            target.toolbar = null;
        }
    }
}
