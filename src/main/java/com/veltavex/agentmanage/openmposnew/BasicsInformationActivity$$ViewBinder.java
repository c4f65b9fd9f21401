/*
 * Connects the views of BasicsInformationActivity's layout to its fields and click handler, and
 * later undoes that. bind looks up each view by id in the source, casts it to the field's type and
 * stores it on the target. For clickable views it also keeps the view in the returned ViewUnbinder
 * and attaches a DebouncingOnClickListener that forwards the click to target.onViewClicked. The
 * ViewUnbinder holds the only references to those listener-carrying views, so its unbind can
 * detach the listeners and null every field. unbind may succeed once per bind.
 */
package com.veltavex.agentmanage.openmposnew;

import android.support.constraint.Group;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

/**
 * T is bounded by BasicsInformationActivity so the binder can write that class's package-visible
 * fields directly; a subclass of the activity gets the same bindings.
 */
public class BasicsInformationActivity$$ViewBinder<T extends BasicsInformationActivity> implements ViewBinder<T> {

  /**
   * Every lookup uses findRequiredView, which fails with an error naming the field when the id is
   * absent from the source, so the layout must contain all these ids before bind runs. The quoted
   * description strings only feed those error messages. The returned unbinder is the handle needed
   * to clear these bindings later.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup, so each clickable view is copied into the unbinder
    // before the next lookup overwrites it.
    View view;
    // castView then checks that the found view fits the field's declared type, TextView for
    // tvPhone here, and fails if it does not.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
    target.ivPhone = finder.castView(view, R.id.iv_phone, "field 'ivPhone'");
    // Kept so clearViews can remove this listener later; by then the target field is nulled in the
    // same pass and cannot be used for that.
    unbinder.phoneIconView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the current
    // click has been handled, so a quick double tap reaches onViewClicked once. Every handler in
    // this method passes the clicked view, so onViewClicked tells the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.group_phone, "field 'groupPhone'");
    target.groupPhone = finder.castView(view, R.id.group_phone, "field 'groupPhone'");
    view = finder.findRequiredView(source, R.id.tv_serial_number, "field 'tvSerialNumber'");
    target.tvSerialNumber = finder.castView(view, R.id.tv_serial_number, "field 'tvSerialNumber'");
    view = finder.findRequiredView(source, R.id.et_serial_number, "field 'etSerialNumber'");
    target.etSerialNumber = finder.castView(view, R.id.et_serial_number, "field 'etSerialNumber'");
    view = finder.findRequiredView(source, R.id.iv_serial_number, "field 'ivSerialNumber' and method 'onViewClicked'");
    target.ivSerialNumber = finder.castView(view, R.id.iv_serial_number, "field 'ivSerialNumber'");
    unbinder.serialNumberIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.group_serial_number, "field 'groupSerialNumber'");
    target.groupSerialNumber = finder.castView(view, R.id.group_serial_number, "field 'groupSerialNumber'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.iv_name, "field 'ivName' and method 'onViewClicked'");
    target.ivName = finder.castView(view, R.id.iv_name, "field 'ivName'");
    unbinder.nameIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.group_name, "field 'groupName'");
    target.groupName = finder.castView(view, R.id.group_name, "field 'groupName'");
    view = finder.findRequiredView(source, R.id.tv_idcard, "field 'tvIdcard'");
    target.tvIdcard = finder.castView(view, R.id.tv_idcard, "field 'tvIdcard'");
    view = finder.findRequiredView(source, R.id.et_idcard, "field 'etIdcard'");
    target.etIdcard = finder.castView(view, R.id.et_idcard, "field 'etIdcard'");
    // The id card row has no icon and no listener, unlike the phone, serial number, name, validity
    // and account rows.
    view = finder.findRequiredView(source, R.id.group_idcard, "field 'groupIdcard'");
    target.groupIdcard = finder.castView(view, R.id.group_idcard, "field 'groupIdcard'");
    view = finder.findRequiredView(source, R.id.tv_validity, "field 'tvValidity'");
    target.tvValidity = finder.castView(view, R.id.tv_validity, "field 'tvValidity'");
    view = finder.findRequiredView(source, R.id.et_validity, "field 'etValidity'");
    target.etValidity = finder.castView(view, R.id.et_validity, "field 'etValidity'");
    view = finder.findRequiredView(source, R.id.iv_validity, "field 'ivValidity' and method 'onViewClicked'");
    target.ivValidity = finder.castView(view, R.id.iv_validity, "field 'ivValidity'");
    unbinder.validityIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.group_validity, "field 'groupValidity'");
    target.groupValidity = finder.castView(view, R.id.group_validity, "field 'groupValidity'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.iv_account, "field 'ivAccount' and method 'onViewClicked'");
    target.ivAccount = finder.castView(view, R.id.iv_account, "field 'ivAccount'");
    unbinder.accountIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.group_account, "field 'groupAccount'");
    target.groupAccount = finder.castView(view, R.id.group_account, "field 'groupAccount'");
    view = finder.findRequiredView(source, R.id.tv_deposit_bank, "field 'tvDepositBank'");
    target.tvDepositBank = finder.castView(view, R.id.tv_deposit_bank, "field 'tvDepositBank'");
    view = finder.findRequiredView(source, R.id.et_deposit_bank, "field 'etDepositBank'");
    target.etDepositBank = finder.castView(view, R.id.et_deposit_bank, "field 'etDepositBank'");
    // The deposit and branch bank icons are bound as fields only; no listener is attached, so the
    // unbinder keeps no reference to them.
    view = finder.findRequiredView(source, R.id.iv_deposit_bank, "field 'ivDepositBank'");
    target.ivDepositBank = finder.castView(view, R.id.iv_deposit_bank, "field 'ivDepositBank'");
    view = finder.findRequiredView(source, R.id.group_deposit_bank, "field 'groupDepositBank'");
    target.groupDepositBank = finder.castView(view, R.id.group_deposit_bank, "field 'groupDepositBank'");
    view = finder.findRequiredView(source, R.id.tv_branch_bank, "field 'tvBranchBank'");
    target.tvBranchBank = finder.castView(view, R.id.tv_branch_bank, "field 'tvBranchBank'");
    view = finder.findRequiredView(source, R.id.et_branch_bank, "field 'etBranchBank'");
    target.etBranchBank = finder.castView(view, R.id.et_branch_bank, "field 'etBranchBank'");
    view = finder.findRequiredView(source, R.id.iv_branch_bank, "field 'ivBranchBank'");
    target.ivBranchBank = finder.castView(view, R.id.iv_branch_bank, "field 'ivBranchBank'");
    view = finder.findRequiredView(source, R.id.group_branch_branch, "field 'groupBranchBranch'");
    target.groupBranchBranch = finder.castView(view, R.id.group_branch_branch, "field 'groupBranchBranch'");
    // viewMengLayer and viewChooseType are declared as plain View, so the found view is stored
    // without a castView check.
    view = finder.findRequiredView(source, R.id.view_meng_Layer, "field 'viewMengLayer' and method 'onViewClicked'");
    target.viewMengLayer = view;
    unbinder.mengLayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    view = finder.findRequiredView(source, R.id.view_choose_type, "field 'viewChooseType' and method 'onViewClicked'");
    target.viewChooseType = view;
    unbinder.chooseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // ivType and tvType are the icon and label that onResume changes for the chosen machine type.
    view = finder.findRequiredView(source, R.id.iv_type, "field 'ivType'");
    target.ivType = finder.castView(view, R.id.iv_type, "field 'ivType'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.view_choose_bg, "field 'viewChooseBg'");
    target.viewChooseBg = view;
    // In the activity, a click on btnCheck hides viewMengLayer.
    view = finder.findRequiredView(source, R.id.btn_check, "field 'btnCheck' and method 'onViewClicked'");
    target.btnCheck = finder.castView(view, R.id.btn_check, "field 'btnCheck'");
    unbinder.checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.group_choose_bg, "field 'groupChooseBg'");
    target.groupChooseBg = finder.castView(view, R.id.group_choose_bg, "field 'groupChooseBg'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.et_email, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.et_email, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.group_email, "field 'groupEmail'");
    target.groupEmail = finder.castView(view, R.id.group_email, "field 'groupEmail'");
    // The id btn_confirm_apply is stored in the field btnNextStep, and no click listener is
    // attached to it here.
    view = finder.findRequiredView(source, R.id.btn_confirm_apply, "field 'btnNextStep'");
    target.btnNextStep = finder.castView(view, R.id.btn_confirm_apply, "field 'btnNextStep'");
    // The unbinder now holds all nine views that received listeners.
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own ViewUnbinder subclass; bind fills its view
   * fields either way.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target and the nine views that received click listeners, so the listeners can be
   * detached even though the matching target fields are nulled during the same pass.
   */
  protected static class ViewUnbinder<T extends BasicsInformationActivity> implements Unbinder {
    /**
     * Nulled by unbind; a null target marks the bindings as already cleared.
     */
    private T target;

