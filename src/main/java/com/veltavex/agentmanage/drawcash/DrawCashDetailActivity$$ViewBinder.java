/*
 * Connects the layout of DrawCashDetailActivity to its fields and click handling through
 * ButterKnife. bind looks up each view by id in source, stores it in the matching activity field,
 * and gives each clickable view a listener that forwards to the activity's single onClick. The
 * clickable views are also kept in a DetailViewUnbinder, which unbind later uses to detach those
 * listeners and null the activity's view fields. bind must run before unbind, and unbind can run
 * only once.
 */
package com.veltavex.agentmanage.drawcash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class DrawCashDetailActivity$$ViewBinder<T extends DrawCashDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // it is found.
    DetailViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView raises an error when the id is absent from source, and the description
    // string names the field and method in that message. castView then checks the view against the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept so unbindViews can clear this listener later. The listener captures target, so until it
    // is cleared the view keeps the activity reachable.
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not call
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onClick'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.textTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_drawMoney, "field 'textDrawMoney'");
    target.textDrawMoney = finder.castView(view, R.id.text_drawMoney, "field 'textDrawMoney'");
    view = finder.findRequiredView(source, R.id.text_todayEarning, "field 'textTodayEarning'");
    target.textTodayEarning = finder.castView(view, R.id.text_todayEarning, "field 'textTodayEarning'");
    view = finder.findRequiredView(source, R.id.text_CumulativeIncome, "field 'textCumulativeIncome'");
    target.textCumulativeIncome = finder.castView(view, R.id.text_CumulativeIncome, "field 'textCumulativeIncome'");
    view = finder.findRequiredView(source, R.id.text_CumulativePay, "field 'textCumulativePay'");
    target.textCumulativePay = finder.castView(view, R.id.text_CumulativePay, "field 'textCumulativePay'");
    // This button and the two rows after it get a listener but no activity field, so the unbinder
    // is the only place that holds them.
    view = finder.findRequiredView(source, R.id.btn_DrawCash, "method 'onClick'");
    unbinder.btnDrawCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_BillQuery, "method 'onClick'");
    unbinder.relaBillQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_DrawCashRecord, "method 'onClick'");
    unbinder.relaDrawCashRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass can hand bind a subclass of DetailViewUnbinder.
   */
  protected DetailViewUnbinder<T> createUnbinder(T target) {
    return new DetailViewUnbinder<>(target);
  }

  protected static class DetailViewUnbinder<T extends DrawCashDetailActivity> implements Unbinder {
    private T target;

    /**
     * Only views that received a click listener are stored here. Views bound as plain fields are
     * cleared through target instead.
     */
    View imageTitleBackView;

    View textTitleRightView;

    View btnDrawCashView;

    View relaBillQueryView;

    View relaDrawCashRecordView;

    protected DetailViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails here instead of touching
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    /**
     * Clears every listener set by bind and nulls every field it filled, one for one, so neither
     * the views nor the activity keep the other reachable.
     */
    protected void unbindViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      textTitleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      target.textDrawMoney = null;
      target.textTodayEarning = null;
      target.textCumulativeIncome = null;
      target.textCumulativePay = null;
      btnDrawCashView.setOnClickListener(null);
      relaBillQueryView.setOnClickListener(null);
      relaDrawCashRecordView.setOnClickListener(null);
    }
  }
}
