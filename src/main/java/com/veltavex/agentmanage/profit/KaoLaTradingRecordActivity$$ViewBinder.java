/*
 * Binds views from a layout into the fields of a KaoLaTradingRecordActivity and sends clicks on
 * three of those views to its onClick, then returns an unbinder that undoes this. bind finds each
 * required view by id and casts it into the matching field. Each clickable view is also stored on
 * the unbinder so its listener can be removed later. The unbinder keeps the activity reference
 * until its first unbind call. A second call throws because that reference has been cleared.
 */
package com.veltavex.agentmanage.profit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class KaoLaTradingRecordActivity$$ViewBinder<T extends KaoLaTradingRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that click views can be stored on it as they
    // are found. Because createUnbinder is protected, a subclass binder can return its own
    // unbinder subtype.
    TradingRecordUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not under source, and the quoted text names the field
    // in that failure. castView then checks that the view fits the field's declared type.
    view = finder.findRequiredView(source, R.id.exListView_trade, "field 'exListViewTrade'");
    target.exListViewTrade = finder.castView(view, R.id.exListView_trade, "field 'exListViewTrade'");
    view = finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'recyclerviewRefresh'");
    target.recyclerviewRefresh = finder.castView(view, R.id.recyclerview_refresh, "field 'recyclerviewRefresh'");
    view = finder.findRequiredView(source, R.id.text_Money, "field 'textMoney'");
    target.textMoney = finder.castView(view, R.id.text_Money, "field 'textMoney'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'text_title_center'");
    target.text_title_center = finder.castView(view, R.id.text_title_center, "field 'text_title_center'");
    view = finder.findRequiredView(source, R.id.rela_title, "field 'relaTitle'");
    target.relaTitle = finder.castView(view, R.id.rela_title, "field 'relaTitle'");
    view = finder.findRequiredView(source, R.id.tv_last_month, "field 'tvLastMonth'");
    target.tvLastMonth = finder.castView(view, R.id.tv_last_month, "field 'tvLastMonth'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'");
    target.tvRate = finder.castView(view, R.id.tv_rate, "field 'tvRate'");
    // ll_choose_date is both a field and a click source, so it is cast into llChooseDate and also
    // kept on the unbinder for listener removal.
    view = finder.findRequiredView(source, R.id.ll_choose_date, "field 'llChooseDate' and method 'onClick'");
    target.llChooseDate = finder.castView(view, R.id.ll_choose_date, "field 'llChooseDate'");
    unbinder.chooseDateView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a fast double tap
    // opens only one picker or page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_look_over, "field 'llLookOver' and method 'onClick'");
    target.llLookOver = finder.castView(view, R.id.ll_look_over, "field 'llLookOver'");
    unbinder.lookOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // image_title_back has no field in the activity; it is looked up only to attach the click
    // listener, and backView is the only reference kept to it.
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * Called once per bind, and it sets which Unbinder subtype bind returns.
   */
  protected TradingRecordUnbinder<T> createUnbinder(T target) {
    return new TradingRecordUnbinder<T>(target);
  }

  /**
   * Holds the bound activity plus the three views whose click listeners must be detached. Setting
   * target to null marks the bindings as cleared.
   */
  protected static class TradingRecordUnbinder<T extends KaoLaTradingRecordActivity> implements Unbinder {
    private T target;

    /**
     * These view fields are set only inside bind and read only in unbind(T).
     */
    View chooseDateView;

    View lookOverView;

    View backView;

    protected TradingRecordUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, since target is set to null after the first one succeeds.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind assigned, then detaches the listeners. Each listener captures
     * target, so leaving them attached would keep a reference to the activity through the views.
     */
    protected void unbind(T target) {
      target.exListViewTrade = null;
      target.recyclerviewRefresh = null;
      target.textMoney = null;
      target.linearEmpty = null;
      target.text_title_center = null;
      target.relaTitle = null;
      target.tvLastMonth = null;
      target.tvRate = null;
      target.llChooseDate = null;
      target.llLookOver = null;
      chooseDateView.setOnClickListener(null);
      lookOverView.setOnClickListener(null);
      backView.setOnClickListener(null);
    }
  }
}
