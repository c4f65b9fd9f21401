/*
 * Wires the certification photo screen's views into the activity's fields and routes clicks from
 * four views to its onViewClicked. bind looks up each id in the source through the Finder, casts
 * the view into the matching target field, and records the four clickable views on a Bindings
 * object. unbind later removes those listeners and nulls the fields. A Bindings object exists only
 * after bind, and its unbind may run just once.
 */
package com.veltavex.agentmanage.attestation;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class CertificationPhotosActivity$$ViewBinder<T extends CertificationPhotosActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be stored on it as
        // it is found; unbindViews needs those references to remove the listeners.
        Bindings<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails on a missing id rather than returning null, so every field
        // assigned in bind is non-null once it returns; the description string names the field and
        // method for that failure message.
        view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
        target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        unbinder.titleBackView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot start two pickers
        // or two uploads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.img_frontofiD_card, "field 'imgFrontofiDCard'");
        target.imgFrontofiDCard = finder.castView(view, R.id.img_frontofiD_card, "field 'imgFrontofiDCard'");
        view = finder.findRequiredView(source, R.id.img_backofid_card, "field 'imgBackofidCard'");
        target.imgBackofidCard = finder.castView(view, R.id.img_backofid_card, "field 'imgBackofidCard'");
        view = finder.findRequiredView(source, R.id.tv_front, "field 'tvFront'");
        target.tvFront = finder.castView(view, R.id.tv_front, "field 'tvFront'");
        view = finder.findRequiredView(source, R.id.tv_overleaf, "field 'tvOverleaf'");
        target.tvOverleaf = finder.castView(view, R.id.tv_overleaf, "field 'tvOverleaf'");
        view = finder.findRequiredView(source, R.id.btn_re_auth, "field 'btnReAuth' and method 'onViewClicked'");
        target.btnReAuth = finder.castView(view, R.id.btn_re_auth, "field 'btnReAuth'");
        unbinder.reAuthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_agentname, "field 'tvAgentname'");
        target.tvAgentname = finder.castView(view, R.id.tv_agentname, "field 'tvAgentname'");
        // The two card containers are bound for clicks only and no activity field holds them, so
        // the unbinder's references are the only handle for detaching their listeners.
        view = finder.findRequiredView(source, R.id.ll_frontofiD_card, "method 'onViewClicked'");
        unbinder.frontCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_backofid_card, "method 'onViewClicked'");
        unbinder.backCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass can return its own Bindings subclass.
     */
    protected Bindings<T> createUnbinder(T target) {
        return new Bindings<T>(target);
    }

    /**
     * Holds the target plus the four views whose listeners must be cleared; a null target marks
     * the bindings as already released.
     */
    protected static class Bindings<T extends CertificationPhotosActivity> implements Unbinder {
        private T target;

        View titleBackView;
        View reAuthView;
        View frontCardView;
        View backCardView;

        protected Bindings(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A second call throws because the first one set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            target = null;
        }

        /**
         * Every field assigned in bind is nulled here, and each of the four stored views has its
         * listener removed; the two card containers have no field to clear.
         */
        protected void unbindViews(T target) {
            titleBackView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            target.toolbar = null;
            target.imgFrontofiDCard = null;
            target.imgBackofidCard = null;
            target.tvFront = null;
            target.tvOverleaf = null;
            reAuthView.setOnClickListener(null);
            target.btnReAuth = null;
            target.tvAgentname = null;
            frontCardView.setOnClickListener(null);
            backCardView.setOnClickListener(null);
        }
    }
}
