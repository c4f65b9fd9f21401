/*
 * Binds LKLChooseSessionActivity's title bar, search bar, amount selector, list, refresh layout,
 * empty placeholder and allocate button to its fields. Each view is found by id and cast to the
 * type of its field. Five views (back, title right, search, amount template and settings) also get
 * a debounced click listener that forwards to the activity's single onViewClicked, which branches
 * on view id. Those five are stored on the returned ViewUnbinder, so unbind can remove their
 * listeners and null every field. bind must follow setContentView, since each lookup is required
 * and fails for an id the layout lacks.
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

public class LKLChooseSessionActivity$$ViewBinder<T extends LKLChooseSessionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup, so each clickable view can be stored on it right after its
    // listener is set.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llSearch is both a field and a click target, so it is recorded on the unbinder and also
    // assigned to the activity.
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    unbinder.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list, refresh layout and empty placeholder are bound only as fields; the activity
    // switches their visibility itself when a first page of results arrives.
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
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends LKLChooseSessionActivity> implements Unbinder {
    private T target;
    View backView;
    View titleRightView;
    View searchView;
    View allTemplateView;
    View settingView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind: target is nulled after the first call, so a repeat would
      // otherwise work on cleared bindings.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Only the five stored views need their listener removed; every other field is just reset to
     * null, so a new clickable view must be added both here and in bind.
     */
    protected void unbindViews(T target) {
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      titleRightView.setOnClickListener(null);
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
