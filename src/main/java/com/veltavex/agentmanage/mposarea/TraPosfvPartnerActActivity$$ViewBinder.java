/*
 * Connects TraPosfvPartnerActActivity to its layout. bind looks up every required view by id and
 * casts it into the matching activity field. For the back button, the title-right text and the two
 * sort rows, it also attaches a debounced click listener that forwards to onViewClicked. Those
 * four clickable views are kept on the PartnerActUnbinder that bind returns, so a later unbind can
 * detach their listeners and null every field bind set. bind must run after the layout is
 * inflated, and unbind may be called only once.
 */
package com.veltavex.agentmanage.mposarea;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class TraPosfvPartnerActActivity$$ViewBinder<T extends TraPosfvPartnerActActivity> implements ViewBinder<T> {
    /**
     * The unbinder is built first so each clickable view can be recorded on it as it is wired.
     * findRequiredView throws, using the quoted description in its message, if source lacks the
     * id, so a layout missing any of these ids fails here instead of at first use.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        PartnerActUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
        target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        // The raw view is stored so releaseViews can clear its listener without going through the
        // target field it also nulls.
        unbinder.titleBackView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // released on the main thread, so a quick double tap on back runs onViewClicked once.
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
        unbinder.titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list, the refresh layout and the empty-state container get no click handling, so
        // only their fields are set.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
        target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
        view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
        target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
        view = finder.findRequiredView(source, R.id.tv_text1, "field 'tvText1'");
        target.tvText1 = finder.castView(view, R.id.tv_text1, "field 'tvText1'");
        view = finder.findRequiredView(source, R.id.iv_img1, "field 'ivImg1'");
        target.ivImg1 = finder.castView(view, R.id.iv_img1, "field 'ivImg1'");
        view = finder.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onViewClicked'");
        target.ll1 = finder.castView(view, R.id.ll_1, "field 'll1'");
        unbinder.ll1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_text2, "field 'tvText2'");
        target.tvText2 = finder.castView(view, R.id.tv_text2, "field 'tvText2'");
        view = finder.findRequiredView(source, R.id.iv_img2, "field 'ivImg2'");
        target.ivImg2 = finder.castView(view, R.id.iv_img2, "field 'ivImg2'");
        view = finder.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onViewClicked'");
        target.ll2 = finder.castView(view, R.id.ll_2, "field 'll2'");
        unbinder.ll2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
        target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
        view = finder.findRequiredView(source, R.id.tv1_set_number, "field 'tv1SetNumber'");
        target.tv1SetNumber = finder.castView(view, R.id.tv1_set_number, "field 'tv1SetNumber'");
        view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2'");
        target.tv2 = finder.castView(view, R.id.tv_2, "field 'tv2'");
        view = finder.findRequiredView(source, R.id.tv_2_money, "field 'tv2Money'");
        target.tv2Money = finder.castView(view, R.id.tv_2_money, "field 'tv2Money'");
        // The caller needs this object to undo the bindings, because nothing else keeps a
        // reference to the recorded listener views.
        return unbinder;
    }

    /**
     * Protected hook so a subclass binder can supply an unbinder that also releases bindings of
     * its own.
     */
    protected PartnerActUnbinder<T> createUnbinder(T target) {
        return new PartnerActUnbinder<T>(target);
    }

    /**
     * Holds the target until unbind, plus the four views whose click listeners bind installed.
     */
    protected static class PartnerActUnbinder<T extends TraPosfvPartnerActActivity> implements Unbinder {
        private T target;
        View titleBackView;
        View titleRightView;
        View ll1View;
        View ll2View;
        protected PartnerActUnbinder(T target) {
            this.target = target;
        }

        /**
         * A second call finds target null and throws IllegalStateException. A completed call nulls
         * target, so the activity is no longer referenced from here. The method is final, so
         * subclasses cannot bypass this check.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            releaseViews(target);
            this.target = null;
        }

        /**
         * Each stored listener is detached before the field that refers to the same view is
         * nulled. Every view field that bind set ends up null, and nothing else on the target is
         * touched.
         */
        protected void releaseViews(T target) {
            titleBackView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            titleRightView.setOnClickListener(null);
            target.textTitleRight = null;
            target.recyclerView = null;
            target.rlRefresh = null;
            target.linearEmpty = null;
            target.tvText1 = null;
            target.ivImg1 = null;
            ll1View.setOnClickListener(null);
            target.ll1 = null;
            target.tvText2 = null;
            target.ivImg2 = null;
            ll2View.setOnClickListener(null);
            target.ll2 = null;
            target.tvDate = null;
            target.tv1 = null;
            target.tv1SetNumber = null;
            target.tv2 = null;
            target.tv2Money = null;
        }
    }
}
