/*
 * Connects the chart activity's layout views to its fields and sends clicks from four views to the
 * activity's single onClick handler. bind finds each view by resource id in the given source,
 * casts it to the field's type and assigns it. Each view that gets a click listener is also stored
 * in a ViewsUnbinder. The caller keeps that unbinder and calls unbind once, which detaches those
 * listeners and nulls the activity's view fields.
 */
package com.veltavex.agentmanage.mymerchant_new;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.LineChart;
import com.veltavex.agentmanage.R;

public class SmallMarketMerchantChartActivity$$ViewBinder<T extends com.veltavex.agentmanage.mymerchant_new.SmallMarketMerchantChartActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder can be overridden to supply a different ViewsUnbinder; the object it returns
    // collects the click-bearing views as binding proceeds.
    ViewsUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails the bind when the id is absent from the source; the description
    // string names the expected field and method, so the failure message says what was missing.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The raw view is stored so that unbindViews can remove this listener after the activity field
    // has been nulled.
    unbinder.titleBackView = view;
    // A debouncing listener drops clicks that arrive just after one is handled, so a fast double
    // tap gives a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.lineChart1, "field 'mChart'");
    target.mChart = finder.castView(view, R.id.lineChart1, "field 'mChart'");
    view = finder.findRequiredView(source, R.id.text_todayNewMer, "field 'textTodayNewMer'");
    target.textTodayNewMer = finder.castView(view, R.id.text_todayNewMer, "field 'textTodayNewMer'");
    view = finder.findRequiredView(source, R.id.text_merTotalCount, "field 'textMerTotalCount'");
    target.textMerTotalCount = finder.castView(view, R.id.text_merTotalCount, "field 'textMerTotalCount'");
    view = finder.findRequiredView(source, R.id.text_merZJCount, "field 'textMerZJCount'");
    target.textMerZJCount = finder.castView(view, R.id.text_merZJCount, "field 'textMerZJCount'");
    view = finder.findRequiredView(source, R.id.text_merJJCount, "field 'textMerJJCount'");
    target.textMerJJCount = finder.castView(view, R.id.text_merJJCount, "field 'textMerJJCount'");
    view = finder.findRequiredView(source, R.id.button_dayTrend, "field 'buttonDayTrend' and method 'onClick'");
    target.buttonDayTrend = finder.castView(view, R.id.button_dayTrend, "field 'buttonDayTrend'");
    unbinder.dayTrendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_monthTrend, "field 'buttonMonthTrend' and method 'onClick'");
    target.buttonMonthTrend = finder.castView(view, R.id.button_monthTrend, "field 'buttonMonthTrend'");
    unbinder.monthTrendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_icon, "field 'imageIcon'");
    target.imageIcon = finder.castView(view, R.id.image_icon, "field 'imageIcon'");
    // This view has only a click binding and no field on the activity, so the unbinder is the only
    // place that keeps it.
    view = finder.findRequiredView(source, R.id.linear_totalMerchant, "method 'onClick'");
    unbinder.totalMerchantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this object so it can call unbind when the views go away.
    return unbinder;
  }

  protected ViewsUnbinder<T> createUnbinder(T target) {
    return new ViewsUnbinder<T>(target);
  }

  /**
   * Holds the bound activity and the four views with click listeners; a non-null boundTarget is
   * what marks the bindings as still active.
   */
  protected static class ViewsUnbinder<T extends com.veltavex.agentmanage.mymerchant_new.SmallMarketMerchantChartActivity> implements Unbinder {
    private T boundTarget;

    View titleBackView;

    View dayTrendView;

    View monthTrendView;

    View totalMerchantView;

    protected ViewsUnbinder(T target) {
      this.boundTarget = target;
    }

    @Override
    public final void unbind() {
      T target = this.boundTarget;
      // A second call to unbind ends here, because the first call set boundTarget to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // boundTarget is cleared only after unbindViews returns, so an exception inside unbindViews
      // leaves the bindings counted as active.
      this.boundTarget = null;
    }

    /**
     * For each click-bound view the listener is removed through the stored view. For the
     * linear_totalMerchant view only the listener is removed, because it has no field to null.
     */
    protected void unbindViews(T target) {
      titleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.mChart = null;
      target.textTodayNewMer = null;
      target.textMerTotalCount = null;
      target.textMerZJCount = null;
      target.textMerJJCount = null;
      dayTrendView.setOnClickListener(null);
      target.buttonDayTrend = null;
      monthTrendView.setOnClickListener(null);
      target.buttonMonthTrend = null;
      target.imageIcon = null;
      totalMerchantView.setOnClickListener(null);
    }
  }
}
