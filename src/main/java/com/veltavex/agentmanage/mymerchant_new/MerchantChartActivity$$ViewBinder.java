/*
 * Attaches the views of a MerchantChartActivity layout to the activity's fields and sends clicks
 * on four of them to its onClick. bind finds each view in the source through the Finder, casts it
 * to its field's type and stores it on the target. Views that get a listener are also kept in a
 * BindingHolder, which bind returns as the Unbinder. Calling unbind on that holder detaches those
 * listeners, nulls the target's view fields, and works only once.
 */
package com.veltavex.agentmanage.mymerchant_new;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.LineChart;
import com.veltavex.agentmanage.R;

public class MerchantChartActivity$$ViewBinder<T extends MerchantChartActivity> implements ViewBinder<T> {
  /**
   * Every lookup is required. The third argument only labels the binding in the error raised when
   * an id is missing from source, so a layout that lacks any of these ids fails here.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The holder is created first so that each view that gets a listener can be recorded in it as
    // soon as it is bound.
    MerchantChartActivity$$ViewBinder.BindingHolder<T> unbinder = (MerchantChartActivity$$ViewBinder.BindingHolder) this.createUnbinder(target);
    View view = (View)finder.findRequiredView(source, R.id.image_title_back, "field \'imageTitleBack\' and method \'onClick\'");
    target.imageTitleBack = (ImageButton)finder.castView(view, R.id.image_title_back, "field \'imageTitleBack\'");
    // The local view is reused for the next lookups, so the back button is saved here for
    // clearFields to detach its listener later.
    unbinder.titleBackView = view;
    // doClick hands the clicked view to the activity's single onClick, which tells the buttons
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.text_title_center, "field \'textTitleCenter\'");
    target.textTitleCenter = (TextView)finder.castView(view, R.id.text_title_center, "field \'textTitleCenter\'");
    view = (View)finder.findRequiredView(source, R.id.lineChart1, "field \'mChart\'");
    target.mChart = (LineChart)finder.castView(view, R.id.lineChart1, "field \'mChart\'");
    view = (View)finder.findRequiredView(source, R.id.image_icon, "field \'imageIcon\'");
    target.imageIcon = (ImageView)finder.castView(view, R.id.image_icon, "field \'imageIcon\'");
    view = (View)finder.findRequiredView(source, R.id.text_todayNewMer, "field \'textTodayNewMer\'");
    target.textTodayNewMer = (TextView)finder.castView(view, R.id.text_todayNewMer, "field \'textTodayNewMer\'");
    view = (View)finder.findRequiredView(source, R.id.text_merTotalCount, "field \'textMerTotalCount\'");
    target.textMerTotalCount = (TextView)finder.castView(view, R.id.text_merTotalCount, "field \'textMerTotalCount\'");
    view = (View)finder.findRequiredView(source, R.id.text_merZJCount, "field \'textMerZJCount\'");
    target.textMerZJCount = (TextView)finder.castView(view, R.id.text_merZJCount, "field \'textMerZJCount\'");
    view = (View)finder.findRequiredView(source, R.id.text_merJJCount, "field \'textMerJJCount\'");
    target.textMerJJCount = (TextView)finder.castView(view, R.id.text_merJJCount, "field \'textMerJJCount\'");
    // A second local, view1, carries the remaining lookups. Only those that get a listener are
    // copied into the holder.
    View view1 = (View)finder.findRequiredView(source, R.id.button_dayTrend, "field \'buttonDayTrend\' and method \'onClick\'");
    target.buttonDayTrend = (TextView)finder.castView(view1, R.id.button_dayTrend, "field \'buttonDayTrend\'");
    unbinder.dayTrendView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = (View)finder.findRequiredView(source, R.id.button_monthTrend, "field \'buttonMonthTrend\' and method \'onClick\'");
    target.buttonMonthTrend = (TextView)finder.castView(view1, R.id.button_monthTrend, "field \'buttonMonthTrend\'");
    unbinder.monthTrendView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = (View)finder.findRequiredView(source, R.id.group_trend, "field \'groupTrend\'");
    target.groupTrend = (RadioGroup)finder.castView(view1, R.id.group_trend, "field \'groupTrend\'");
    // This row has a click binding but no field on the target, so the holder is the only place
    // that keeps the view.
    view1 = (View)finder.findRequiredView(source, R.id.linear_totalMerchant, "method \'onClick\'");
    unbinder.totalMerchantView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Returns the empty holder that bind fills in. Because it is protected, a subclass can supply
   * its own BindingHolder.
   */
  protected MerchantChartActivity$$ViewBinder.BindingHolder<T> createUnbinder(T target) {
    return new MerchantChartActivity$$ViewBinder.BindingHolder<T>(target);
  }

  protected static class BindingHolder<T extends MerchantChartActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View dayTrendView;

    View monthTrendView;

    View totalMerchantView;

    protected BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag. Null means unbind already ran, so a second call throws
      // instead of clearing again.
      if(this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        // Fields are cleared while target is still set. The reference is dropped afterwards, so
        // the holder no longer refers to the activity.
        this.clearFields(target);
        this.target = null;
      }
    }

    /**
     * Reverses bind in the same order: each stored view loses its listener and each target field
     * is set to null. The total-merchant row only loses its listener because it never had a field.
     */
    protected void clearFields(T target) {
      this.titleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.mChart = null;
      target.imageIcon = null;
      target.textTodayNewMer = null;
      target.textMerTotalCount = null;
      target.textMerZJCount = null;
      target.textMerJJCount = null;
      this.dayTrendView.setOnClickListener(null);
      target.buttonDayTrend = null;
      this.monthTrendView.setOnClickListener(null);
      target.buttonMonthTrend = null;
      target.groupTrend = null;
      this.totalMerchantView.setOnClickListener(null);
    }
  }
}
