/*
 * Binds the merchant progress screen's views to its fields and click handling, and can undo that
 * binding later. bind looks up four required views by id and assigns them to fields on the target.
 * It then gives three more views debouncing click listeners that forward to target.onClick, and
 * keeps those three views in the returned ViewUnbinder. unbind works once: it clears the four
 * fields, removes the three listeners and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.veltavex.agentmanage.openmacprogress;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class OpenMacProgressActivity$$ViewBinder<T extends OpenMacProgressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field or method being bound, for the finder's error text;
    // castView then casts the view to the target field's type.
    view = finder.findRequiredView(source, R.id.rl_recyclerview_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_recyclerview_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_recyclerview_data, "field 'mDataRv'");
    target.mDataRv = finder.castView(view, R.id.rv_recyclerview_data, "field 'mDataRv'");
    view = finder.findRequiredView(source, R.id.rela_notify, "field 'relaNotify'");
    target.relaNotify = finder.castView(view, R.id.rela_notify, "field 'relaNotify'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.image_CloseNotify, "method 'onClick'");
    // The activity has no field for the clickable views, so the unbinder keeps them to detach
    // their listeners later.
    unbinder.imageCloseNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_search, "method 'onClick'");
    unbinder.imageSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onClick'");
    unbinder.imageTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends OpenMacProgressActivity> implements Unbinder {
    private T target;

    View imageCloseNotify;

    View imageSearch;

    View imageTitleBack;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already cleared, which makes a repeated unbind fail instead
      // of silently passing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Clears the four fields the activity holds, then removes the three click listeners stored
     * during bind.
     */
    protected void unbindViews(T target) {
      target.mRefreshLayout = null;
      target.mDataRv = null;
      target.relaNotify = null;
      target.linearEmpty = null;

      imageCloseNotify.setOnClickListener(null);
      imageSearch.setOnClickListener(null);
      imageTitleBack.setOnClickListener(null);
    }
  }
}
