/*
 * Wires the policy detail screen: bind finds fourteen views, the back button and thirteen text
 * views, and stores each on the activity. Only the back button gets a click listener, and it calls
 * the activity's onViewClicked. The returned ViewUnbinder therefore keeps just that one view, and
 * unbind removes its listener and nulls every bound field.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class PolicyDetailActivity$$ViewBinder<T extends PolicyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the id is absent, findRequiredView reports the failure with this description, which names
    // the field and the method it feeds.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.backView = view;
    // onViewClicked takes no view, so the tapped view is dropped. The debouncing listener absorbs
    // rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    // text_title_right is bound here only as a field and gets no click handler, unlike the search
    // screen, where the same id sends the result.
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    view = finder.findRequiredView(source, R.id.tv_agentname, "field 'tvAgentname'");
    target.tvAgentname = finder.castView(view, R.id.tv_agentname, "field 'tvAgentname'");
    view = finder.findRequiredView(source, R.id.tv_begin_date, "field 'tvBeginDate'");
    target.tvBeginDate = finder.castView(view, R.id.tv_begin_date, "field 'tvBeginDate'");
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate'");
    target.tvEndDate = finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
    view = finder.findRequiredView(source, R.id.tv_settlementMethod, "field 'tvSettlementMethod'");
    target.tvSettlementMethod = finder.castView(view, R.id.tv_settlementMethod, "field 'tvSettlementMethod'");
    view = finder.findRequiredView(source, R.id.tv_debitCardRate, "field 'tvDebitCardRate'");
    target.tvDebitCardRate = finder.castView(view, R.id.tv_debitCardRate, "field 'tvDebitCardRate'");
    view = finder.findRequiredView(source, R.id.tv_debitCardMax, "field 'tvDebitCardMax'");
    target.tvDebitCardMax = finder.castView(view, R.id.tv_debitCardMax, "field 'tvDebitCardMax'");
    view = finder.findRequiredView(source, R.id.tv_creditCardRate, "field 'tvCreditCardRate'");
    target.tvCreditCardRate = finder.castView(view, R.id.tv_creditCardRate, "field 'tvCreditCardRate'");
    view = finder.findRequiredView(source, R.id.tv_acquiringProportion, "field 'tvAcquiringProportion'");
    target.tvAcquiringProportion = finder.castView(view, R.id.tv_acquiringProportion, "field 'tvAcquiringProportion'");
    // textTikuai is a label whose text the activity picks from the settlement code.
    // tvDrawCounterFee, bound next, shows the matching amount.
    view = finder.findRequiredView(source, R.id.text_tikuai, "field 'textTikuai'");
    target.textTikuai = finder.castView(view, R.id.text_tikuai, "field 'textTikuai'");
    view = finder.findRequiredView(source, R.id.tv_drawCounterFee, "field 'tvDrawCounterFee'");
    target.tvDrawCounterFee = finder.castView(view, R.id.tv_drawCounterFee, "field 'tvDrawCounterFee'");
    view = finder.findRequiredView(source, R.id.tv_drawProportion, "field 'tvDrawProportion'");
    target.tvDrawProportion = finder.castView(view, R.id.tv_drawProportion, "field 'tvDrawProportion'");
    // None of the text views after the back button keeps a reference on the unbinder, because none
    // of them needs a listener removed.
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends PolicyDetailActivity> implements Unbinder {
    private T target;

    /**
     * This is the only view with a listener, so it is the only one kept here.
     */
    View backView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first release, so calling unbind again throws instead of
      // repeating the cleanup.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      // The listener is removed first, so the activity's onViewClicked is no longer reachable once
      // the fields are cleared.
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textTitleRight = null;
      target.tvAgentname = null;
      target.tvBeginDate = null;
      target.tvEndDate = null;
      target.tvSettlementMethod = null;
      target.tvDebitCardRate = null;
      target.tvDebitCardMax = null;
      target.tvCreditCardRate = null;
      target.tvAcquiringProportion = null;
      target.textTikuai = null;
      target.tvDrawCounterFee = null;
      target.tvDrawProportion = null;
    }
  }
}