    View phoneIconView;

    View serialNumberIconView;

    View nameIconView;

    View validityIconView;

    View accountIconView;

    View mengLayerView;

    View titleBackView;

    View chooseTypeView;

    View checkView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws here, because the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // clearViews must run before target is nulled, since it writes the target's fields.
      clearViews(target);
      this.target = null;
    }

    /**
     * For each clickable view the listener is removed before its field is nulled. Each anonymous
     * listener captures the target, so leaving it attached would keep the activity reachable from
     * the view. The unbinder's own view fields are not cleared, but the unbinder drops its target
     * afterwards.
     */
    protected void clearViews(T target) {
      target.tvPhone = null;
      target.etPhone = null;
      phoneIconView.setOnClickListener(null);
      target.ivPhone = null;
      target.groupPhone = null;
      target.tvSerialNumber = null;
      target.etSerialNumber = null;
      serialNumberIconView.setOnClickListener(null);
      target.ivSerialNumber = null;
      target.groupSerialNumber = null;
      target.tvName = null;
      target.etName = null;
      nameIconView.setOnClickListener(null);
      target.ivName = null;
      target.groupName = null;
      target.tvIdcard = null;
      target.etIdcard = null;
      target.groupIdcard = null;
      target.tvValidity = null;
      target.etValidity = null;
      validityIconView.setOnClickListener(null);
      target.ivValidity = null;
      target.groupValidity = null;
      target.tvHint = null;
      target.tvAccount = null;
      target.etAccount = null;
      accountIconView.setOnClickListener(null);
      target.ivAccount = null;
      target.groupAccount = null;
      target.tvDepositBank = null;
      target.etDepositBank = null;
      target.ivDepositBank = null;
      target.groupDepositBank = null;
      target.tvBranchBank = null;
      target.etBranchBank = null;
      target.ivBranchBank = null;
      target.groupBranchBranch = null;
      mengLayerView.setOnClickListener(null);
      target.viewMengLayer = null;
      titleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textTitleRight = null;
      chooseTypeView.setOnClickListener(null);
      target.viewChooseType = null;
      target.ivType = null;
      target.tvType = null;
      target.viewChooseBg = null;
      checkView.setOnClickListener(null);
      target.btnCheck = null;
      target.groupChooseBg = null;
      target.tvEmail = null;
      target.etEmail = null;
      target.groupEmail = null;
      target.btnNextStep = null;
    }
  }
}
