/*
 * Looks up each view of the account-property layout by id, stores it in the matching field of an
 * AccountPropertyActivity, and attaches a debouncing click listener to the fourteen views whose
 * taps the activity handles. Every listener forwards to the activity's single onViewClicked, which
 * tells the views apart by id. bind returns a ViewBinderUnbinder that keeps its own reference to
 * each clickable view. Calling unbind on it once later removes those listeners and sets every
 * bound field back to null, so the fields are null before bind runs and again after unbind.
 */
package com.veltavex.agentmanage.authentication;

import android.support.constraint.Group;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

/**
 * The type parameter accepts AccountPropertyActivity or a subclass. bind writes the target's
 * package-private fields directly, so this binder must stay in the activity's package.
 */
public class AccountPropertyActivity$$ViewBinder<T extends AccountPropertyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so that each clickable view can be recorded in it as
    // soon as it is found. createUnbinder is the hook a subclass can override to supply its own
    // unbinder.
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup. Each pair of lines below finds a view, then casts and
    // stores it before the next lookup overwrites the local.
    View view;
    // findRequiredView does not hand back null. When the id is absent from source it throws, and
    // the quoted description names the field in the error, so a layout change shows which binding
    // broke.
    view = finder.findRequiredView(source, R.id.tv_name_personal, "field 'tvNamePersonal'");
    // castView checks that the found view fits the field's type. A TextView field accepts any
    // TextView subclass, but if tv_name_personal in the layout were, say, an ImageView, binding
    // would fail here with the same description.
    target.tvNamePersonal = finder.castView(view, R.id.tv_name_personal, "field 'tvNamePersonal'");
    view = finder.findRequiredView(source, R.id.et_name_personal, "field 'etNamePersonal'");
    target.etNamePersonal = finder.castView(view, R.id.et_name_personal, "field 'etNamePersonal'");
    view = finder.findRequiredView(source, R.id.group_name_personal, "field 'groupNamePersonal'");
    target.groupNamePersonal = finder.castView(view, R.id.group_name_personal, "field 'groupNamePersonal'");
    view = finder.findRequiredView(source, R.id.line_name_personal, "field 'lineNamePersonal'");
    // Fields typed as plain View take the found view as is, with no cast, so any view class in the
    // layout is accepted for them.
    target.lineNamePersonal = view;
    view = finder.findRequiredView(source, R.id.tv_card_number, "field 'tvCardNumber'");
    target.tvCardNumber = finder.castView(view, R.id.tv_card_number, "field 'tvCardNumber'");
    view = finder.findRequiredView(source, R.id.et_card_number, "field 'etCardNumber'");
    target.etCardNumber = finder.castView(view, R.id.et_card_number, "field 'etCardNumber'");
    view = finder.findRequiredView(source, R.id.group_card_number, "field 'groupCardNumber'");
    target.groupCardNumber = finder.castView(view, R.id.group_card_number, "field 'groupCardNumber'");
    view = finder.findRequiredView(source, R.id.line_card_number, "field 'lineCardNumber'");
    target.lineCardNumber = view;
    view = finder.findRequiredView(source, R.id.tv_personal_bank, "field 'tvPersonalBank'");
    target.tvPersonalBank = finder.castView(view, R.id.tv_personal_bank, "field 'tvPersonalBank'");
    // A description that names both a field and a method marks a view that is also wired to
    // onViewClicked. The same wording follows for every clickable view below.
    view = finder.findRequiredView(source, R.id.et_personal_bank, "field 'etPersonalBank' and method 'onViewClicked'");
    target.etPersonalBank = finder.castView(view, R.id.et_personal_bank, "field 'etPersonalBank'");
    // The unbinder stores this view so that unbindViews can remove the listener from it without
    // reading it back from the target's field.
    unbinder.etPersonalBankView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the first click's re-enable has
    // run on the main thread. A double tap therefore calls onViewClicked once, and the bank
    // chooser is not launched twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so this view holds a reference to the activity
        // until unbind removes the listener.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_personal_bank, "field 'ivPersonalBank'");
    target.ivPersonalBank = finder.castView(view, R.id.iv_personal_bank, "field 'ivPersonalBank'");
    view = finder.findRequiredView(source, R.id.group_personal_bank, "field 'groupPersonalBank'");
    target.groupPersonalBank = finder.castView(view, R.id.group_personal_bank, "field 'groupPersonalBank'");
    view = finder.findRequiredView(source, R.id.line_personal_bank, "field 'linePersonalBank'");
    target.linePersonalBank = view;
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.castView(view, R.id.et_phone_number, "field 'etPhoneNumber'");
    view = finder.findRequiredView(source, R.id.group_phone_number, "field 'groupPhoneNumber'");
    target.groupPhoneNumber = finder.castView(view, R.id.group_phone_number, "field 'groupPhoneNumber'");
    view = finder.findRequiredView(source, R.id.line_phone_number, "field 'linePhoneNumber'");
    target.linePhoneNumber = view;
    view = finder.findRequiredView(source, R.id.view_3, "field 'view3'");
    target.view3 = view;
    view = finder.findRequiredView(source, R.id.tv_sckhxkz_personal, "field 'tvSckhxkzPersonal'");
    target.tvSckhxkzPersonal = finder.castView(view, R.id.tv_sckhxkz_personal, "field 'tvSckhxkzPersonal'");
    // Same pattern as etPersonalBank. The activity uses this view's id as the key under which it
    // stores the picked photo, so the same view object must stay bound until submission.
    view = finder.findRequiredView(source, R.id.iv_khxkz_personal, "field 'ivKhxkzPersonal' and method 'onViewClicked'");
    target.ivKhxkzPersonal = finder.castView(view, R.id.iv_khxkz_personal, "field 'ivKhxkzPersonal'");
    unbinder.ivKhxkzPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_center2, "field 'ivCenter2'");
    target.ivCenter2 = finder.castView(view, R.id.iv_center2, "field 'ivCenter2'");
    view = finder.findRequiredView(source, R.id.view_4, "field 'view4'");
    target.view4 = view;
    view = finder.findRequiredView(source, R.id.tv_scjsk_personal, "field 'tvScjskPersonal'");
    target.tvScjskPersonal = finder.castView(view, R.id.tv_scjsk_personal, "field 'tvScjskPersonal'");
    // Same wiring as the view above, but in the activity a tap on this view starts the camera
    // instead of the photo picker.
    view = finder.findRequiredView(source, R.id.iv_scjsk_personal, "field 'ivScjskPersonal' and method 'onViewClicked'");
    target.ivScjskPersonal = finder.castView(view, R.id.iv_scjsk_personal, "field 'ivScjskPersonal'");
    unbinder.ivScjskPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_center3, "field 'ivCenter3'");
    target.ivCenter3 = finder.castView(view, R.id.iv_center3, "field 'ivCenter3'");
    view = finder.findRequiredView(source, R.id.view_5, "field 'view5'");
    target.view5 = view;
    view = finder.findRequiredView(source, R.id.tv_scsqwts_personal, "field 'tvScsqwtsPersonal'");
    target.tvScsqwtsPersonal = finder.castView(view, R.id.tv_scsqwts_personal, "field 'tvScsqwtsPersonal'");
    // tv_download_template and iv_scsqwts_personal, bound next, each get their own listener.
    // onViewClicked sends the first to the template image download and the second to the photo
    // picker.
    view = finder.findRequiredView(source, R.id.tv_download_template, "field 'tvDownloadTemplate' and method 'onViewClicked'");
    target.tvDownloadTemplate = finder.castView(view, R.id.tv_download_template, "field 'tvDownloadTemplate'");
    unbinder.tvDownloadTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scsqwts_personal, "field 'ivScsqwtsPersonal' and method 'onViewClicked'");
    target.ivScsqwtsPersonal = finder.castView(view, R.id.iv_scsqwts_personal, "field 'ivScsqwtsPersonal'");
    unbinder.ivScsqwtsPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_center5, "field 'ivCenter5'");
    target.ivCenter5 = finder.castView(view, R.id.iv_center5, "field 'ivCenter5'");
    // The personal and public commit buttons get separate listeners, but onViewClicked sends both
    // of them to the same submission method.
    view = finder.findRequiredView(source, R.id.btn_commit_personal, "field 'btnCommitPersonal' and method 'onViewClicked'");
    target.btnCommitPersonal = finder.castView(view, R.id.btn_commit_personal, "field 'btnCommitPersonal'");
    unbinder.btnCommitPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // svPersonal gets no listener. The activity only toggles its visibility to show or hide the
    // personal form.
    view = finder.findRequiredView(source, R.id.sv_personal, "field 'svPersonal'");
    target.svPersonal = finder.castView(view, R.id.sv_personal, "field 'svPersonal'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.group_name, "field 'groupName'");
    target.groupName = finder.castView(view, R.id.group_name, "field 'groupName'");
    view = finder.findRequiredView(source, R.id.line_name, "field 'lineName'");
    target.lineName = view;
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.group_account, "field 'groupAccount'");
    target.groupAccount = finder.castView(view, R.id.group_account, "field 'groupAccount'");
    view = finder.findRequiredView(source, R.id.line_account, "field 'lineAccount'");
    target.lineAccount = view;
    view = finder.findRequiredView(source, R.id.tv_deposit_bank, "field 'tvDepositBank'");
    target.tvDepositBank = finder.castView(view, R.id.tv_deposit_bank, "field 'tvDepositBank'");
    // Like etPersonalBank, this EditText is clickable, and the activity opens the same bank
    // chooser from either field.
    view = finder.findRequiredView(source, R.id.et_deposit_bank, "field 'etDepositBank' and method 'onViewClicked'");
    target.etDepositBank = finder.castView(view, R.id.et_deposit_bank, "field 'etDepositBank'");
    unbinder.etDepositBankView = view;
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
    view = finder.findRequiredView(source, R.id.line_deposit_bank, "field 'lineDepositBank'");
    target.lineDepositBank = view;
    view = finder.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.tv_scxkz, "field 'tvScxkz'");
    target.tvScxkz = finder.castView(view, R.id.tv_scxkz, "field 'tvScxkz'");
    view = finder.findRequiredView(source, R.id.iv_khxkz, "field 'ivKhxkz' and method 'onViewClicked'");
    target.ivKhxkz = finder.castView(view, R.id.iv_khxkz, "field 'ivKhxkz'");
    unbinder.ivKhxkzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_center1, "field 'ivCenter1'");
    target.ivCenter1 = finder.castView(view, R.id.iv_center1, "field 'ivCenter1'");
    view = finder.findRequiredView(source, R.id.btn_commit_public, "field 'btnCommitPublic' and method 'onViewClicked'");
    target.btnCommitPublic = finder.castView(view, R.id.btn_commit_public, "field 'btnCommitPublic'");
    unbinder.btnCommitPublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.group_public, "field 'groupPublic'");
    target.groupPublic = finder.castView(view, R.id.group_public, "field 'groupPublic'");
    // The field is a plain View, so the view is stored without a cast. onViewClicked has no case
    // for this id, so a tap reaches the switch and ends without an action. Having a listener still
    // makes the view clickable.
    view = finder.findRequiredView(source, R.id.view_meng_Layer, "field 'viewMengLayer' and method 'onViewClicked'");
    target.viewMengLayer = view;
    unbinder.viewMengLayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // On a tap, the activity applies the same rule to this icon as to the system back key.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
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
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // tv_result opens and closes the account-type list. tv_public and tv_personal, bound below,
    // choose an entry from that list.
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult' and method 'onViewClicked'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    unbinder.tvResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_result, "field 'ivResult'");
    target.ivResult = finder.castView(view, R.id.iv_result, "field 'ivResult'");
    view = finder.findRequiredView(source, R.id.tv_public, "field 'tvPublic' and method 'onViewClicked'");
    target.tvPublic = finder.castView(view, R.id.tv_public, "field 'tvPublic'");
    unbinder.tvPublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_public, "field 'ivPublic'");
    target.ivPublic = finder.castView(view, R.id.iv_public, "field 'ivPublic'");
    view = finder.findRequiredView(source, R.id.line_public, "field 'linePublic'");
    target.linePublic = view;
    view = finder.findRequiredView(source, R.id.tv_personal, "field 'tvPersonal' and method 'onViewClicked'");
    target.tvPersonal = finder.castView(view, R.id.tv_personal, "field 'tvPersonal'");
    unbinder.tvPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_personal, "field 'ivPersonal'");
    target.ivPersonal = finder.castView(view, R.id.iv_personal, "field 'ivPersonal'");
    view = finder.findRequiredView(source, R.id.line_personal, "field 'linePersonal'");
    target.linePersonal = view;
    // groupSpinner is the last binding. The activity shows or hides it to display the account-type
    // list.
    view = finder.findRequiredView(source, R.id.group_spinner, "field 'groupSpinner'");
    target.groupSpinner = finder.castView(view, R.id.group_spinner, "field 'groupSpinner'");
    // The caller keeps this unbinder and calls unbind once, when the views are no longer used.
    return unbinder;
  }

  /**
   * Returns a fresh unbinder for each bind call, so each binding has its own set of view
   * references.
   */
  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<>(target);
  }

  /**
   * Holds one View for each click-bound view, fourteen in all. bind sets them in the same order it
   * binds the views.
   */
  protected static class ViewBinderUnbinder<T extends AccountPropertyActivity> implements Unbinder {
    /**
     * These fields are package-private because bind, in the enclosing class, assigns them
     * directly.
     */
    View etPersonalBankView;

    View ivKhxkzPersonalView;

    View ivScjskPersonalView;

    View tvDownloadTemplateView;

    View ivScsqwtsPersonalView;

    View btnCommitPersonalView;

    View etDepositBankView;

    View ivKhxkzView;

    View btnCommitPublicView;

    View viewMengLayerView;

    View imageTitleBackView;

    View tvResultView;

    View tvPublicView;

    View tvPersonalView;

    /**
     * Non-null from construction until unbind. Its null state is how a second unbind is detected.
     */
    private T target;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final, so a subclass can change what unbindViews clears but not the order of check,
     * clear, then release.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target already null and throws rather than clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // target is dropped only after unbindViews returns. If unbindViews throws, target stays set
      // and a later unbind runs the clearing again.
      this.target = null;
    }

    /**
     * Clears in the same order bind set things. For each clickable view it first removes the
     * listener through the stored reference, then nulls the target's field. Removing the listener
     * also drops the anonymous listener that captured the target.
     */
    protected void unbindViews(T target) {
      target.tvNamePersonal = null;
      target.etNamePersonal = null;
      target.groupNamePersonal = null;
      target.lineNamePersonal = null;
      target.tvCardNumber = null;
      target.etCardNumber = null;
      target.groupCardNumber = null;
      target.lineCardNumber = null;
      target.tvPersonalBank = null;
      // Uses the unbinder's own reference, which stays valid here even though
      // target.etPersonalBank is nulled on the next line.
      etPersonalBankView.setOnClickListener(null);
      target.etPersonalBank = null;
      target.ivPersonalBank = null;
      target.groupPersonalBank = null;
      target.linePersonalBank = null;
      target.tvPhoneNumber = null;
      target.etPhoneNumber = null;
      target.groupPhoneNumber = null;
      target.linePhoneNumber = null;
      target.view3 = null;
      target.tvSckhxkzPersonal = null;
      ivKhxkzPersonalView.setOnClickListener(null);
      target.ivKhxkzPersonal = null;
      target.ivCenter2 = null;
      target.view4 = null;
      target.tvScjskPersonal = null;
      ivScjskPersonalView.setOnClickListener(null);
      target.ivScjskPersonal = null;
      target.ivCenter3 = null;
      target.view5 = null;
      target.tvScsqwtsPersonal = null;
      tvDownloadTemplateView.setOnClickListener(null);
      target.tvDownloadTemplate = null;
      ivScsqwtsPersonalView.setOnClickListener(null);
      target.ivScsqwtsPersonal = null;
      target.ivCenter5 = null;
      btnCommitPersonalView.setOnClickListener(null);
      target.btnCommitPersonal = null;
      target.svPersonal = null;
      target.tvName = null;
      target.etName = null;
      target.groupName = null;
      target.lineName = null;
      target.tvAccount = null;
      target.etAccount = null;
      target.groupAccount = null;
      target.lineAccount = null;
      target.tvDepositBank = null;
      etDepositBankView.setOnClickListener(null);
      target.etDepositBank = null;
      target.ivDepositBank = null;
      target.groupDepositBank = null;
      target.lineDepositBank = null;
      target.view2 = null;
      target.tvScxkz = null;
      ivKhxkzView.setOnClickListener(null);
      target.ivKhxkz = null;
      target.ivCenter1 = null;
      btnCommitPublicView.setOnClickListener(null);
      target.btnCommitPublic = null;
      target.groupPublic = null;
      viewMengLayerView.setOnClickListener(null);
      target.viewMengLayer = null;
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textTitleRight = null;
      target.toolbar = null;
      tvResultView.setOnClickListener(null);
      target.tvResult = null;
      target.ivResult = null;
      tvPublicView.setOnClickListener(null);
      target.tvPublic = null;
      target.ivPublic = null;
      target.linePublic = null;
      tvPersonalView.setOnClickListener(null);
      target.tvPersonal = null;
      target.ivPersonal = null;
      target.linePersonal = null;
      // After this line, no field of the target refers to a bound view.
      target.groupSpinner = null;
    }
  }
}
