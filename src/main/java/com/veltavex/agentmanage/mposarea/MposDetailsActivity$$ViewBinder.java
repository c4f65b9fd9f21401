/*
 * Binds MposDetailsActivity's view fields to views looked up by ID in a source, and wires the back
 * button's click to the activity's onClick. bind finds each required view with the Finder, casts
 * it to the field's declared type and assigns it. It then returns an ActivityUnbinder that holds
 * the target and the back button. A later unbind call detaches the click listener and nulls every
 * bound field; calling unbind a second time fails.
 */
package com.veltavex.agentmanage.mposarea;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class MposDetailsActivity$$ViewBinder<T extends MposDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the back button can be recorded on it as soon
    // as it is found; createUnbinder is protected so a subclass can supply its own unbinder.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the ID is not present in source, and the description names both
    // the field and the click method so that failure points at the broken binding; the same
    // find-then-cast pattern repeats for every field below.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    // castView converts the found View to the field's declared type, here ImageButton, and uses
    // the description in its error if the view has another type.
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    ((ActivityUnbinder<?>) unbinder).backView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not call
    // onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each accepted click is forwarded to the activity, whose onClick finishes it.
        target.onClick();
      }
    });
    // The remaining bindings register no listeners, so unbindFields only has to null them.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_transactionMoney, "field 'textTransactionMoney'");
    target.textTransactionMoney = finder.castView(view, R.id.text_transactionMoney, "field 'textTransactionMoney'");
    view = finder.findRequiredView(source, R.id.text_machineNum, "field 'textMachineNum'");
    target.textMachineNum = finder.castView(view, R.id.text_machineNum, "field 'textMachineNum'");
    view = finder.findRequiredView(source, R.id.text_merchantNum, "field 'textMerchantNum'");
    target.textMerchantNum = finder.castView(view, R.id.text_merchantNum, "field 'textMerchantNum'");
    view = finder.findRequiredView(source, R.id.text_merchantType, "field 'textMerchantType'");
    target.textMerchantType = finder.castView(view, R.id.text_merchantType, "field 'textMerchantType'");
    view = finder.findRequiredView(source, R.id.text_partnerName, "field 'textPartnerName'");
    target.textPartnerName = finder.castView(view, R.id.text_partnerName, "field 'textPartnerName'");
    view = finder.findRequiredView(source, R.id.text_openTime, "field 'textOpenTime'");
    target.textOpenTime = finder.castView(view, R.id.text_openTime, "field 'textOpenTime'");
    view = finder.findRequiredView(source, R.id.text_jihuoStopTime, "field 'textJihuoStopTime'");
    target.textJihuoStopTime = finder.castView(view, R.id.text_jihuoStopTime, "field 'textJihuoStopTime'");
    view = finder.findRequiredView(source, R.id.text_houyueStopTime, "field 'textHouyueStopTime'");
    target.textHouyueStopTime = finder.castView(view, R.id.text_houyueStopTime, "field 'textHouyueStopTime'");
    view = finder.findRequiredView(source, R.id.text_StateTwo, "field 'textStateTwo'");
    target.textStateTwo = finder.castView(view, R.id.text_StateTwo, "field 'textStateTwo'");
    view = finder.findRequiredView(source, R.id.text_huoyueTimeTwo, "field 'textHuoyueTimeTwo'");
    target.textHuoyueTimeTwo = finder.castView(view, R.id.text_huoyueTimeTwo, "field 'textHuoyueTimeTwo'");
    view = finder.findRequiredView(source, R.id.text_jihuoTimeTwo, "field 'textJihuoTimeTwo'");
    target.textJihuoTimeTwo = finder.castView(view, R.id.text_jihuoTimeTwo, "field 'textJihuoTimeTwo'");
    // The three status panels relaTwo, relaOne and relaZero are bound with their text views so the
    // activity can show exactly one of them per machine flag.
    view = finder.findRequiredView(source, R.id.rela_two, "field 'relaTwo'");
    target.relaTwo = finder.castView(view, R.id.rela_two, "field 'relaTwo'");
    view = finder.findRequiredView(source, R.id.text_StateOne, "field 'textStateOne'");
    target.textStateOne = finder.castView(view, R.id.text_StateOne, "field 'textStateOne'");
    view = finder.findRequiredView(source, R.id.text_TimeOne, "field 'textTimeOne'");
    target.textTimeOne = finder.castView(view, R.id.text_TimeOne, "field 'textTimeOne'");
    view = finder.findRequiredView(source, R.id.rela_one, "field 'relaOne'");
    target.relaOne = finder.castView(view, R.id.rela_one, "field 'relaOne'");
    view = finder.findRequiredView(source, R.id.text_Statezero, "field 'textStatezero'");
    target.textStatezero = finder.castView(view, R.id.text_Statezero, "field 'textStatezero'");
    view = finder.findRequiredView(source, R.id.rela_zero, "field 'relaZero'");
    target.relaZero = finder.castView(view, R.id.rela_zero, "field 'relaZero'");
    view = finder.findRequiredView(source, R.id.text_daijihuoInfo, "field 'textDaijihuoInfo'");
    target.textDaijihuoInfo = finder.castView(view, R.id.text_daijihuoInfo, "field 'textDaijihuoInfo'");
    // The caller has to keep this Unbinder in order to release the views later.
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * The target field doubles as the bound-or-not marker: it is non-null from construction until
   * the first unbind.
   */
  protected static class ActivityUnbinder<T extends MposDetailsActivity> implements Unbinder {
    private T target;

    /**
     * Package-private so bind, in the enclosing class, can set it directly after creating the
     * unbinder.
     */
    View backView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so subclasses change cleanup through unbindFields only; fields are cleared before
     * target is dropped, so unbindFields still receives a live target.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);

      this.target = null;
    }

    protected void unbindFields(T target) {
      // Removing the listener drops the anonymous listener's reference to target, so the back
      // button no longer keeps the activity reachable.
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textTransactionMoney = null;
      target.textMachineNum = null;
      target.textMerchantNum = null;
      target.textMerchantType = null;
      target.textPartnerName = null;
      target.textOpenTime = null;
      target.textJihuoStopTime = null;
      target.textHouyueStopTime = null;
      target.textStateTwo = null;
      target.textHuoyueTimeTwo = null;
      target.textJihuoTimeTwo = null;
      target.relaTwo = null;
      target.textStateOne = null;
      target.textTimeOne = null;
      target.relaOne = null;
      target.textStatezero = null;
      target.relaZero = null;
      target.textDaijihuoInfo = null;
    }
  }
}
