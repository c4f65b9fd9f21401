/*
 * Wires the chart activity's views and clicks after its layout is inflated. bind looks up each
 * view by id, casts it into the activity's matching field and attaches a debounced listener that
 * forwards clicks to the activity's single onClick. The returned BindingHolder keeps the four
 * clicked views so that unbind can later detach their listeners and null the activity's fields.
 * unbind may run only once, since a second call throws.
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

public class MposSaleMerchantChartActivity$$ViewBinder<T extends MposSaleMerchantChartActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder is created first so each clickable view can be recorded in it as soon as it is
    // found.
    BindingHolder<T> unbinder = createBindingHolder(target);
    View view;
    // findRequiredView fails, quoting the description string, when the id is not in the layout, so
    // every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled. All four listeners call the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    // The field is mChart but the id is lineChart1, and the cast fails if that view is not a
    // LineChart.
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
    view = finder.findRequiredView(source, R.id.image_icon, "field 'image_icon'");
    target.image_icon = finder.castView(view, R.id.image_icon, "field 'image_icon'");
    // This view gets a listener but no field, so the holder's reference is the only way to clear
    // its listener on unbind.
    view = finder.findRequiredView(source, R.id.linear_totalMerchant, "method 'onClick'");
    unbinder.totalMerchantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a binder subclass can return its own holder, for example one that overrides
   * clearFields.
   */
  protected BindingHolder<T> createBindingHolder(T target) {
    return new BindingHolder<>(target);
  }

  protected static class BindingHolder<T extends MposSaleMerchantChartActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View dayTrendView;

    View monthTrendView;

    View totalMerchantView;

    protected BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target marks a holder that has already been unbound, so a second call throws
      // instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Detaches every listener set in bind and nulls each field bind assigned, so the activity no
     * longer reaches the views through them.
     */
    protected void clearFields(T target) {
      imageTitleBackView.setOnClickListener(null);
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
      target.image_icon = null;
      totalMerchantView.setOnClickListener(null);
    }
  }
}
