/*
 * Connects a CardGuoErActivity to its views. It looks up each view by id, casts it into the
 * matching activity field, and gives the share, save and back views click listeners that forward
 * to the activity's onClick. The returned unbinder keeps those three clickable views itself, so it
 * can still detach their listeners after the activity's fields are cleared. unbind may run once; a
 * second call throws IllegalStateException because the target is already null.
 */
package com.veltavex.agentmanage.nocard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class CardGuoErActivity$$ViewBinder<T extends com.veltavex.agentmanage.nocard.CardGuoErActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        CardGuoErActivity$$ViewBinder.ViewBindingUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted description if the id is absent, so every id
        // looked up here must exist in the activity's content view.
        view = (View) finder.findRequiredView(source, R.id.rw_CardGuo, "field 'rwCardGuo'");
        target.rwCardGuo = (RecyclerView) finder.castView(view, R.id.rw_CardGuo, "field 'rwCardGuo'");
        view = (View) finder.findRequiredView(source, R.id.image_share, "field 'imageShare' and method 'onClick'");
        target.imageShare = (ImageView) finder.castView(view, R.id.image_share, "field 'imageShare'");
        unbinder.shareButtonView = view;
        // DebouncingOnClickListener drops rapid repeat taps, shared across all views bound this way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.image_SaveImage, "field 'imageSaveImage' and method 'onClick'");
        target.imageSaveImage = (ImageView) finder.castView(view, R.id.image_SaveImage, "field 'imageSaveImage'");
        unbinder.saveImageButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rela_2, "field 'rela2'");
        target.rela2 = (RelativeLayout) finder.castView(view, R.id.rela_2, "field 'rela2'");
        // The back view gets only a listener and no field, so the unbinder is the only holder of
        // it.
        view = finder.findRequiredView(source, R.id.image_title_back, "method 'onClick'");
        unbinder.backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                target.onClick(view);
            }
        });
        return unbinder;
    }

    protected CardGuoErActivity$$ViewBinder.ViewBindingUnbinder<T> createUnbinder(T target) {
        return new CardGuoErActivity$$ViewBinder.ViewBindingUnbinder<T>(target);
    }

    protected static class ViewBindingUnbinder<T extends com.veltavex.agentmanage.nocard.CardGuoErActivity> implements Unbinder {
        private T target;

        View shareButtonView;
        View saveImageButtonView;
        View backButtonView;

        protected ViewBindingUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the bound flag: it stays non-null until the first unbind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        protected void releaseViews(T target) {
            target.rwCardGuo = null;

            // Listeners are detached so these views no longer reach the activity's onClick after
            // unbinding.
            shareButtonView.setOnClickListener(null);
            target.imageShare = null;

            saveImageButtonView.setOnClickListener(null);
            target.imageSaveImage = null;

            // rela2 has no listener, so only its field is cleared.
            target.rela2 = null;

            backButtonView.setOnClickListener(null);
        }
    }
}
