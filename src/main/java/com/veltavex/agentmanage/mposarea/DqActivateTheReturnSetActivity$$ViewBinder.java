/*
 * Wires DqActivateTheReturnSetActivity to its layout. bind looks up the title bar, the unfold and
 * close rows, the collapsible panel, the list, its refresh container and the empty placeholder,
 * and assigns them to the activity's fields. It forwards clicks on five views to the activity's
 * onViewClicked through debouncing listeners that ignore a click coming right after another. The
 * returned unbinder records those five clickable views so that unbind can detach their listeners
 * and null every bound field, and it may be called only once.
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

public class DqActivateTheReturnSetActivity$$ViewBinder<T extends DqActivateTheReturnSetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before the lookups so that each clickable view can be stored in it right after its
    // listener is attached.
    DqActivateViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    // The right title text is both a field and a click target, and its view goes into the unbinder
    // so the listener can be removed later.
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.textTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_unfold and ll_close are the two toggles that onViewClicked uses to swap which of llUnfold
    // and llPackUp is visible.
    view = finder.findRequiredView(source, R.id.ll_unfold, "field 'llUnfold' and method 'onViewClicked'");
    target.llUnfold = finder.castView(view, R.id.ll_unfold, "field 'llUnfold'");
    unbinder.llUnfoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
    target.llClose = finder.castView(view, R.id.ll_close, "field 'llClose'");
    unbinder.llCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The panel, list, refresh layout and empty view are bound as fields only, so they get no
    // listener and the unbinder keeps nothing for them.
    view = finder.findRequiredView(source, R.id.ll_pack_up, "field 'llPackUp'");
    target.llPackUp = finder.castView(view, R.id.ll_pack_up, "field 'llPackUp'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    // The search row has a click method but no field, so the unbinder holds the only reference to
    // it.
    view = finder.findRequiredView(source, R.id.linear_search, "method 'onViewClicked'");
    unbinder.linearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * A subclass binder may override this to return its own unbinder.
   */
  protected DqActivateViewUnbinder<T> createUnbinder(T target) {
    return new DqActivateViewUnbinder<>(target);
  }

  protected static class DqActivateViewUnbinder<T extends DqActivateTheReturnSetActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View textTitleRightView;

    View llUnfoldView;

    View llCloseView;

    View linearSearchView;

    protected DqActivateViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a second call throws instead of clearing the fields
      // twice.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(this.target);
      this.target = null;
    }

    /**
     * Listeners are removed from the stored views, which drops the listeners' hold on the
     * activity, and every field bound above is set to null.
     */
    protected void clearViews(T target) {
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
