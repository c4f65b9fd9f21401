/*
 * Binds the activity's views and click handlers after its layout is inflated, and returns an
 * unbinder that undoes this. bind looks up each required view by id and casts it into the matching
 * activity field. It wires the choose row and the back image to the activity's onClick through
 * debouncing listeners. Both clickable views are kept on the unbinder so unbind can detach their
 * listeners, and unbind nulls the fields and may run only once per bind.
 */
package com.veltavex.agentmanage.drawcash;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class LKLBzjDetailActivity$$ViewBinder<T extends LKLBzjDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so the clickable views can be stored on it as they are found.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_disbursement, "field 'tvDisbursement'");
    target.tvDisbursement = finder.castView(view, R.id.tv_disbursement, "field 'tvDisbursement'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    // The description names both the field and the method, because this one view fills
    // linearChoose and also routes clicks to onClick.
    view = finder.findRequiredView(source, R.id.linear_Choose, "field 'linearChoose' and method 'onClick'");
    target.linearChoose = finder.castView(view, R.id.linear_Choose, "field 'linearChoose'");
    // Kept so unbindFields can clear this listener later.
    unbinder.chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The back image has no field, so it is looked up only to attach the click handler.
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, which lets a subclass supply its own unbinder type.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  protected static class ActivityUnbinder<T extends LKLBzjDetailActivity> implements Unbinder {
    private T target;

    View chooseView;

    View backView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind on the same unbinder throws here, because the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.linearEmpty = null;
      target.textTitleCenter = null;
      target.tvDate = null;
      target.tvDisbursement = null;
      target.recyclerView = null;
      target.rlRefresh = null;
      target.linearChoose = null;
      // Relies on bind having set both views, and every successful bind assigns them.
      chooseView.setOnClickListener(null);
      backView.setOnClickListener(null);
    }
  }
}
