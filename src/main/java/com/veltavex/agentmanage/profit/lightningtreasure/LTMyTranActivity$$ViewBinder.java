/*
 * Wires the activity's views and click handlers. Each view is looked up by resource id in the
 * given source, cast to its field's type and stored on the target. The method returns an unbinder
 * that can undo this wiring. The three clickable views (back button, filter row and date icon) all
 * forward to the target's single onClick. Their View references are kept on the unbinder so their
 * listeners can be detached later. Unbinding clears every bound field and may be done only once.
 */
package com.veltavex.agentmanage.profit.lightningtreasure;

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

public class LTMyTranActivity$$ViewBinder<T extends LTMyTranActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as that view
    // is found. clearFields later relies on those references.
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // The debouncing listener ignores rapid repeat clicks and then calls the target's onClick.
    // That method tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.rv_recyclerview_data, "field 'rvRecyclerviewData'");
    target.rvRecyclerviewData = finder.castView(view, R.id.rv_recyclerview_data, "field 'rvRecyclerviewData'");
    view = finder.findRequiredView(source, R.id.rl_recyclerview_refresh, "field 'rlRecyclerviewRefresh'");
    target.rlRecyclerviewRefresh = finder.castView(view, R.id.rl_recyclerview_refresh, "field 'rlRecyclerviewRefresh'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.linear_Choose, "field 'linearChoose' and method 'onClick'");
    target.linearChoose = finder.castView(view, R.id.linear_Choose, "field 'linearChoose'");
    unbinder.linearChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_chooseDate, "field 'textChooseDate'");
    target.textChooseDate = finder.castView(view, R.id.text_chooseDate, "field 'textChooseDate'");
    view = finder.findRequiredView(source, R.id.text_TotalAmount, "field 'textTotalAmount'");
    target.textTotalAmount = finder.castView(view, R.id.text_TotalAmount, "field 'textTotalAmount'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    // The date icon has no field on the target, so the unbinder's dateChooseView is the only
    // reference kept to it.
    view = finder.findRequiredView(source, R.id.image_dateChoose, "method 'onClick'");
    unbinder.dateChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is an overridable factory, so a subclass can supply an unbinder that clears more fields.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind. It also holds the three clickable views whose listeners must be
   * removed.
   */
  protected static class BindingUnbinder<T extends LTMyTranActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View linearChooseView;

    View dateChooseView;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag. It is nulled after the first clear, so a second unbind
      // fails here instead of touching an activity that is already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Expects bind to have filled all three view references, because each one is dereferenced to
     * remove its listener.
     */
    protected void clearFields(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.rvRecyclerviewData = null;
      target.rlRecyclerviewRefresh = null;
      target.linearEmpty = null;
      linearChooseView.setOnClickListener(null);
      target.linearChoose = null;
      target.textChooseDate = null;
      target.textTotalAmount = null;
      target.viewLine = null;
      dateChooseView.setOnClickListener(null);
    }
  }
}
