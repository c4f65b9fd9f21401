/*
 * Connects OldUserCertificationActivity's view fields and click handling to the inflated layout,
 * and undoes that connection later. bind looks up each view by id and casts it into the matching
 * target field. For the nine clickable views it also attaches a debouncing listener that forwards
 * to target.onViewClicked and records the view on the returned ViewUnbinder. Calling unbind on
 * that object removes those listeners and nulls every bound field, and it may be called only once.
 */
package com.veltavex.agentmanage.attestation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

/**
 * Typed on the activity class, so the same binder also serves subclasses, which inherit these
 * fields.
 */
public class OldUserCertificationActivity$$ViewBinder<T extends OldUserCertificationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as soon as it is wired.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source; the description text only feeds
    // that error message.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    // castView casts to the declared type of the target field, so a layout widget of a different
    // type fails here at bind time instead of at first use.
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept on the unbinder so unbind can still reach the view and clear its listener after the
    // target field has been nulled.
    unbinder.imageTitleBackView = view;
    // The debouncing listener suppresses rapid repeat clicks. Every clickable view calls the same
    // onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only assigned to the field and are not tracked by the
    // unbinder.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.et_card_number, "field 'etCardNumber'");
    target.etCardNumber = finder.castView(view, R.id.et_card_number, "field 'etCardNumber'");
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    unbinder.btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_frontofiD_card, "field 'imgFrontofiDCard'");
    target.imgFrontofiDCard = finder.castView(view, R.id.img_frontofiD_card, "field 'imgFrontofiDCard'");
    view = finder.findRequiredView(source, R.id.ll_frontofiD_card, "field 'llFrontofiDCard' and method 'onViewClicked'");
    target.llFrontofiDCard = finder.castView(view, R.id.ll_frontofiD_card, "field 'llFrontofiDCard'");
    // Stored under a shorter unbinder field name than the target field; unbindViews clears the
    // listener through this same name.
    unbinder.llFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_backofid_card, "field 'imgBackofidCard'");
    target.imgBackofidCard = finder.castView(view, R.id.img_backofid_card, "field 'imgBackofidCard'");
    view = finder.findRequiredView(source, R.id.ll_backofid_card, "field 'llBackofidCard' and method 'onViewClicked'");
    target.llBackofidCard = finder.castView(view, R.id.ll_backofid_card, "field 'llBackofidCard'");
    unbinder.llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'");
    target.tvAgentName = finder.castView(view, R.id.tv_agent_name, "field 'tvAgentName'");
    view = finder.findRequiredView(source, R.id.tv_accountno, "field 'tvAccountno'");
    target.tvAccountno = finder.castView(view, R.id.tv_accountno, "field 'tvAccountno'");
    view = finder.findRequiredView(source, R.id.tv_idcardnumber, "field 'tvIdcardnumber'");
    target.tvIdcardnumber = finder.castView(view, R.id.tv_idcardnumber, "field 'tvIdcardnumber'");
    view = finder.findRequiredView(source, R.id.ed_reserved_phonenumber, "field 'edReservedPhonenumber'");
    target.edReservedPhonenumber = finder.castView(view, R.id.ed_reserved_phonenumber, "field 'edReservedPhonenumber'");
    view = finder.findRequiredView(source, R.id.ed_phonenumber, "field 'edPhonenumber'");
    target.edPhonenumber = finder.castView(view, R.id.ed_phonenumber, "field 'edPhonenumber'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.textTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_bank, "field 'editBank' and method 'onViewClicked'");
    target.editBank = finder.castView(view, R.id.edit_bank, "field 'editBank'");
    unbinder.editBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_check, "field 'cbCheck'");
    target.cbCheck = finder.castView(view, R.id.cb_check, "field 'cbCheck'");
    view = finder.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'onViewClicked'");
    target.llCheck = finder.castView(view, R.id.ll_check, "field 'llCheck'");
    unbinder.llCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = finder.castView(view, R.id.tv_agreement, "field 'tvAgreement'");
    unbinder.tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_phone_code, "field 'edPhoneCode'");
    target.edPhoneCode = finder.castView(view, R.id.ed_phone_code, "field 'edPhoneCode'");
    view = finder.findRequiredView(source, R.id.text_verCode, "field 'textVerCode' and method 'onViewClicked'");
    target.textVerCode = finder.castView(view, R.id.text_verCode, "field 'textVerCode'");
    unbinder.textVerCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller must keep this object to release the bindings later.
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can supply its own ViewUnbinder subclass.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends OldUserCertificationActivity> implements Unbinder {
    /**
     * Non-null until the first unbind; null afterwards marks the bindings as cleared.
     */
    private T target;

    /**
     * The raw clickable views captured in bind; only these have listeners that need removing.
     */
    View imageTitleBackView;

    View btnSureView;

    View llFrontView;

    View llBackView;

    View textTitleRightView;

    View editBankView;

    View llCheckView;

    View tvAgreementView;

    View textVerCodeView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Cleared only after unbindViews has used it, so the unbinder stops referencing the
      // activity.
      target = null;
    }

    /**
     * For each clickable view the listener is removed before the field is nulled. The views held
     * by the unbinder itself are left in place.
     */
    protected void unbindViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.etCardNumber = null;
      btnSureView.setOnClickListener(null);
      target.btnSure = null;
      target.imgFrontofiDCard = null;
      llFrontView.setOnClickListener(null);
      target.llFrontofiDCard = null;
      target.imgBackofidCard = null;
      llBackView.setOnClickListener(null);
      target.llBackofidCard = null;
      target.tvAgentName = null;
      target.tvAccountno = null;
      target.tvIdcardnumber = null;
      target.edReservedPhonenumber = null;
      target.edPhonenumber = null;
      textTitleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      editBankView.setOnClickListener(null);
      target.editBank = null;
      target.cbCheck = null;
      llCheckView.setOnClickListener(null);
      target.llCheck = null;
      tvAgreementView.setOnClickListener(null);
      target.tvAgreement = null;
      target.edPhoneCode = null;
      textVerCodeView.setOnClickListener(null);
      target.textVerCode = null;

    }
  }
}
