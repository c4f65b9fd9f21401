/*
 * Binds the views of the income details screen to the activity's fields and wires four of them to
 * its single click handler. bind looks up each required view by id on the source and casts it into
 * the matching target field. For each clickable view it also stores the view on the unbinder and
 * attaches a debouncing listener that forwards to target.onViewClicked. The returned unbinder
 * holds the target until unbind is called once; that call removes those listeners, nulls every
 * bound field and drops the target, and any later call throws.
 */
package com.veltavex.agentmanage.drawcash;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

/**
 * Generic over T so a subclass of the activity can reuse these bindings; every field written here
 * must stay non-private in the activity, because the assignments reach it directly from another
 * class in the same package.
 */
public class KaoLaDetailsActivity$$ViewBinder<T extends KaoLaDetailsActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found; the overridable factory lets a subclass supply its own unbinder type.
    DetailsUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the layout lacks this id, so a missing
    // view surfaces at bind time rather than as a later null; the text names both the field and
    // the handler it feeds.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept on the unbinder so its listener can still be removed after the activity's field has
    // been nulled.
    unbinder.titleBackView = view;
    // The debouncing listener ignores repeat taps that arrive in quick succession, then passes the
    // tapped view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.titleRightView = view;
    // Same handler as the back button; onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings with no listener, so nothing about them needs to be kept on the
    // unbinder.
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.tv_totalAmt, "field 'tvTotalAmt'");
    target.tvTotalAmt = finder.castView(view, R.id.tv_totalAmt, "field 'tvTotalAmt'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_totalProfit, "field 'tvTotalProfit'");
    target.tvTotalProfit = finder.castView(view, R.id.tv_totalProfit, "field 'tvTotalProfit'");
    view = finder.findRequiredView(source, R.id.tv_totalProfitAmt, "field 'tvTotalProfitAmt'");
    target.tvTotalProfitAmt = finder.castView(view, R.id.tv_totalProfitAmt, "field 'tvTotalProfitAmt'");
    view = finder.findRequiredView(source, R.id.tv_totalProfitOutAmt, "field 'tvTotalProfitOutAmt'");
    target.tvTotalProfitOutAmt = finder.castView(view, R.id.tv_totalProfitOutAmt, "field 'tvTotalProfitOutAmt'");
    view = finder.findRequiredView(source, R.id.ll_hint, "field 'llHint' and method 'onViewClicked'");
    target.llHint = finder.castView(view, R.id.ll_hint, "field 'llHint'");
    unbinder.hintView = view;
    // Third clickable view; it is stored on the unbinder above so unbindViews can clear this
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share_profit, "field 'llShareProfit'");
    target.llShareProfit = finder.castView(view, R.id.ll_share_profit, "field 'llShareProfit'");
    view = finder.findRequiredView(source, R.id.ll_marked_words, "field 'llMarkedWords'");
    target.llMarkedWords = finder.castView(view, R.id.ll_marked_words, "field 'llMarkedWords'");
    view = finder.findRequiredView(source, R.id.tv_lookup, "field 'tvLookup' and method 'onViewClicked'");
    target.tvLookup = finder.castView(view, R.id.tv_lookup, "field 'tvLookup'");
    unbinder.lookupView = view;
    // Fourth and last clickable view, matching the four view fields the unbinder declares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can return a subclass of the unbinder while bind stays
   * unchanged.
   */
  protected DetailsUnbinder<T> createUnbinder(T target) {
    return new DetailsUnbinder<>(target);
  }

  /**
   * Holds the target and the four clickable views; the view fields are package-visible so bind can
   * fill them directly.
   */
  protected static class DetailsUnbinder<T extends KaoLaDetailsActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View titleRightView;

    View hintView;

    View lookupView;

    protected DetailsUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Makes unbind one-shot: target is nulled after the first call, so a second call throws
      // instead of touching already-cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Runs before target is cleared because it needs the reference to null the activity's
      // fields.
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
        // Listeners are removed through the stored views rather than the target's fields, because
        // those fields are nulled in this same pass.
        titleBackView.setOnClickListener(null);
        target.imageTitleBack = null;
        target.textTitleCenter = null;
      titleRightView.setOnClickListener(null);
        target.textTitleRight = null;
        target.lv = null;
        target.linearEmpty = null;
        target.tvTotalAmt = null;
        target.tvDate = null;
        target.tvTitle = null;
        target.tvTotalProfit = null;
        target.tvTotalProfitAmt = null;
        target.tvTotalProfitOutAmt = null;
      hintView.setOnClickListener(null);
        target.llHint = null;
        target.llShareProfit = null;
        target.llMarkedWords = null;
      lookupView.setOnClickListener(null);
        target.tvLookup = null;
    }
  }
}
