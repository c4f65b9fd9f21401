/*
 * Binds CommitBankCardChangeActivity's annotated view fields and click handler in the Butter Knife
 * style. bind looks up each required view by id, casts it and stores it in the matching activity
 * field. The seven clickable views each get a debouncing listener that forwards to the activity's
 * single onClick, and each is also kept in a BindingHolder. That holder is the Unbinder returned
 * to the caller; its unbind detaches those listeners and nulls the activity fields, and it may run
 * only once.
 */
package com.veltavex.agentmanage.change.bankcardchange;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

/**
 * The type parameter lets the same binder serve CommitBankCardChangeActivity or any subclass of
 * it, writing the package-visible fields directly.
 */
public class CommitBankCardChangeActivity$$ViewBinder<T extends CommitBankCardChangeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder is created before any lookup so that each clickable view can be recorded in it as
    // soon as its listener is attached.
    BindingHolder<T> unbinder =createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from the inflated layout; the description string
    // is used only to name the field or method in that error.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The view is kept in the holder as well as in the target field, so unbindFields can still
    // reach it to clear its listener.
    unbinder.titleBackView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives while the previous one
    // is still being handled. Every listener here forwards the clicked view to the one
    // target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.rela_duigong, "field 'relaDuigong' and method 'onClick'");
    target.relaDuigong = finder.castView(view, R.id.rela_duigong, "field 'relaDuigong'");
    unbinder.duigongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_duisi, "field 'linearDuisi'");
    target.linearDuisi = finder.castView(view, R.id.linear_duisi, "field 'linearDuisi'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_oldAccountName, "field 'tvOldAccountName'");
    target.tvOldAccountName = finder.castView(view, R.id.tv_oldAccountName, "field 'tvOldAccountName'");
    view = finder.findRequiredView(source, R.id.text_oldAccountName, "field 'textOldAccountName'");
    target.textOldAccountName = finder.castView(view, R.id.text_oldAccountName, "field 'textOldAccountName'");
    view = finder.findRequiredView(source, R.id.text_oldOpenName, "field 'textOldOpenName'");
    target.textOldOpenName = finder.castView(view, R.id.text_oldOpenName, "field 'textOldOpenName'");
    view = finder.findRequiredView(source, R.id.text_oldSubbranch, "field 'textOldSubbranch'");
    target.textOldSubbranch = finder.castView(view, R.id.text_oldSubbranch, "field 'textOldSubbranch'");
    view = finder.findRequiredView(source, R.id.text_oldBankNo, "field 'textOldBankNo'");
    target.textOldBankNo = finder.castView(view, R.id.text_oldBankNo, "field 'textOldBankNo'");
    view = finder.findRequiredView(source, R.id.tv_newAccountName, "field 'tvNewAccountName'");
    target.tvNewAccountName = finder.castView(view, R.id.tv_newAccountName, "field 'tvNewAccountName'");
    view = finder.findRequiredView(source, R.id.edit_newAccountName, "field 'editNewAccountName'");
    target.editNewAccountName = finder.castView(view, R.id.edit_newAccountName, "field 'editNewAccountName'");
    view = finder.findRequiredView(source, R.id.edit_newOpenBank, "field 'editNewOpenBank' and method 'onClick'");
    target.editNewOpenBank = finder.castView(view, R.id.edit_newOpenBank, "field 'editNewOpenBank'");
    unbinder.newOpenBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_newSubbranch, "field 'editNewSubbranch' and method 'onClick'");
    target.editNewSubbranch = finder.castView(view, R.id.edit_newSubbranch, "field 'editNewSubbranch'");
    unbinder.newSubbranchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_newBankNo, "field 'editNewBankNo'");
    target.editNewBankNo = finder.castView(view, R.id.edit_newBankNo, "field 'editNewBankNo'");
    view = finder.findRequiredView(source, R.id.image_openAccountPermits, "field 'imageOpenAccountPermits'");
    target.imageOpenAccountPermits = finder.castView(view, R.id.image_openAccountPermits, "field 'imageOpenAccountPermits'");
    view = finder.findRequiredView(source, R.id.image_settlefront, "field 'imageSettlefront'");
    target.imageSettlefront = finder.castView(view, R.id.image_settlefront, "field 'imageSettlefront'");
    view = finder.findRequiredView(source, R.id.image_cardfront, "field 'imageCardfront'");
    target.imageCardfront = finder.castView(view, R.id.image_cardfront, "field 'imageCardfront'");
    // rela_settlefront and rela_cardfront are bound only for their click handler and have no field
    // on the activity, so the holder reference is the only handle kept for them.
    view = finder.findRequiredView(source, R.id.rela_settlefront, "method 'onClick'");
    unbinder.settleFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_cardfront, "method 'onClick'");
    unbinder.cardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this Unbinder to release the bindings later.
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own holder type.
   */
  protected BindingHolder<T> createUnbinder(T target) {
    return new BindingHolder<T>(target);
  }

  protected static class BindingHolder<T extends CommitBankCardChangeActivity> implements Unbinder {
    private T target;

    View titleBackView;
    View duigongView;
    View commitView;
    View newOpenBankView;
    View newSubbranchView;
    View settleFrontView;
    View cardFrontView;

    protected BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      // Nulling target is what marks the bindings as cleared for the check above.
      target = null;
    }

    /**
     * Clears the listener on each recorded view and nulls every field bind assigned. Any view or
     * field added to bind needs a matching line here, or it stays referenced after unbind.
     */
    protected void unbindFields(T target) {
      titleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      duigongView.setOnClickListener(null);
      target.relaDuigong = null;
      target.linearDuisi = null;
      commitView.setOnClickListener(null);
      target.btnCommit = null;
      target.tvOldAccountName = null;
      target.textOldAccountName = null;
      target.textOldOpenName = null;
      target.textOldSubbranch = null;
      target.textOldBankNo = null;
      target.tvNewAccountName = null;
      target.editNewAccountName = null;
      newOpenBankView.setOnClickListener(null);
      target.editNewOpenBank = null;
      newSubbranchView.setOnClickListener(null);
      target.editNewSubbranch = null;
      target.editNewBankNo = null;
      target.imageOpenAccountPermits = null;
      target.imageSettlefront = null;
      target.imageCardfront = null;
      settleFrontView.setOnClickListener(null);
      cardFrontView.setOnClickListener(null);
    }
  }
}
