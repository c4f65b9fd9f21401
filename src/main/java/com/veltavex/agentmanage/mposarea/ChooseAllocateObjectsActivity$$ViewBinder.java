/*
 * Connects the choose-allocate screen's layout to its activity. bind looks up each required view
 * by resource id and casts it into the matching activity field. It also wires five clickable views
 * to forward debounced clicks to onViewClicked. The returned ViewBindings remembers those five
 * views so that unbind can later detach their listeners and null every field bind assigned. bind
 * needs the layout already set on the activity, and unbind may succeed only once per binding.
 */
package com.veltavex.agentmanage.mposarea;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class ChooseAllocateObjectsActivity$$ViewBinder<T extends ChooseAllocateObjectsActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it as it is
        // bound, and releaseViews later reads those same fields.
        ViewBindings<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with an error naming the description string if the id is absent,
        // so every id bound here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
        target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        unbinder.imageBackView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap runs
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are only assigned to the target, and the unbinder keeps no
        // reference to them because there is no listener to remove.
        view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
        target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
        unbinder.textRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
        unbinder.searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'");
        target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
        view = finder.findRequiredView(source, R.id.text_TempName, "field 'textTempName'");
        target.textTempName = finder.castView(view, R.id.text_TempName, "field 'textTempName'");
        view = finder.findRequiredView(source, R.id.ll_allemplate, "field 'llAllemplate' and method 'onViewClicked'");
        target.llAllemplate = finder.castView(view, R.id.ll_allemplate, "field 'llAllemplate'");
        unbinder.allTemplateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lv_listview, "field 'lvListview'");
        target.lvListview = finder.castView(view, R.id.lv_listview, "field 'lvListview'");
        view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
        target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
        view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
        target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
        view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
        target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
        unbinder.settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * Factory hook for the unbinder, so a subclass binder could return a ViewBindings subclass
     * that releases more views.
     */
    protected ViewBindings<T> createUnbinder(T target) {
        return new ViewBindings<>(target);
    }

    /**
     * Holds the target until unbind, and its five View fields mirror the views that were given
     * listeners in bind.
     */
    protected static class ViewBindings<T extends ChooseAllocateObjectsActivity> implements Unbinder {
        private T target;

        View imageBackView;

        View textRightView;

        View searchView;

        View allTemplateView;

        View settingView;

        protected ViewBindings(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks a binding already released, so a second unbind throws instead of
            // touching the views again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            // Dropping the target after release lets the activity be collected and arms the
            // double-unbind check above.
            target = null;
        }

        /**
         * Clears in layout order. Each clickable view loses its listener before its field is
         * nulled, plain views are just nulled, and all eleven fields set in bind are reset.
         */
        protected void releaseViews(T target) {
            imageBackView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            textRightView.setOnClickListener(null);
            target.textTitleRight = null;
            searchView.setOnClickListener(null);
            target.llSearch = null;
            target.tvAll = null;
            target.textTempName = null;
            allTemplateView.setOnClickListener(null);
            target.llAllemplate = null;
            target.lvListview = null;
            target.rlRefresh = null;
            target.linearEmpty = null;
            settingView.setOnClickListener(null);
            target.tvSetting = null;
        }
    }
}
