/*
 * Binds the views of PersonalAuthenticationActivity's layout to its fields and routes clicks on
 * six of them to its onViewClicked, using ButterKnife's Finder to look up each view by resource
 * ID. bind walks the layout once, assigning every field and attaching a listener to each clickable
 * view, and records those six views on the ActivityUnbinder it returns. Calling unbind on that
 * object detaches the listeners and nulls every field. The activity must therefore call bind after
 * its content view is set, and unbind may be called only once.
 */
package com.veltavex.agentmanage.authentication;

import android.support.constraint.Group;
import android.support.v7.widget.Toolbar;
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
 * Generic over T so a subclass of the activity can reuse this binder; every field is written
 * directly on target, so the activity's bound fields must not be private.
 */
public class PersonalAuthenticationActivity$$ViewBinder<T extends PersonalAuthenticationActivity> implements ViewBinder<T> {
  /**
   * Looks up each view in layout order. If an ID is absent, findRequiredView throws an
   * IllegalStateException naming the field from the description string; if the view has a
   * different type than the field, castView throws one too. A layout edit that drops or retypes a
   * view therefore fails here at bind time instead of later.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be stored on it as soon as its listener is
    // attached.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept on the unbinder so unbind can clear the listener through the view itself, independent
    // of the target's field.
    unbinder.titleBackView = view;
    // ButterKnife's DebouncingOnClickListener drops a repeat click arriving before the first is
    // handled. This keeps a double tap from starting two cameras or two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title and toolbar views get no listener, so they are assigned to the target but not stored
    // on the unbinder.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
    // Fields declared as plain View take the found view directly; castView is only needed where
    // the field is a View subclass.
    target.viewRoot = view;
    view = finder.findRequiredView(source, R.id.view_sfzrxm, "field 'viewSfzrxm' and method 'onViewClicked'");
    target.viewSfzrxm = view;
    unbinder.sfzrxmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.iv_1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.view_sfzghm, "field 'viewSfzghm' and method 'onViewClicked'");
    target.viewSfzghm = view;
    unbinder.sfzghmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_2, "field 'iv2'");
    target.iv2 = finder.castView(view, R.id.iv_2, "field 'iv2'");
    // The view with ID view_yyzz is stored in the field viewYhkzm, and the description string
    // carries that field name into any lookup error.
    view = finder.findRequiredView(source, R.id.view_yyzz, "field 'viewYhkzm' and method 'onViewClicked'");
    target.viewYhkzm = view;
    unbinder.yyzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_3, "field 'iv3'");
    target.iv3 = finder.castView(view, R.id.iv_3, "field 'iv3'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.group_name, "field 'groupName'");
    target.groupName = finder.castView(view, R.id.group_name, "field 'groupName'");
    view = finder.findRequiredView(source, R.id.tv_idcard, "field 'tvIdcard'");
    target.tvIdcard = finder.castView(view, R.id.tv_idcard, "field 'tvIdcard'");
    view = finder.findRequiredView(source, R.id.et_idcard, "field 'etIdcard'");
    target.etIdcard = finder.castView(view, R.id.et_idcard, "field 'etIdcard'");
    view = finder.findRequiredView(source, R.id.group_idcard, "field 'groupIdcard'");
    target.groupIdcard = finder.castView(view, R.id.group_idcard, "field 'groupIdcard'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.group_phone, "field 'groupPhone'");
    target.groupPhone = finder.castView(view, R.id.group_phone, "field 'groupPhone'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.et_email, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.et_email, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.group_email, "field 'groupEmail'");
    target.groupEmail = finder.castView(view, R.id.group_email, "field 'groupEmail'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.group_account, "field 'groupAccount'");
    target.groupAccount = finder.castView(view, R.id.group_account, "field 'groupAccount'");
    view = finder.findRequiredView(source, R.id.tv_deposit_bank, "field 'tvDepositBank'");
    target.tvDepositBank = finder.castView(view, R.id.tv_deposit_bank, "field 'tvDepositBank'");
    // etDepositBank is an EditText that also takes a click listener; the activity uses that click
    // to open its bank chooser instead of typing.
    view = finder.findRequiredView(source, R.id.et_deposit_bank, "field 'etDepositBank' and method 'onViewClicked'");
    target.etDepositBank = finder.castView(view, R.id.et_deposit_bank, "field 'etDepositBank'");
    unbinder.depositBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_deposit_bank, "field 'ivDepositBank'");
    target.ivDepositBank = finder.castView(view, R.id.iv_deposit_bank, "field 'ivDepositBank'");
    view = finder.findRequiredView(source, R.id.group_deposit_bank, "field 'groupDepositBank'");
    target.groupDepositBank = finder.castView(view, R.id.group_deposit_bank, "field 'groupDepositBank'");
    view = finder.findRequiredView(source, R.id.tv_bank_phone, "field 'tvBankPhone'");
    target.tvBankPhone = finder.castView(view, R.id.tv_bank_phone, "field 'tvBankPhone'");
    view = finder.findRequiredView(source, R.id.et_bank_phone, "field 'etBankPhone'");
    target.etBankPhone = finder.castView(view, R.id.et_bank_phone, "field 'etBankPhone'");
    view = finder.findRequiredView(source, R.id.group_branch_branch, "field 'groupBranchBranch'");
    target.groupBranchBranch = finder.castView(view, R.id.group_branch_branch, "field 'groupBranchBranch'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller keeps this object to release the bindings later.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own ActivityUnbinder subtype with
   * extra fields to clear.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Holds the target and the six views that received listeners in bind, which fills these view
   * fields right after construction.
   */
  protected static class ActivityUnbinder<T extends PersonalAuthenticationActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View sfzrxmView;

    View sfzghmView;

    View yyzzView;

    View depositBankView;

    View commitView;

    /**
     * Constructed in createUnbinder before any view is found, so the view fields stay null until
     * bind assigns them.
     */
    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target doubles as the bound flag: a second unbind finds it null and throws instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Cleared after unbindViews so the unbinder no longer holds the activity and any later call
      // hits the check above.
      this.target = null;
    }

    /**
     * Mirrors bind in the same order: each listener set there is removed through its stored view,
     * and each target field is set to null, so a field added to bind needs a matching line here.
     */
    protected void unbindViews(T target) {
      // Each stored view is set in bind; an unbinder whose view fields bind never filled would
      // throw a NullPointerException on this call.
      titleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textTitleRight = null;
      target.toolbar = null;
      target.viewRoot = null;
      sfzrxmView.setOnClickListener(null);
      target.viewSfzrxm = null;
      target.iv1 = null;
      sfzghmView.setOnClickListener(null);
      target.viewSfzghm = null;
      target.iv2 = null;
      yyzzView.setOnClickListener(null);
      target.viewYhkzm = null;
      target.iv3 = null;
      target.tvName = null;
      target.etName = null;
      target.groupName = null;
      target.tvIdcard = null;
      target.etIdcard = null;
      target.groupIdcard = null;
      target.tvPhone = null;
      target.etPhone = null;
      target.groupPhone = null;
      target.tvEmail = null;
      target.etEmail = null;
      target.groupEmail = null;
      target.tvAccount = null;
      target.etAccount = null;
      target.groupAccount = null;
      target.tvDepositBank = null;
      depositBankView.setOnClickListener(null);
      target.etDepositBank = null;
      target.ivDepositBank = null;
      target.groupDepositBank = null;
      target.tvBankPhone = null;
      target.etBankPhone = null;
      target.groupBranchBranch = null;
      commitView.setOnClickListener(null);
      target.btnCommit = null;
    }
  }
}
