/*
 * Binds each view of the user-picker list screen to its field on the target activity, looking
 * views up by id. It wires the title back button and the title right icon to the activity's
 * onViewClicked. The returned unbinder keeps just those two clickable views, so unbind can later
 * remove their listeners and null every bound field.
 */
package com.veltavex.agentmanage.change.speedpostratechange;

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

/**
 * Binding needs the target's package-visible view fields and its public onViewClicked(View), so
 * the field names here must match the activity.
 */
public class ChooseSpRateChangeUserActivity$$ViewBinder<T extends com.veltavex.agentmanage.change.speedpostratechange.ChooseSpRateChangeUserActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so each clickable view can be recorded in it as
    // soon as that view is bound.
    ChooseSpRateChangeUserActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description in its message if the layout has no view
    // with this id.
    view = (View) finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = (ImageButton) finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Only views that get a listener are kept here; clearFields needs them to detach the listeners
    // after the target's fields are nulled.
    unbinder.imageTitleBackView = view;
    // The debouncing listener drops repeated taps in quick succession, so one tap on back calls
    // finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = (TextView) finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = (View) finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    // The view under this id is cast to ImageView, and the layout must match that type or the cast
    // fails at bind time.
    target.textTitleRight = (ImageView) finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.textTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text_kong, "field 'textKong'");
    target.textKong = (TextView) finder.castView(view, R.id.text_kong, "field 'textKong'");
    view = (View) finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = (LinearLayout) finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The layout id bga_Refresh maps to the field spRateRefresh, which the activity uses for
    // pull-to-refresh and load-more.
    view = (View) finder.findRequiredView(source, R.id.bga_Refresh, "field 'spRateRefresh'");
    target.spRateRefresh = (BGARefreshLayout) finder.castView(view, R.id.bga_Refresh, "field 'spRateRefresh'");
    return unbinder;
  }

  protected ChooseSpRateChangeUserActivityUnbinder<T> createUnbinder(T target) {
    return new ChooseSpRateChangeUserActivityUnbinder<>(target);
  }

  protected static class ChooseSpRateChangeUserActivityUnbinder<T extends ChooseSpRateChangeUserActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View textTitleRightView;

    protected ChooseSpRateChangeUserActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the saved views, not through target fields, because the target
     * fields are being set to null in this same pass.
     */
    protected void clearFields(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      textTitleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      target.textKong = null;
      target.linearEmpty = null;
      target.recyclerView = null;
      target.spRateRefresh = null;
    }
  }
}
