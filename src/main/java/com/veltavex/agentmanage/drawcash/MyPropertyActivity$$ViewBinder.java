/*
 * Connects MyPropertyActivity's view fields and click handling to an inflated layout, and later
 * undoes that connection. bind looks up each view by resource id in the source, casts it to the
 * field's declared type and stores it on the target. For views that take clicks, it also records
 * the view in the returned ViewUnbinder and installs a debounced listener that forwards to
 * target.onViewClicked. The ViewUnbinder owns those recorded views: unbind clears each installed
 * listener and nulls the target's fields, and it can run only once per bind.
 */
package com.veltavex.agentmanage.drawcash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

/**
 * The bound type T may be MyPropertyActivity or a subclass. Every field written below must exist
 * on that type and be reachable from this package, which is why the activity's view fields are not
 * private.
 */
public class MyPropertyActivity$$ViewBinder<T extends MyPropertyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as soon as it is found. createUnbinder is the point where a subclass can supply its own
    // unbinder.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception quoting this description when the id is not in the
    // source, so the layout must contain every id bound here. The description names both the field
    // and onViewClicked because this view gets a field and a listener.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    // castView fails, again quoting the description, when the found view is not of the field's
    // declared type (ImageButton for this field). A layout change that swaps a widget type
    // therefore breaks binding at this point.
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The view is kept in the unbinder as well as on the target. This lets unbindViews remove the
    // listener through this reference even after the target field has been nulled.
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous click is still being
    // handled in the same pass of the main thread. A fast double tap therefore does not run
    // onViewClicked twice or launch a screen twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Every listener in this method forwards the clicked view to the same onViewClicked, which
        // tells the views apart by getId. A new clickable id needs both a binding here and a case
        // there.
        target.onViewClicked(p0);
      }
    });
    // Display-only views like this one get a field but no listener and no unbinder entry. Nothing
    // has to be cleared for them beyond nulling the field.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvdate'");
    target.tvdate = finder.castView(view, R.id.tv_date, "field 'tvdate'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.textTitleRightView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // The activity passes toolbar to StatusBarUtils.fitToolbar right after ButterKnife.bind
    // returns, so this assignment must already have happened by then.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // In onViewClicked, clicks on ivShowCount flip showAmount, persist it, and re-mask or unmask
    // the balance.
    view = finder.findRequiredView(source, R.id.iv_show_count, "field 'ivShowCount' and method 'onViewClicked'");
    target.ivShowCount = finder.castView(view, R.id.iv_show_count, "field 'ivShowCount'");
    unbinder.ivShowCountView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show_count, "field 'tvShowCount'");
    target.tvShowCount = finder.castView(view, R.id.tv_show_count, "field 'tvShowCount'");
    // In onViewClicked, clicks on btnDrawCash launch DrawCashActivity with the credentials, reject
    // and upgradeReject objects the activity received.
    view = finder.findRequiredView(source, R.id.btn_draw_cash, "field 'btnDrawCash' and method 'onViewClicked'");
    target.btnDrawCash = finder.castView(view, R.id.btn_draw_cash, "field 'btnDrawCash'");
    unbinder.btnDrawCashView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // In onViewClicked, clicks on lldate open the month picker or the day picker, depending on
    // isMonthMode.
    view = finder.findRequiredView(source, R.id.ll_date, "field 'lldate' and method 'onViewClicked'");
    target.lldate = finder.castView(view, R.id.ll_date, "field 'lldate'");
    unbinder.lldateView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_spending_details, "field 'llspendingdetails'");
    target.llspendingdetails = finder.castView(view, R.id.ll_spending_details, "field 'llspendingdetails'");
    view = finder.findRequiredView(source, R.id.tv_frozen_capital, "field 'tvFrozenCapital'");
    target.tvFrozenCapital = finder.castView(view, R.id.tv_frozen_capital, "field 'tvFrozenCapital'");
    // The activity sets the visibility of lookResult from the account nature and accountType.
    // Clicks on it open InvoiceRecordActivity.
    view = finder.findRequiredView(source, R.id.look_result, "field 'lookResult' and method 'onViewClicked'");
    target.lookResult = finder.castView(view, R.id.look_result, "field 'lookResult'");
    unbinder.lookResultView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Clicks on tv_month and tv_day switch between month and day mode. Each switch resets the
    // shown date and re-requests the figures.
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvmonth' and method 'onViewClicked'");
    target.tvmonth = finder.castView(view, R.id.tv_month, "field 'tvmonth'");
    unbinder.tvmonthView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvday' and method 'onViewClicked'");
    target.tvday = finder.castView(view, R.id.tv_day, "field 'tvday'");
    unbinder.tvdayView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // tvincome and tvIncome are different ids and fields: the activity writes a caption into the
    // first and the signed income figure into the second. textspending and textSpending below
    // follow the same split, so letter case matters when editing these lines.
    view = finder.findRequiredView(source, R.id.tvincome, "field 'tvincome'");
    target.tvincome = finder.castView(view, R.id.tvincome, "field 'tvincome'");
    view = finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome'");
    target.tvIncome = finder.castView(view, R.id.tv_income, "field 'tvIncome'");
    view = finder.findRequiredView(source, R.id.textspending, "field 'textspending'");
    target.textspending = finder.castView(view, R.id.textspending, "field 'textspending'");
    view = finder.findRequiredView(source, R.id.text_spending, "field 'textSpending'");
    target.textSpending = finder.castView(view, R.id.text_spending, "field 'textSpending'");
    // From here, each income category repeats one pattern: an amount text, a progress bar, a
    // percentage text and, for most categories, a clickable row. The activity fills each group by
    // type code from the server reply.
    view = finder.findRequiredView(source, R.id.lkl_income, "field 'lklIncome'");
    target.lklIncome = finder.castView(view, R.id.lkl_income, "field 'lklIncome'");
    view = finder.findRequiredView(source, R.id.klk_progressbar, "field 'klkProgressbar'");
    target.klkProgressbar = finder.castView(view, R.id.klk_progressbar, "field 'klkProgressbar'");
    view = finder.findRequiredView(source, R.id.tv_lkl_percentage, "field 'tvLklPercentage'");
    target.tvLklPercentage = finder.castView(view, R.id.tv_lkl_percentage, "field 'tvLklPercentage'");
    // Clicks on each category row open a detail screen carrying the category's type code and the
    // current date settings.
    view = finder.findRequiredView(source, R.id.ll_lkl_pos, "field 'llLklPos' and method 'onViewClicked'");
    target.llLklPos = finder.castView(view, R.id.ll_lkl_pos, "field 'llLklPos'");
    unbinder.llLklPosView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hf_income, "field 'hfIncome'");
    target.hfIncome = finder.castView(view, R.id.hf_income, "field 'hfIncome'");
    view = finder.findRequiredView(source, R.id.hf_progressbar, "field 'hfProgressbar'");
    target.hfProgressbar = finder.castView(view, R.id.hf_progressbar, "field 'hfProgressbar'");
    view = finder.findRequiredView(source, R.id.tv_hf_percentage, "field 'tvHfPercentage'");
    target.tvHfPercentage = finder.castView(view, R.id.tv_hf_percentage, "field 'tvHfPercentage'");
    view = finder.findRequiredView(source, R.id.ll_hf, "field 'llHf' and method 'onViewClicked'");
    target.llHf = finder.castView(view, R.id.ll_hf, "field 'llHf'");
    unbinder.llHfView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.koala_income, "field 'koalaIncome'");
    target.koalaIncome = finder.castView(view, R.id.koala_income, "field 'koalaIncome'");
    view = finder.findRequiredView(source, R.id.koala_progressbar, "field 'koalaProgressbar'");
    target.koalaProgressbar = finder.castView(view, R.id.koala_progressbar, "field 'koalaProgressbar'");
    view = finder.findRequiredView(source, R.id.tv_koala_percentage, "field 'tvKoalaPercentage'");
    target.tvKoalaPercentage = finder.castView(view, R.id.tv_koala_percentage, "field 'tvKoalaPercentage'");
    view = finder.findRequiredView(source, R.id.ll_koala, "field 'llKoala' and method 'onViewClicked'");
    target.llKoala = finder.castView(view, R.id.ll_koala, "field 'llKoala'");
    unbinder.llKoalaView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xjs_income, "field 'xjsIncome'");
    target.xjsIncome = finder.castView(view, R.id.xjs_income, "field 'xjsIncome'");
    view = finder.findRequiredView(source, R.id.xjs_progressbar, "field 'xjsProgressbar'");
    target.xjsProgressbar = finder.castView(view, R.id.xjs_progressbar, "field 'xjsProgressbar'");
    view = finder.findRequiredView(source, R.id.tv_xjs_percentage, "field 'tvXjsPercentage'");
    target.tvXjsPercentage = finder.castView(view, R.id.tv_xjs_percentage, "field 'tvXjsPercentage'");
    view = finder.findRequiredView(source, R.id.ll_xjs, "field 'llXjs' and method 'onViewClicked'");
    target.llXjs = finder.castView(view, R.id.ll_xjs, "field 'llXjs'");
    unbinder.llXjsView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bk_income, "field 'bkIncome'");
    target.bkIncome = finder.castView(view, R.id.bk_income, "field 'bkIncome'");
    view = finder.findRequiredView(source, R.id.bk_progressbar, "field 'bkProgressbar'");
    target.bkProgressbar = finder.castView(view, R.id.bk_progressbar, "field 'bkProgressbar'");
    view = finder.findRequiredView(source, R.id.tv_bk_percentage, "field 'tvBkPercentage'");
    target.tvBkPercentage = finder.castView(view, R.id.tv_bk_percentage, "field 'tvBkPercentage'");
    view = finder.findRequiredView(source, R.id.ll_bk, "field 'llBk' and method 'onViewClicked'");
    target.llBk = finder.castView(view, R.id.ll_bk, "field 'llBk'");
    unbinder.llBkView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jlsr_income, "field 'jlsrIncome'");
    target.jlsrIncome = finder.castView(view, R.id.jlsr_income, "field 'jlsrIncome'");
    view = finder.findRequiredView(source, R.id.jlsr_progressbar, "field 'jlsrProgressbar'");
    target.jlsrProgressbar = finder.castView(view, R.id.jlsr_progressbar, "field 'jlsrProgressbar'");
    view = finder.findRequiredView(source, R.id.tv_jlsr_percentage, "field 'tvJlsrPercentage'");
    target.tvJlsrPercentage = finder.castView(view, R.id.tv_jlsr_percentage, "field 'tvJlsrPercentage'");
    view = finder.findRequiredView(source, R.id.ll_jlsr, "field 'llJlsr' and method 'onViewClicked'");
    target.llJlsr = finder.castView(view, R.id.ll_jlsr, "field 'llJlsr'");
    unbinder.llJlsrView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The three disburse texts show spending amounts only, with no bar or percentage. The rows
    // bound just below launch the matching spending screens.
    view = finder.findRequiredView(source, R.id.tx_disburse, "field 'txDisburse'");
    target.txDisburse = finder.castView(view, R.id.tx_disburse, "field 'txDisburse'");
    view = finder.findRequiredView(source, R.id.kk_disburse, "field 'kkDisburse'");
    target.kkDisburse = finder.castView(view, R.id.kk_disburse, "field 'kkDisburse'");
    view = finder.findRequiredView(source, R.id.jl_disburse, "field 'jlDisburse'");
    target.jlDisburse = finder.castView(view, R.id.jl_disburse, "field 'jlDisburse'");
    view = finder.findRequiredView(source, R.id.rl_tx, "field 'rlTx' and method 'onViewClicked'");
    target.rlTx = finder.castView(view, R.id.rl_tx, "field 'rlTx'");
    unbinder.rlTxView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_deductions, "field 'rlDeductions' and method 'onViewClicked'");
    target.rlDeductions = finder.castView(view, R.id.rl_deductions, "field 'rlDeductions'");
    unbinder.rlDeductionsView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_award, "field 'rlAward' and method 'onViewClicked'");
    target.rlAward = finder.castView(view, R.id.rl_award, "field 'rlAward'");
    unbinder.rlAwardView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // linearNotify is shown only under conditions on the month income sum. Clicks on it branch on
    // the authentication and company status held in credentials.
    view = finder.findRequiredView(source, R.id.linear_notify, "field 'linearNotify' and method 'onViewClicked'");
    target.linearNotify = finder.castView(view, R.id.linear_notify, "field 'linearNotify'");
    unbinder.linearNotifyView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_agentid, "field 'tvAgentid'");
    target.tvAgentid = finder.castView(view, R.id.tv_agentid, "field 'tvAgentid'");
    // llText is shown, and vView hidden, when the day income sum exceeds 700; otherwise the
    // activity does the reverse.
    view = finder.findRequiredView(source, R.id.ll_text, "field 'llText'");
    target.llText = finder.castView(view, R.id.ll_text, "field 'llText'");
    view = finder.findRequiredView(source, R.id.jh_income, "field 'jhIncome'");
    target.jhIncome = finder.castView(view, R.id.jh_income, "field 'jhIncome'");
    view = finder.findRequiredView(source, R.id.jh_progressbar, "field 'jhProgressbar'");
    target.jhProgressbar = finder.castView(view, R.id.jh_progressbar, "field 'jhProgressbar'");
    view = finder.findRequiredView(source, R.id.tv_jh_percentage, "field 'tvJhPercentage'");
    target.tvJhPercentage = finder.castView(view, R.id.tv_jh_percentage, "field 'tvJhPercentage'");
    view = finder.findRequiredView(source, R.id.bzj_income, "field 'bzjIncome'");
    target.bzjIncome = finder.castView(view, R.id.bzj_income, "field 'bzjIncome'");
    view = finder.findRequiredView(source, R.id.bzj_progressbar, "field 'bzjProgressbar'");
    target.bzjProgressbar = finder.castView(view, R.id.bzj_progressbar, "field 'bzjProgressbar'");
    view = finder.findRequiredView(source, R.id.tv_bzj_percentage, "field 'tvBzjPercentage'");
    target.tvBzjPercentage = finder.castView(view, R.id.tv_bzj_percentage, "field 'tvBzjPercentage'");
    // The activity shows llBzj only when the stored agent grade flag is "0". llHf and llHfMax
    // below are shown or hidden together by one stored flag.
    view = finder.findRequiredView(source, R.id.ll_bzj, "field 'llBzj' and method 'onViewClicked'");
    target.llBzj = finder.castView(view, R.id.ll_bzj, "field 'llBzj'");
    unbinder.llBzjView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_hf_max, "field 'llHfMax' and method 'onViewClicked'");
    target.llHfMax = finder.castView(view, R.id.ll_hf_max, "field 'llHfMax'");
    unbinder.llHfMaxView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // vView is declared as a plain View, so the found view is stored as it is, with no cast.
    view = finder.findRequiredView(source, R.id.v_view, "field 'vView'");
    target.vView = view;
    view = finder.findRequiredView(source, R.id.hf_max_income, "field 'hfMaxIncome'");
    target.hfMaxIncome = finder.castView(view, R.id.hf_max_income, "field 'hfMaxIncome'");
    view = finder.findRequiredView(source, R.id.hf_max_progressbar, "field 'hfMaxProgressbar'");
    target.hfMaxProgressbar = finder.castView(view, R.id.hf_max_progressbar, "field 'hfMaxProgressbar'");
    view = finder.findRequiredView(source, R.id.tv_hf_max_percentage, "field 'tvHfMaxPercentage'");
    target.tvHfMaxPercentage = finder.castView(view, R.id.tv_hf_max_percentage, "field 'tvHfMaxPercentage'");
    // text_explain and ll_jh have no field on the activity. The view is kept only in the unbinder,
    // so that its listener can be removed later.
    view = finder.findRequiredView(source, R.id.text_explain, "method 'onViewClicked'");
    unbinder.textExplainView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jh, "method 'onViewClicked'");
    unbinder.llJhView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The unbinder is handed back to the caller of ButterKnife.bind. Its unbind is what detaches
    // the listeners and releases the views held on the target.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return an unbinder subclass that clears extra
   * bindings in its own unbindViews.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the bound target and each view that received a listener. The target reference doubles as
   * the flag for whether the bindings are still live.
   */
  protected static class ViewUnbinder<T extends MyPropertyActivity> implements Unbinder {
    /**
     * Becomes null once unbind completes; a null value here means the bindings were already
     * cleared.
     */
    private T boundTarget;

    /**
     * There is one reference per view that received a click listener in bind, in the same order as
     * there. This includes textExplainView and llJhView, which have no matching target field.
     */
    View imageTitleBackView;
    View textTitleRightView;
    View ivShowCountView;
    View btnDrawCashView;
    View lldateView;
    View lookResultView;
    View tvmonthView;
    View tvdayView;
    View llLklPosView;
    View llHfView;
    View llKoalaView;
    View llXjsView;
    View llBkView;
    View llJlsrView;
    View rlTxView;
    View rlDeductionsView;
    View rlAwardView;
    View linearNotifyView;
    View llBzjView;
    View llHfMaxView;
    View textExplainView;
    View llJhView;

    protected ViewUnbinder(T target) {
      this.boundTarget = target;
    }

    /**
     * Final, so the single-use check cannot be bypassed. Subclasses can extend unbindViews
     * instead.
     */
    @Override
    public final void unbind() {
      T target = boundTarget;
      // A second unbind, or an unbind after a failed first one that got past this point, throws
      // IllegalStateException rather than silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // The target is dropped only after unbindViews returns. If clearing throws partway through,
      // the target stays set.
      boundTarget = null;
    }

    /**
     * This method must stay in step with bind: each listener installed there is removed here
     * through the stored view, and each field assigned there is nulled. A binding added to bind
     * but not here keeps its listener, and the activity reference it captures, after unbind.
     */
    protected void unbindViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.tvdate = null;
      textTitleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      target.toolbar = null;
      ivShowCountView.setOnClickListener(null);
      target.ivShowCount = null;
      target.tvShowCount = null;
      btnDrawCashView.setOnClickListener(null);
      target.btnDrawCash = null;
      lldateView.setOnClickListener(null);
      target.lldate = null;
      target.llspendingdetails = null;
      target.tvFrozenCapital = null;
      lookResultView.setOnClickListener(null);
      target.lookResult = null;
      tvmonthView.setOnClickListener(null);
      target.tvmonth = null;
      tvdayView.setOnClickListener(null);
      target.tvday = null;
      target.tvincome = null;
      target.tvIncome = null;
      target.textspending = null;
      target.textSpending = null;
      target.lklIncome = null;
      target.klkProgressbar = null;
      target.tvLklPercentage = null;
      llLklPosView.setOnClickListener(null);
      target.llLklPos = null;
      target.hfIncome = null;
      target.hfProgressbar = null;
      target.tvHfPercentage = null;
      llHfView.setOnClickListener(null);
      target.llHf = null;
      target.koalaIncome = null;
      target.koalaProgressbar = null;
      target.tvKoalaPercentage = null;
      llKoalaView.setOnClickListener(null);
      target.llKoala = null;
      target.xjsIncome = null;
      target.xjsProgressbar = null;
      target.tvXjsPercentage = null;
      llXjsView.setOnClickListener(null);
      target.llXjs = null;
      target.bkIncome = null;
      target.bkProgressbar = null;
      target.tvBkPercentage = null;
      llBkView.setOnClickListener(null);
      target.llBk = null;
      target.jlsrIncome = null;
      target.jlsrProgressbar = null;
      target.tvJlsrPercentage = null;
      llJlsrView.setOnClickListener(null);
      target.llJlsr = null;
      target.txDisburse = null;
      target.kkDisburse = null;
      target.jlDisburse = null;
      rlTxView.setOnClickListener(null);
      target.rlTx = null;
      rlDeductionsView.setOnClickListener(null);
      target.rlDeductions = null;
      rlAwardView.setOnClickListener(null);
      target.rlAward = null;
      linearNotifyView.setOnClickListener(null);
      target.linearNotify = null;
      target.tvMoney = null;
      target.tvAgentid = null;
      target.llText = null;
      target.jhIncome = null;
      target.jhProgressbar = null;
      target.tvJhPercentage = null;
      target.bzjIncome = null;
      target.bzjProgressbar = null;
      target.tvBzjPercentage = null;
      llBzjView.setOnClickListener(null);
      target.llBzj = null;
      llHfMaxView.setOnClickListener(null);
      target.llHfMax = null;
      // vView had no listener, so only its field is cleared.
      target.vView = null;
      target.hfMaxIncome = null;
      target.hfMaxProgressbar = null;
      target.tvHfMaxPercentage = null;
      // These two views got a listener but no field in bind, so removing the listener is the only
      // cleanup they need.
      textExplainView.setOnClickListener(null);
      llJhView.setOnClickListener(null);
    }
  }
}
