/*
 * Binds InvalidActivationActivity's layout views into the activity's fields, and sends taps on the
 * filter row, the sort row and the title back button to its onClick through debouncing listeners.
 * bind finds each id with findRequiredView and casts it. It also keeps the three clickable views
 * on the unbinder so that unbind can detach their listeners later. The returned unbinder works
 * once: unbind sets its target to null, and a second call throws.
 */
package com.veltavex.agentmanage.mposarea;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class InvalidActivationActivity$$ViewBinder<T extends InvalidActivationActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be stored on it as
        // soon as it is found.
        InvalidActivationUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
        target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
        view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
        target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
        // The description names both the field and the click method, so an error about a missing
        // view reports both.
        view = finder.findRequiredView(source, R.id.ll_filtrate, "field 'llFiltrate' and method 'onClick'");
        target.llFiltrate = finder.castView(view, R.id.ll_filtrate, "field 'llFiltrate'");
        unbinder.llFiltrateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_img1, "field 'ivImg1'");
        target.ivImg1 = finder.castView(view, R.id.iv_img1, "field 'ivImg1'");
        view = finder.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onClick'");
        target.ll1 = finder.castView(view, R.id.ll_1, "field 'll1'");
        unbinder.ll1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_text1, "field 'tvText1'");
        target.tvText1 = finder.castView(view, R.id.tv_text1, "field 'tvText1'");
        view = finder.findRequiredView(source, R.id.tv_jh_num, "field 'tvJhNum'");
        target.tvJhNum = finder.castView(view, R.id.tv_jh_num, "field 'tvJhNum'");
        // The back button is wired only for clicks and fills no activity field, but its view is
        // still kept so its listener can be cleared.
        view = finder.findRequiredView(source, R.id.image_title_back, "method 'onClick'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        return unbinder;
    }

    /**
     * Overridable factory for the unbinder that bind returns.
     */
    protected InvalidActivationUnbinder<T> createUnbinder(T target) {
        return new InvalidActivationUnbinder<>(target);
    }

    protected static class InvalidActivationUnbinder<T extends InvalidActivationActivity> implements Unbinder {
        private T target;

        View llFiltrateView;
        View ll1View;
        View backView;

        protected InvalidActivationUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is set to null just below, so any later unbind call fails here instead of
            // clearing the fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            target = null;
        }

        /**
         * Nulls every bound field and detaches the three click listeners using the views stored by
         * bind, so it is valid only after bind has completed.
         */
        protected void unbindViews(T target) {
            target.linearEmpty = null;
            target.textTitleCenter = null;
            target.recyclerView = null;
            target.rlRefresh = null;
            llFiltrateView.setOnClickListener(null);
            target.llFiltrate = null;
            target.ivImg1 = null;
            ll1View.setOnClickListener(null);
            target.ll1 = null;
            target.tvText1 = null;
            target.tvJhNum = null;
            backView.setOnClickListener(null);
        }
    }
}
