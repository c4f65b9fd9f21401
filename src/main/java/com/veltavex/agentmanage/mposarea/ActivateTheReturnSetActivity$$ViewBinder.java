/*
 * Connects ActivateTheReturnSetActivity to its inflated layout through ButterKnife. bind looks up
 * each required view by id, casts it into the matching activity field, and sends clicks on the
 * back button, right title text, unfold, close and search views to the activity's single
 * onViewClicked handler through debouncing listeners. The returned unbinder remembers those five
 * clickable views, so unbind can later detach their listeners and null the activity's fields. bind
 * must run after the layout has been set, because findRequiredView fails for any id that is not in
 * the view tree.
 */
package com.veltavex.agentmanage.mposarea;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class ActivateTheReturnSetActivity$$ViewBinder<T extends ActivateTheReturnSetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as soon as it
    // is found. createUnbinder is the hook where a subclass can supply its own unbinder type.
    ActivateTheReturnSetUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with the quoted description when the id is missing, so the layout
    // must contain every id that is looked up here.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.textTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_unfold, "field 'llUnfold' and method 'onViewClicked'");
    target.llUnfold = finder.castView(view, R.id.ll_unfold, "field 'llUnfold'");
    unbinder.llUnfoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
    target.llClose = finder.castView(view, R.id.ll_close, "field 'llClose'");
    unbinder.llCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The views from here down to linear_empty only get fields with no listeners, so the unbinder
    // does not need to keep them.
    view = finder.findRequiredView(source, R.id.ll_pack_up, "field 'llPackUp'");
    target.llPackUp = finder.castView(view, R.id.ll_pack_up, "field 'llPackUp'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    // linear_search gets a click listener but no field on the activity, so only the unbinder keeps
    // a reference to it.
    view = finder.findRequiredView(source, R.id.linear_search, "method 'onViewClicked'");
    unbinder.linearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  protected ActivateTheReturnSetUnbinder<T> createUnbinder(T target) {
    return new ActivateTheReturnSetUnbinder<T>(target);
  }

  protected static class ActivateTheReturnSetUnbinder<T extends ActivateTheReturnSetActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View textTitleRightView;

    View llUnfoldView;

    View llCloseView;

    View linearSearchView;

    protected ActivateTheReturnSetUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call finds target already null and throws instead of clearing the views
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Clearing target makes this unbinder single-use.
      this.target = null;
    }

    /**
     * The listeners are detached because each anonymous listener captures the target activity; the
     * plain fields are simply set to null.
     */
    protected void unbindViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      textTitleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      llUnfoldView.setOnClickListener(null);
      target.llUnfold = null;
      llCloseView.setOnClickListener(null);
      target.llClose = null;
      target.llPackUp = null;
      target.recyclerView = null;
      target.rlRefresh = null;
      target.linearEmpty = null;
      linearSearchView.setOnClickListener(null);
    }
  }
}
