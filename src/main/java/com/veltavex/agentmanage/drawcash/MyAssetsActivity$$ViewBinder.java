/*
 * Connects each view of the assets screen's layout to a field of MyAssetsActivity and sends every
 * tap to that activity's single onViewClicked handler. bind looks up each id in the source, casts
 * the view to the field's declared type and assigns it. For clickable views it also records the
 * view in a ViewUnbinder and attaches a listener. The returned ViewUnbinder reverses the work
 * later: it detaches those listeners through its own view references and nulls every target field.
 * bind must run after the layout is inflated, because a lookup of an id that the layout lacks
 * fails.
 */
package com.veltavex.agentmanage.drawcash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class MyAssetsActivity$$ViewBinder<T extends com.veltavex.agentmanage.drawcash.MyAssetsActivity> implements ViewBinder<T> {
  /**
   * Runs once per activity from ButterKnife.bind(this), which MyAssetsActivity calls right after
   * setContentView. The source is the activity itself, so lookups search its content view. Binding
   * stops at the first failure: the first id that cannot be found or cast throws, fields bound
   * before it stay set, later ones stay null, and no unbinder is returned.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be recorded in it as soon as it is
    // found; createUnbinder is the overridable hook that supplies it.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup, and only its current value matters at each step, so a
    // new binding must assign it before using it.
    View view;
    // The description string is used only in the error raised when R.id.image_title_back is
    // absent. It names both the field and the click handler that depend on the view.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    // castView converts to the declared field type, ImageButton here. It fails with a similarly
    // descriptive error if the layout holds a different view class under this id.
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept in the unbinder instead of being read back from target.imageTitleBack, because
    // unbindViews nulls the target fields and needs its own handle to remove the listener.
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before the current one has been processed,
    // so a fast double tap does not start the same screen twice. Every clickable view routes to
    // the single onViewClicked, which dispatches by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // For this view the handler posts "1" on the default EventBus and then finishes the
        // activity.
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding, like this title text, are only assigned. They are never
    // stored in the unbinder, so unbindViews just nulls their fields.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    // tvdate holds the selected day or month as text. MyAssetsActivity reads it back for every
    // account request and every bundle it builds, so this view effectively carries the screen's
    // date selection.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvdate'");
    target.tvdate = finder.castView(view, R.id.tv_date, "field 'tvdate'");
    // The right title text opens PropertyAmountActivity when clicked, although initData hides it
    // whenever credentials came with the intent.
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.textTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolbar is passed to StatusBarUtils.fitToolbar in onCreate straight after binding, so it has
    // to be assigned before initData runs.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_show_count, "field 'ivShowCount'");
    target.ivShowCount = finder.castView(view, R.id.iv_show_count, "field 'ivShowCount'");
    // tvShowCount receives returnProfit from each successful account response; ivShowCount is only
    // bound here.
    view = finder.findRequiredView(source, R.id.tv_show_count, "field 'tvShowCount'");
    target.tvShowCount = finder.castView(view, R.id.tv_show_count, "field 'tvShowCount'");
    // tvexpend and textSpending are both filled with the same payoutAmt value from the account
    // response.
    view = finder.findRequiredView(source, R.id.tv_expend, "field 'tvexpend'");
    target.tvexpend = finder.castView(view, R.id.tv_expend, "field 'tvexpend'");
    // The draw-cash button opens DrawCashActivity and forwards the credentials, reject and
    // upgradeReject objects this screen received.
    view = finder.findRequiredView(source, R.id.btn_draw_cash, "field 'btnDrawCash' and method 'onViewClicked'");
    target.btnDrawCash = finder.castView(view, R.id.btn_draw_cash, "field 'btnDrawCash'");
    unbinder.btnDrawCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The date row opens the month picker when monthMode is set and the day picker otherwise. The
    // picked value is written into tvdate before a new request is sent.
    view = finder.findRequiredView(source, R.id.ll_date, "field 'lldate' and method 'onViewClicked'");
    target.lldate = finder.castView(view, R.id.ll_date, "field 'lldate'");
    unbinder.lldateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llspendingdetails gets no listener, so taps on it never reach onViewClicked.
    view = finder.findRequiredView(source, R.id.ll_spending_details, "field 'llspendingdetails'");
    target.llspendingdetails = finder.castView(view, R.id.ll_spending_details, "field 'llspendingdetails'");
    // These two texts are set after the response's detail loop, from frozenAmount and
    // monthBalance, each with a label and a unit suffix.
    view = finder.findRequiredView(source, R.id.tv_frozen_capital, "field 'tvFrozenCapital'");
    target.tvFrozenCapital = finder.castView(view, R.id.tv_frozen_capital, "field 'tvFrozenCapital'");
    view = finder.findRequiredView(source, R.id.tv_wait_capital, "field 'tv_wait_capital'");
    target.tv_wait_capital = finder.castView(view, R.id.tv_wait_capital, "field 'tv_wait_capital'");
    // lookResult opens InvoiceRecordActivity. initData shows it only when the account nature is
    // not "对私" and authStatus is not "0".
    view = finder.findRequiredView(source, R.id.look_result, "field 'lookResult' and method 'onViewClicked'");
    target.lookResult = finder.castView(view, R.id.look_result, "field 'lookResult'");
    unbinder.lookResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_month and tv_day switch the query between month and day mode. Each one clears billType,
    // recolours both tabs, resets tvdate to the current period in the matching format and requests
    // again.
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvmonth' and method 'onViewClicked'");
    target.tvmonth = finder.castView(view, R.id.tv_month, "field 'tvmonth'");
    unbinder.tvmonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvday' and method 'onViewClicked'");
    target.tvday = finder.castView(view, R.id.tv_day, "field 'tvday'");
    unbinder.tvdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvIncome shows incomeAmt from the account response.
    view = finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome'");
    target.tvIncome = finder.castView(view, R.id.tv_income, "field 'tvIncome'");
    view = finder.findRequiredView(source, R.id.text_spending, "field 'textSpending'");
    target.textSpending = finder.castView(view, R.id.text_spending, "field 'textSpending'");
    // Each income row is a pair: an amount text filled when a list entry's tradeType matches, and
    // a container whose visibility follows that entry's isShow. For hf_income and ll_hf the
    // tradeType is "1".
    view = finder.findRequiredView(source, R.id.hf_income, "field 'hfIncome'");
    target.hfIncome = finder.castView(view, R.id.hf_income, "field 'hfIncome'");
    // Clicking ll_hf opens MyAssetsDetailsActivity with mactype "1", the same code that fills this
    // row from the response.
    view = finder.findRequiredView(source, R.id.ll_hf, "field 'llHf' and method 'onViewClicked'");
    target.llHf = finder.castView(view, R.id.ll_hf, "field 'llHf'");
    unbinder.llHfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The koala pair matches tradeType "12", and a click on ll_koala passes mactype "12".
    view = finder.findRequiredView(source, R.id.koala_income, "field 'koalaIncome'");
    target.koalaIncome = finder.castView(view, R.id.koala_income, "field 'koalaIncome'");
    view = finder.findRequiredView(source, R.id.ll_koala, "field 'llKoala' and method 'onViewClicked'");
    target.llKoala = finder.castView(view, R.id.ll_koala, "field 'llKoala'");
    unbinder.llKoalaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The xjs pair matches tradeType "KDCS"; a click opens IncomePayListActivity with billType
    // "KDCS".
    view = finder.findRequiredView(source, R.id.xjs_income, "field 'xjsIncome'");
    target.xjsIncome = finder.castView(view, R.id.xjs_income, "field 'xjsIncome'");
    view = finder.findRequiredView(source, R.id.ll_xjs, "field 'llXjs' and method 'onViewClicked'");
    target.llXjs = finder.castView(view, R.id.ll_xjs, "field 'llXjs'");
    unbinder.llXjsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bk pair matches tradeType "BK", and a click on ll_bk opens IncomePayListActivity with
    // billType "BK".
    view = finder.findRequiredView(source, R.id.bk_income, "field 'bkIncome'");
    target.bkIncome = finder.castView(view, R.id.bk_income, "field 'bkIncome'");
    view = finder.findRequiredView(source, R.id.ll_bk, "field 'llBk' and method 'onViewClicked'");
    target.llBk = finder.castView(view, R.id.ll_bk, "field 'llBk'");
    unbinder.llBkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The jlsr pair matches tradeType "JLJE", and a click on ll_jlsr passes the same code as
    // billType.
    view = finder.findRequiredView(source, R.id.jlsr_income, "field 'jlsrIncome'");
    target.jlsrIncome = finder.castView(view, R.id.jlsr_income, "field 'jlsrIncome'");
    view = finder.findRequiredView(source, R.id.ll_jlsr, "field 'llJlsr' and method 'onViewClicked'");
    target.llJlsr = finder.castView(view, R.id.ll_jlsr, "field 'llJlsr'");
    unbinder.llJlsrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each rl_ row from here through rl_dq opens MyAssetsDetailsActivity with its own mactype,
    // equal to the tradeType that fills it. rl_superskb uses "11".
    view = finder.findRequiredView(source, R.id.rl_superskb, "field 'rl_superskb' and method 'onViewClicked'");
    target.rl_superskb = finder.castView(view, R.id.rl_superskb, "field 'rl_superskb'");
    unbinder.rlSuperskbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_sqbh uses code "10" for both its response tradeType and its mactype.
    view = finder.findRequiredView(source, R.id.rl_sqbh, "field 'rl_sqbh' and method 'onViewClicked'");
    target.rl_sqbh = finder.castView(view, R.id.rl_sqbh, "field 'rl_sqbh'");
    unbinder.rlSqbhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_skb_19 uses code "13".
    view = finder.findRequiredView(source, R.id.rl_skb_19, "field 'rl_skb_19' and method 'onViewClicked'");
    target.rl_skb_19 = finder.castView(view, R.id.rl_skb_19, "field 'rl_skb_19'");
    unbinder.rlSkb19View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_skb_qm90 uses code "14".
    view = finder.findRequiredView(source, R.id.rl_skb_qm90, "field 'rl_skb_qm90' and method 'onViewClicked'");
    target.rl_skb_qm90 = finder.castView(view, R.id.rl_skb_qm90, "field 'rl_skb_qm90'");
    unbinder.rlSkbQm90View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_zn_pos uses code "9".
    view = finder.findRequiredView(source, R.id.rl_zn_pos, "field 'rl_zn_pos' and method 'onViewClicked'");
    target.rl_zn_pos = finder.castView(view, R.id.rl_zn_pos, "field 'rl_zn_pos'");
    unbinder.rlZnPosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_ct_pos uses code "2".
    view = finder.findRequiredView(source, R.id.rl_ct_pos, "field 'rl_ct_pos' and method 'onViewClicked'");
    target.rl_ct_pos = finder.castView(view, R.id.rl_ct_pos, "field 'rl_ct_pos'");
    unbinder.rlCtPosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_skb uses code "8".
    view = finder.findRequiredView(source, R.id.rl_skb, "field 'rl_skb' and method 'onViewClicked'");
    target.rl_skb = finder.castView(view, R.id.rl_skb, "field 'rl_skb'");
    unbinder.rlSkbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_ctpos_hdb uses code "15".
    view = finder.findRequiredView(source, R.id.rl_ctpos_hdb, "field 'rl_ctpos_hdb' and method 'onViewClicked'");
    target.rl_ctpos_hdb = finder.castView(view, R.id.rl_ctpos_hdb, "field 'rl_ctpos_hdb'");
    unbinder.rlCtposHdbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_dq uses code "16".
    view = finder.findRequiredView(source, R.id.rl_dq, "field 'rl_dq' and method 'onViewClicked'");
    target.rl_dq = finder.castView(view, R.id.rl_dq, "field 'rl_dq'");
    unbinder.rlDqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three texts receive the amounts for tradeTypes "TX", "KK" and "JLZC" respectively. The
    // tx and kk texts are also read back and passed on as amountPaid when their rows are clicked.
    view = finder.findRequiredView(source, R.id.tx_disburse, "field 'txDisburse'");
    target.txDisburse = finder.castView(view, R.id.tx_disburse, "field 'txDisburse'");
    view = finder.findRequiredView(source, R.id.kk_disburse, "field 'kkDisburse'");
    target.kkDisburse = finder.castView(view, R.id.kk_disburse, "field 'kkDisburse'");
    view = finder.findRequiredView(source, R.id.jl_disburse, "field 'jlDisburse'");
    target.jlDisburse = finder.castView(view, R.id.jl_disburse, "field 'jlDisburse'");
    // rl_tx opens CashSpendingActivity with the shown date, dateType and the text currently in
    // txDisburse.
    view = finder.findRequiredView(source, R.id.rl_tx, "field 'rlTx' and method 'onViewClicked'");
    target.rlTx = finder.castView(view, R.id.rl_tx, "field 'rlTx'");
    unbinder.rlTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_deductions opens DeductionsSpendingActivity the same way, taking its amount from
    // kkDisburse.
    view = finder.findRequiredView(source, R.id.rl_deductions, "field 'rlDeductions' and method 'onViewClicked'");
    target.rlDeductions = finder.castView(view, R.id.rl_deductions, "field 'rlDeductions'");
    unbinder.rlDeductionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_award opens TodayIncomeActivity with billtype "JLJE" and cateFlag.
    view = finder.findRequiredView(source, R.id.rl_award, "field 'rlAward' and method 'onViewClicked'");
    target.rlAward = finder.castView(view, R.id.rl_award, "field 'rlAward'");
    unbinder.rlAwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // linearNotify is the account-upgrade notice. Its click branches on the credentials' realAuth,
    // companyStatus and switchType.
    view = finder.findRequiredView(source, R.id.linear_notify, "field 'linearNotify' and method 'onViewClicked'");
    target.linearNotify = finder.castView(view, R.id.linear_notify, "field 'linearNotify'");
    unbinder.linearNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvMoney, tvAgentid and llText form the back-payment notice, which initData shows only when
    // the daily sum is above 700.
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_agentid, "field 'tvAgentid'");
    target.tvAgentid = finder.castView(view, R.id.tv_agentid, "field 'tvAgentid'");
    view = finder.findRequiredView(source, R.id.ll_text, "field 'llText'");
    target.llText = finder.castView(view, R.id.ll_text, "field 'llText'");
    // ll_hf_max pairs with hf_max_income and hf_max_transcationAmt, matched by tradeType "3", and
    // its click passes mactype "3".
    view = finder.findRequiredView(source, R.id.ll_hf_max, "field 'llHfMax' and method 'onViewClicked'");
    target.llHfMax = finder.castView(view, R.id.ll_hf_max, "field 'llHfMax'");
    unbinder.llHfMaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vView is declared as a plain View, so it is assigned without castView; initData toggles it
    // opposite to llText.
    view = finder.findRequiredView(source, R.id.v_view, "field 'vView'");
    target.vView = view;
    view = finder.findRequiredView(source, R.id.hf_max_income, "field 'hfMaxIncome'");
    target.hfMaxIncome = finder.castView(view, R.id.hf_max_income, "field 'hfMaxIncome'");
    // Each product's _amount and _transcationAmt texts are filled together from one list entry,
    // the latter with a "交易金额" prefix added by the response handler.
    view = finder.findRequiredView(source, R.id.koala_transcationAmt, "field 'koala_transcationAmt'");
    target.koala_transcationAmt = finder.castView(view, R.id.koala_transcationAmt, "field 'koala_transcationAmt'");
    view = finder.findRequiredView(source, R.id.dq_transcationAmt, "field 'dq_transcationAmt'");
    target.dq_transcationAmt = finder.castView(view, R.id.dq_transcationAmt, "field 'dq_transcationAmt'");
    view = finder.findRequiredView(source, R.id.dq_amount, "field 'dq_amount'");
    target.dq_amount = finder.castView(view, R.id.dq_amount, "field 'dq_amount'");
    view = finder.findRequiredView(source, R.id.ctposhdb_amount, "field 'ctposhdb_amount'");
    target.ctposhdb_amount = finder.castView(view, R.id.ctposhdb_amount, "field 'ctposhdb_amount'");
    view = finder.findRequiredView(source, R.id.ctposhdb_transcationAmt, "field 'ctposhdb_transcationAmt'");
    target.ctposhdb_transcationAmt = finder.castView(view, R.id.ctposhdb_transcationAmt, "field 'ctposhdb_transcationAmt'");
    view = finder.findRequiredView(source, R.id.skb_amount, "field 'skb_amount'");
    target.skb_amount = finder.castView(view, R.id.skb_amount, "field 'skb_amount'");
    view = finder.findRequiredView(source, R.id.skb_transcationAmt, "field 'skb_transcationAmt'");
    target.skb_transcationAmt = finder.castView(view, R.id.skb_transcationAmt, "field 'skb_transcationAmt'");
    view = finder.findRequiredView(source, R.id.ctpos_amount, "field 'ctpos_amount'");
    target.ctpos_amount = finder.castView(view, R.id.ctpos_amount, "field 'ctpos_amount'");
    view = finder.findRequiredView(source, R.id.ctpos_transcationAmt, "field 'ctpos_transcationAmt'");
    target.ctpos_transcationAmt = finder.castView(view, R.id.ctpos_transcationAmt, "field 'ctpos_transcationAmt'");
    view = finder.findRequiredView(source, R.id.znpos_amount, "field 'znpos_amount'");
    target.znpos_amount = finder.castView(view, R.id.znpos_amount, "field 'znpos_amount'");
    view = finder.findRequiredView(source, R.id.znpos_transcationAmt, "field 'znpos_transcationAmt'");
    target.znpos_transcationAmt = finder.castView(view, R.id.znpos_transcationAmt, "field 'znpos_transcationAmt'");
    view = finder.findRequiredView(source, R.id.qm90_amount, "field 'qm90_amount'");
    target.qm90_amount = finder.castView(view, R.id.qm90_amount, "field 'qm90_amount'");
    view = finder.findRequiredView(source, R.id.qm90_transcationAmt, "field 'qm90_transcationAmt'");
    target.qm90_transcationAmt = finder.castView(view, R.id.qm90_transcationAmt, "field 'qm90_transcationAmt'");
    view = finder.findRequiredView(source, R.id.skb19_amount, "field 'skb19_amount'");
    target.skb19_amount = finder.castView(view, R.id.skb19_amount, "field 'skb19_amount'");
    view = finder.findRequiredView(source, R.id.skb19_transcationAmt, "field 'skb19_transcationAmt'");
    target.skb19_transcationAmt = finder.castView(view, R.id.skb19_transcationAmt, "field 'skb19_transcationAmt'");
    view = finder.findRequiredView(source, R.id.sqbh_amount, "field 'sqbh_amount'");
    target.sqbh_amount = finder.castView(view, R.id.sqbh_amount, "field 'sqbh_amount'");
    view = finder.findRequiredView(source, R.id.sqbh_transcationAmt, "field 'sqbh_transcationAmt'");
    target.sqbh_transcationAmt = finder.castView(view, R.id.sqbh_transcationAmt, "field 'sqbh_transcationAmt'");
    view = finder.findRequiredView(source, R.id.superskb_amount, "field 'superskb_amount'");
    target.superskb_amount = finder.castView(view, R.id.superskb_amount, "field 'superskb_amount'");
    // tv_transcationAmtAll shows the response's overall transcationAmtAll value with a label and a
    // "万元" suffix.
    view = finder.findRequiredView(source, R.id.tv_transcationAmtAll, "field 'tv_transcationAmtAll'");
    target.tv_transcationAmtAll = finder.castView(view, R.id.tv_transcationAmtAll, "field 'tv_transcationAmtAll'");
    view = finder.findRequiredView(source, R.id.superskb_transcationAmt, "field 'superskb_transcationAmt'");
    target.superskb_transcationAmt = finder.castView(view, R.id.superskb_transcationAmt, "field 'superskb_transcationAmt'");
    view = finder.findRequiredView(source, R.id.hf_transcationAmt, "field 'hf_transcationAmt'");
    target.hf_transcationAmt = finder.castView(view, R.id.hf_transcationAmt, "field 'hf_transcationAmt'");
    view = finder.findRequiredView(source, R.id.hf_max_transcationAmt, "field 'hf_max_transcationAmt'");
    target.hf_max_transcationAmt = finder.castView(view, R.id.hf_max_transcationAmt, "field 'hf_max_transcationAmt'");
    // These icons are loaded from remote images in initData, and iv_img_huifusdb and
    // iv_img_huifu_max receive the same image.
    view = finder.findRequiredView(source, R.id.iv_img_kaola, "field 'ivImgKaola'");
    target.ivImgKaola = finder.castView(view, R.id.iv_img_kaola, "field 'ivImgKaola'");
    view = finder.findRequiredView(source, R.id.iv_img_dp, "field 'iv_img_dp'");
    target.iv_img_dp = finder.castView(view, R.id.iv_img_dp, "field 'iv_img_dp'");
    view = finder.findRequiredView(source, R.id.iv_img_skb, "field 'ivImgSkb'");
    target.ivImgSkb = finder.castView(view, R.id.iv_img_skb, "field 'ivImgSkb'");
    view = finder.findRequiredView(source, R.id.iv_img_skb19, "field 'ivimgskb19'");
    target.ivimgskb19 = finder.castView(view, R.id.iv_img_skb19, "field 'ivimgskb19'");
    view = finder.findRequiredView(source, R.id.iv_img_ctposhdb, "field 'iv_img_ctposhdb'");
    target.iv_img_ctposhdb = finder.castView(view, R.id.iv_img_ctposhdb, "field 'iv_img_ctposhdb'");
    view = finder.findRequiredView(source, R.id.iv_img_ctpos, "field 'ivImgCtpos'");
    target.ivImgCtpos = finder.castView(view, R.id.iv_img_ctpos, "field 'ivImgCtpos'");
    view = finder.findRequiredView(source, R.id.iv_img_znpos, "field 'ivImgZnpos'");
    target.ivImgZnpos = finder.castView(view, R.id.iv_img_znpos, "field 'ivImgZnpos'");
    view = finder.findRequiredView(source, R.id.iv_img_super_skb, "field 'ivImgSuperSkb'");
    target.ivImgSuperSkb = finder.castView(view, R.id.iv_img_super_skb, "field 'ivImgSuperSkb'");
    view = finder.findRequiredView(source, R.id.iv_img_qm90, "field 'ivImgQm90'");
    target.ivImgQm90 = finder.castView(view, R.id.iv_img_qm90, "field 'ivImgQm90'");
    view = finder.findRequiredView(source, R.id.iv_img_huifusdb, "field 'ivImgHuifusdb'");
    target.ivImgHuifusdb = finder.castView(view, R.id.iv_img_huifusdb, "field 'ivImgHuifusdb'");
    view = finder.findRequiredView(source, R.id.iv_img_huifu_max, "field 'ivImgHuifuMax'");
    target.ivImgHuifuMax = finder.castView(view, R.id.iv_img_huifu_max, "field 'ivImgHuifuMax'");
    view = finder.findRequiredView(source, R.id.iv_ImgCollectMoneyBox, "field 'ivImgCollectMoneyBox'");
    target.ivImgCollectMoneyBox = finder.castView(view, R.id.iv_ImgCollectMoneyBox, "field 'ivImgCollectMoneyBox'");
    // Returned to the caller, which can release the bindings through it; unbind can succeed only
    // once.
    return unbinder;
  }

  /**
   * Factory hook: a subclass can return its own ViewUnbinder that clears more bindings in an
   * overridden unbindViews.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  /**
   * Holds the target and each clickable view recorded by bind. target also serves as the marker of
   * whether unbinding has already happened.
   */
  protected static class ViewUnbinder<T extends com.veltavex.agentmanage.drawcash.MyAssetsActivity> implements Unbinder {
    /**
     * Set to null by the first unbind, which is how a second call is detected.
     */
    private T target;

    /**
     * Each View field below is filled in bind at the moment its view gets a click listener, and is
     * used only to clear that listener.
     */
    View imageTitleBackView;

    View textTitleRightView;

    View btnDrawCashView;

    View lldateView;

    View lookResultView;

    View tvmonthView;

    View tvdayView;

    View llHfView;

    View llKoalaView;

    View llXjsView;

    View llBkView;

    View llJlsrView;

    View rlSuperskbView;

    View rlSqbhView;

    View rlSkb19View;

    View rlSkbQm90View;

    View rlZnPosView;

    View rlCtPosView;

    View rlSkbView;

    View rlCtposHdbView;

    View rlDqView;

    View rlTxView;

    View rlDeductionsView;

    View rlAwardView;

    View linearNotifyView;

    View llHfMaxView;

    /**
     * Receives the activity that bind is about to fill; the view fields stay null until bind
     * records them.
     */
    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Order matters: views are released first and target is cleared afterwards, so target is still
     * set if unbindViews throws.
     */
    @Override
    public final void unbind() {
      // A repeated call throws rather than being ignored, so the caller must unbind at most once
      // per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // After this line the unbinder keeps no reference to the activity, although its view fields
      // still point at the old views.
      target = null;
    }

    /**
     * Takes target as a parameter so an overriding subclass gets the typed activity. It follows
     * bind's order, clearing each listener just before nulling the matching field.
     */
    protected void unbindViews(T target) {
      // Removing the listener drops the anonymous DebouncingOnClickListener, which holds a
      // reference to target.
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.tvdate = null;
      textTitleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      target.toolbar = null;
      target.ivShowCount = null;
      target.tvShowCount = null;
      target.tvexpend = null;
      btnDrawCashView.setOnClickListener(null);
      target.btnDrawCash = null;
      lldateView.setOnClickListener(null);
      target.lldate = null;
      target.llspendingdetails = null;
      target.tvFrozenCapital = null;
      target.tv_wait_capital = null;
      lookResultView.setOnClickListener(null);
      target.lookResult = null;
      tvmonthView.setOnClickListener(null);
      target.tvmonth = null;
      tvdayView.setOnClickListener(null);
      target.tvday = null;
      target.tvIncome = null;
      target.textSpending = null;
      target.hfIncome = null;
      llHfView.setOnClickListener(null);
      target.llHf = null;
      target.koalaIncome = null;
      llKoalaView.setOnClickListener(null);
      target.llKoala = null;
      target.xjsIncome = null;
      llXjsView.setOnClickListener(null);
      target.llXjs = null;
      target.bkIncome = null;
      llBkView.setOnClickListener(null);
      target.llBk = null;
      target.jlsrIncome = null;
      llJlsrView.setOnClickListener(null);
      target.llJlsr = null;
      rlSuperskbView.setOnClickListener(null);
      target.rl_superskb = null;
      rlSqbhView.setOnClickListener(null);
      target.rl_sqbh = null;
      rlSkb19View.setOnClickListener(null);
      target.rl_skb_19 = null;
      rlSkbQm90View.setOnClickListener(null);
      target.rl_skb_qm90 = null;
      rlZnPosView.setOnClickListener(null);
      target.rl_zn_pos = null;
      rlCtPosView.setOnClickListener(null);
      target.rl_ct_pos = null;
      rlSkbView.setOnClickListener(null);
      target.rl_skb = null;
      rlCtposHdbView.setOnClickListener(null);
      target.rl_ctpos_hdb = null;
      rlDqView.setOnClickListener(null);
      target.rl_dq = null;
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
      llHfMaxView.setOnClickListener(null);
      target.llHfMax = null;
      // Views without listeners are only nulled. After unbind every bound field of the activity is
      // null, so any later use of them throws NullPointerException.
      target.vView = null;
      target.hfMaxIncome = null;
      target.koala_transcationAmt = null;
      target.dq_transcationAmt = null;
      target.dq_amount = null;
      target.ctposhdb_amount = null;
      target.ctposhdb_transcationAmt = null;
      target.skb_amount = null;
      target.skb_transcationAmt = null;
      target.ctpos_amount = null;
      target.ctpos_transcationAmt = null;
      target.znpos_amount = null;
      target.znpos_transcationAmt = null;
      target.qm90_amount = null;
      target.qm90_transcationAmt = null;
      target.skb19_amount = null;
      target.skb19_transcationAmt = null;
      target.sqbh_amount = null;
      target.sqbh_transcationAmt = null;
      target.superskb_amount = null;
      target.tv_transcationAmtAll = null;
      target.superskb_transcationAmt = null;
      target.hf_transcationAmt = null;
      target.hf_max_transcationAmt = null;
      // The icon ImageViews are nulled last, in the same order they were bound.
      target.ivImgKaola = null;
      target.iv_img_dp = null;
      target.ivImgSkb = null;
      target.ivimgskb19 = null;
      target.iv_img_ctposhdb = null;
      target.ivImgCtpos = null;
      target.ivImgZnpos = null;
      target.ivImgSuperSkb = null;
      target.ivImgQm90 = null;
      target.ivImgHuifusdb = null;
      target.ivImgHuifuMax = null;
      target.ivImgCollectMoneyBox = null;
    }
  }
}
