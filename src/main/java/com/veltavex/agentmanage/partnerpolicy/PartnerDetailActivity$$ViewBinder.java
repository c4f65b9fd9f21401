/*
 * Connects the partner policy detail screen's fields to the views in its inflated layout, and
 * later disconnects them. bind looks up each required id in the source, casts the view to its
 * field's type and stores it on the activity. The back image and the disable button also get a
 * debouncing click listener that forwards to onViewClicked. The returned unbinder keeps those two
 * views so that unbind can remove their listeners and then null every field it set. Calling unbind
 * a second time throws.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class PartnerDetailActivity$$ViewBinder<T extends PartnerDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // that view is bound.
    PartnerDetailViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with this description when the id is not in the source, so a layout
    // that lacks any of these ids fails here at bind time.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The view is kept on the unbinder because unbindViews needs it to remove the listener after
    // the activity's own field has been nulled.
    unbinder.titleBackView = view;
    // The debouncing listener drops rapid repeat taps, and the activity's onViewClicked tells the
    // two clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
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
    view = finder.findRequiredView(source, R.id.text_tikuai, "field 'textTikuai'");
    target.textTikuai = finder.castView(view, R.id.text_tikuai, "field 'textTikuai'");
    view = finder.findRequiredView(source, R.id.tv_drawCounterFee, "field 'tvDrawCounterFee'");
    target.tvDrawCounterFee = finder.castView(view, R.id.tv_drawCounterFee, "field 'tvDrawCounterFee'");
    view = finder.findRequiredView(source, R.id.tv_drawProportion, "field 'tvDrawProportion'");
    target.tvDrawProportion = finder.castView(view, R.id.tv_drawProportion, "field 'tvDrawProportion'");
    view = finder.findRequiredView(source, R.id.btn_disable, "field 'btnDisable' and method 'onViewClicked'");
    target.btnDisable = finder.castView(view, R.id.btn_disable, "field 'btnDisable'");
    unbinder.disableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_codeFee, "field 'llCodeFee'");
    target.llCodeFee = finder.castView(view, R.id.ll_codeFee, "field 'llCodeFee'");
    view = finder.findRequiredView(source, R.id.ll_debitCardRate, "field 'llDebitCardRate'");
    target.llDebitCardRate = finder.castView(view, R.id.ll_debitCardRate, "field 'llDebitCardRate'");
    view = finder.findRequiredView(source, R.id.ll_debitCardMax, "field 'llDebitCardMax'");
    target.llDebitCardMax = finder.castView(view, R.id.ll_debitCardMax, "field 'llDebitCardMax'");
    view = finder.findRequiredView(source, R.id.ll_creditCardRate, "field 'llCreditCardRate'");
    target.llCreditCardRate = finder.castView(view, R.id.ll_creditCardRate, "field 'llCreditCardRate'");
    // No castView is needed here because the target field is a plain View; lineX below is handled
    // the same way.
    view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.vLine = view;
    view = finder.findRequiredView(source, R.id.tv_codeFee, "field 'tvCodeFee'");
    target.tvCodeFee = finder.castView(view, R.id.tv_codeFee, "field 'tvCodeFee'");
    view = finder.findRequiredView(source, R.id.line_x, "field 'lineX'");
    target.lineX = view;
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
    // The returned unbinder is the only handle that can clear these bindings, so the caller has to
    // keep it if it wants to unbind.
    return unbinder;
  }

  /**
   * Protected factory, so a subclass can return its own unbinder that still receives the target.
   */
  protected PartnerDetailViewUnbinder<T> createUnbinder(T target) {
    return new PartnerDetailViewUnbinder<>(target);
  }

  /**
   * Holds the bound activity and the two views that have click listeners. A null boundTarget marks
   * the bindings as already cleared.
   */
  protected static class PartnerDetailViewUnbinder<T extends PartnerDetailActivity> implements Unbinder {
    private T boundTarget;

    View titleBackView;

    View disableView;

    protected PartnerDetailViewUnbinder(T target) {
      this.boundTarget = target;
    }

    @Override
    public final void unbind() {
      T target = boundTarget;
      // A second unbind finds boundTarget null and throws instead of touching fields that are
      // already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      // Clearing the target after unbindViews is what makes any later call hit the check above.
      boundTarget = null;
    }

    /**
     * Each listener is removed before its field is nulled. Only the back image and the disable
     * button received listeners in bind, so only they are reset.
     */
    protected void unbindViews(T target) {
      titleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textTitleRight = null;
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
      disableView.setOnClickListener(null);
      target.btnDisable = null;
      target.llCodeFee = null;
      target.llDebitCardRate = null;
      target.llDebitCardMax = null;
      target.llCreditCardRate = null;
      target.vLine = null;
      target.tvCodeFee = null;
      target.lineX = null;
      target.llLayout = null;
    }
  }
}
