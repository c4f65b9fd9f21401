/*
 * Binds BzjDetailActivity's views. bind locates each required view in the source and casts it into
 * the activity's field. Clicks on both the choose row and the back button go to the same onClick
 * through debouncing listeners. The back button gets no field and is held only by the returned
 * holder, alongside the choose row. This lets unbind remove both listeners while nulling the eight
 * bound fields.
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
import com.veltavex.tools.views.MarqueeText;

public class BzjDetailActivity$$ViewBinder<T extends BzjDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The holder is created before any lookup so that the two clickable views can be recorded on
    // it as they are bound.
    UnbinderHolder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = (LinearLayout) finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = (View) finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = (TextView) finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = (View) finder.findRequiredView(source, R.id.tv_disbursement, "field 'tvDisbursement'");
    target.tvDisbursement = (TextView) finder.castView(view, R.id.tv_disbursement, "field 'tvDisbursement'");
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = (BGARefreshLayout) finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    // The description names both the field and the click method, so a missing view is reported
    // against both.
    view = (View) finder.findRequiredView(source, R.id.linear_Choose, "field 'linearChoose' and method 'onClick'");
    target.linearChoose = (LinearLayout) finder.castView(view, R.id.linear_Choose, "field 'linearChoose'");
    unbinder.linearChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text_notify, "field 'textNotify'");
    target.textNotify = (MarqueeText) finder.castView(view, R.id.text_notify, "field 'textNotify'");
    // Only a click is bound for the back button, so the view is found but not cast. onClick tells
    // it apart from the choose row by its id.
    view = (View) finder.findRequiredView(source, R.id.image_title_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected UnbinderHolder<T> createUnbinder(T target) {
    return new UnbinderHolder<>(target);
  }

  /**
   * Holds the target until unbind, plus the two views whose listeners capture that target.
   */
  protected static class UnbinderHolder<T extends BzjDetailActivity> implements Unbinder {
    private T target;

    View linearChooseView;

    View backView;

    protected UnbinderHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws rather than nulling fields on an activity that was already
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.linearEmpty = null;
      target.textTitleCenter = null;
      target.tvDate = null;
      target.tvDisbursement = null;
      target.recyclerView = null;
      target.rlRefresh = null;
      // Listeners are cleared through the saved views, because the back button has no field on the
      // target to reach it by.
      linearChooseView.setOnClickListener(null);
      target.linearChoose = null;
      target.textNotify = null;
      backView.setOnClickListener(null);
    }
  }
}
