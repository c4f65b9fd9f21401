/*
 * Binds the search activity's layout views into its fields and sends five clickable views to its
 * single onClick, then returns an unbinder that undoes this. bind looks up each id in source,
 * casts it and assigns the target field. It also records in the unbinder each view that gets a
 * click listener, because the back, cancel and confirm views have no field on the target and could
 * not be reached otherwise. The returned unbinder may be used once; it nulls the fields and
 * removes the listeners.
 */
package com.veltavex.agentmanage.machineallot;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.views.GridViewForScrollView;

public class TraPosunusedSearchActivity$$ViewBinder<T extends TraPosunusedSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each listener-bearing view can be stored in it as soon
    // as it is found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the inflated layout, so each of these ids
    // must exist in it. The description string is only used in that failure message.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.edit_applyDateBegin, "field 'editApplyDateBegin' and method 'onClick'");
    target.editApplyDateBegin = finder.castView(view, R.id.edit_applyDateBegin, "field 'editApplyDateBegin'");
    unbinder.applyDateBeginView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // opens one date picker rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_applyDateEnd, "field 'editApplyDateEnd' and method 'onClick'");
    target.editApplyDateEnd = finder.castView(view, R.id.edit_applyDateEnd, "field 'editApplyDateEnd'");
    unbinder.applyDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_merchantNum, "field 'editMerchantNum'");
    target.editMerchantNum = finder.castView(view, R.id.edit_merchantNum, "field 'editMerchantNum'");
    view = finder.findRequiredView(source, R.id.gridview_mactype, "field 'gridviewMactype'");
    target.gridviewMactype = finder.castView(view, R.id.gridview_mactype, "field 'gridviewMactype'");
    // This view only needs a click listener, not a field, so it is kept in backView for later
    // removal; cancel and confirm below follow the same pattern.
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_cancel, "method 'onClick'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_confirm, "method 'onClick'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own unbinder type.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends TraPosunusedSearchActivity> implements Unbinder {
    private T target;

    View applyDateBeginView;

    View applyDateEndView;

    View backView;

    View cancelView;

    View confirmView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second call throws instead of
      // touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views because the back, cancel and confirm views
     * are not reachable from the target's fields.
     */
    protected void unbindFields(T target) {
      target.textTitleCenter = null;
      target.tv_type = null;
      applyDateBeginView.setOnClickListener(null);
      target.editApplyDateBegin = null;
      applyDateEndView.setOnClickListener(null);
      target.editApplyDateEnd = null;
      target.editMerchantNum = null;
      target.gridviewMactype = null;
      backView.setOnClickListener(null);
      cancelView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
    }
  }
}
