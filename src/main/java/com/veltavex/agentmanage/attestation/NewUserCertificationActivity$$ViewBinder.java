/*
 * Binds the certification screen's views into the activity's fields and routes clicks to
 * onViewClicked, then undoes that on unbind. bind looks up each view by id in source and casts it
 * into the matching target field. For the ten clickable views it also records the view in the
 * returned ViewUnbinder and attaches a listener that forwards to target.onViewClicked.
 * ViewUnbinder.unbind may run only once: it detaches those listeners through the recorded views
 * and nulls every bound field on the activity.
 */
package com.veltavex.agentmanage.attestation;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.views.CleanableEditText;

public class NewUserCertificationActivity$$ViewBinder<T extends NewUserCertificationActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, and castView throws when the view
   * has the wrong type; both use the description string to name the field. Every id below must
   * therefore exist in the inflated layout before this runs.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored in it as soon as it
    // is found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The view is kept in the unbinder because clearFields nulls target.imageTitleBack and still
    // needs a reference to remove the listener.
    unbinder.viewImageTitleBack = view;
    // DebouncingOnClickListener lets one click through and drops further clicks until the main
    // thread re-enables it. A double tap therefore calls onViewClicked once, which matters for the
    // submit and send-code buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same method, and onViewClicked tells them apart only by
        // view.getId().
        target.onViewClicked(p0);
      }
    });
    // Display-only view: no listener is attached, so it is not stored in the unbinder.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.viewTextTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three photo views, this one and the next two, open the camera with request codes 201,
    // 202 and 203 through onViewClicked.
    view = finder.findRequiredView(source, R.id.img_frontofiD_card, "field 'imgFrontofiDCard' and method 'onViewClicked'");
    target.imgFrontofiDCard = finder.castView(view, R.id.img_frontofiD_card, "field 'imgFrontofiDCard'");
    unbinder.viewImgFrontofiDCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_backofid_card, "field 'imgBackofidCard' and method 'onViewClicked'");
    target.imgBackofidCard = finder.castView(view, R.id.img_backofid_card, "field 'imgBackofidCard'");
    unbinder.viewImgBackofidCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_front_of_bank_card, "field 'ivFrontOfBankCard' and method 'onViewClicked'");
    target.ivFrontOfBankCard = finder.castView(view, R.id.iv_front_of_bank_card, "field 'ivFrontOfBankCard'");
    unbinder.viewIvFrontOfBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The plain text inputs up to settlementAccount are only bound; they take no click handling.
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.et_user_name, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.edit_idCard, "field 'editIdCard'");
    target.editIdCard = finder.castView(view, R.id.edit_idCard, "field 'editIdCard'");
    view = finder.findRequiredView(source, R.id.ed_phonenumber, "field 'edPhonenumber'");
    target.edPhonenumber = finder.castView(view, R.id.ed_phonenumber, "field 'edPhonenumber'");
    view = finder.findRequiredView(source, R.id.settlement_account, "field 'settlementAccount'");
    target.settlementAccount = finder.castView(view, R.id.settlement_account, "field 'settlementAccount'");
    // editBank is clickable rather than typed into, and its click opens the bank chooser.
    view = finder.findRequiredView(source, R.id.edit_bank, "field 'editBank' and method 'onViewClicked'");
    target.editBank = finder.castView(view, R.id.edit_bank, "field 'editBank'");
    unbinder.viewEditBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_reserved_phonenumber, "field 'edReservedPhonenumber'");
    target.edReservedPhonenumber = finder.castView(view, R.id.ed_reserved_phonenumber, "field 'edReservedPhonenumber'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    unbinder.viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The CheckBox gets no listener; the surrounding llCheck row handles the toggle.
    view = finder.findRequiredView(source, R.id.cb_check, "field 'cbCheck'");
    target.cbCheck = finder.castView(view, R.id.cb_check, "field 'cbCheck'");
    view = finder.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'onViewClicked'");
    target.llCheck = finder.castView(view, R.id.ll_check, "field 'llCheck'");
    unbinder.viewLlCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = finder.castView(view, R.id.tv_agreement, "field 'tvAgreement'");
    unbinder.viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_phone_code, "field 'edPhoneCode'");
    target.edPhoneCode = finder.castView(view, R.id.ed_phone_code, "field 'edPhoneCode'");
    // textVerCode is the tap target for requesting an SMS code.
    view = finder.findRequiredView(source, R.id.text_verCode, "field 'textVerCode' and method 'onViewClicked'");
    target.textVerCode = finder.castView(view, R.id.text_verCode, "field 'textVerCode'");
    unbinder.viewTextVerCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller must keep this unbinder to release the bindings later.
    return unbinder;
  }

  /**
   * A protected hook, so a subclass of this binder can return a ViewUnbinder subclass with extra
   * cleanup.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  /**
   * Holds the bound activity and the ten views that carry click listeners.
   */
  protected static class ViewUnbinder<T extends NewUserCertificationActivity> implements Unbinder {
    /**
     * Set to null after unbind, which doubles as the already-unbound flag.
     */
    private T target;

    View viewImageTitleBack;

    View viewTextTitleRight;

    View viewImgFrontofiDCard;

    View viewImgBackofidCard;

    View viewIvFrontOfBankCard;

    View viewEditBank;

    View viewBtnCommit;

    View viewLlCheck;

    View viewTvAgreement;

    View viewTextVerCode;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call fails here instead of touching views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // clearFields runs before target is nulled because it writes through the target reference.
      clearFields(target);
      target = null;
    }

    /**
     * Each listener is removed through the stored view before the matching activity field is
     * nulled, so the view no longer calls back into the activity.
     */
    protected void clearFields(T target) {
      viewImageTitleBack.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      viewTextTitleRight.setOnClickListener(null);
      target.textTitleRight = null;
      viewImgFrontofiDCard.setOnClickListener(null);
      target.imgFrontofiDCard = null;
      viewImgBackofidCard.setOnClickListener(null);
      target.imgBackofidCard = null;
      viewIvFrontOfBankCard.setOnClickListener(null);
      target.ivFrontOfBankCard = null;
      target.etUserName = null;
      target.editIdCard = null;
      target.edPhonenumber = null;
      target.settlementAccount = null;
      viewEditBank.setOnClickListener(null);
      target.editBank = null;
      target.edReservedPhonenumber = null;
      viewBtnCommit.setOnClickListener(null);
      target.btnCommit = null;
      target.cbCheck = null;
      viewLlCheck.setOnClickListener(null);
      target.llCheck = null;
      viewTvAgreement.setOnClickListener(null);
      target.tvAgreement = null;
      target.edPhoneCode = null;
      viewTextVerCode.setOnClickListener(null);
      target.textVerCode = null;
    }
  }
}
