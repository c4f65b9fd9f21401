/*
 * Connects BankCardChangeResActivity's view fields to the views of its layout with ButterKnife,
 * and undoes that again. bind looks up each id in source through the Finder, casts the view to the
 * field's type and stores it on the target. Only the back button also gets a click listener, which
 * forwards to target.onClick. The returned unbinder keeps the target and that clicked view, so
 * unbind can detach the listener and null every field exactly once.
 */
package com.veltavex.agentmanage.change.bankcardchange;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class BankCardChangeResActivity$$ViewBinder<T extends BankCardChangeResActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, and createUnbinder is protected, so a subclass can
    // return an unbinder with extra cleanup.
    BankCardChangeResUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails the bind if the id is absent from source; the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept so unbindViews can later remove the listener from this exact view.
    unbinder.clickView = view;
    // The debouncing listener drops clicks that arrive too soon after one just handled, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.image_icon, "field 'imageIcon'");
    target.imageIcon = finder.castView(view, R.id.image_icon, "field 'imageIcon'");
    view = finder.findRequiredView(source, R.id.text_message, "field 'textMessage'");
    target.textMessage = finder.castView(view, R.id.text_message, "field 'textMessage'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.text_remarks, "field 'textRemarks'");
    target.textRemarks = finder.castView(view, R.id.text_remarks, "field 'textRemarks'");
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
    view = finder.findRequiredView(source, R.id.text_newAccountName, "field 'textNewAccountName'");
    target.textNewAccountName = finder.castView(view, R.id.text_newAccountName, "field 'textNewAccountName'");
    view = finder.findRequiredView(source, R.id.text_newOpenName, "field 'textNewOpenName'");
    target.textNewOpenName = finder.castView(view, R.id.text_newOpenName, "field 'textNewOpenName'");
    view = finder.findRequiredView(source, R.id.text_newSubbranch, "field 'textNewSubbranch'");
    target.textNewSubbranch = finder.castView(view, R.id.text_newSubbranch, "field 'textNewSubbranch'");
    view = finder.findRequiredView(source, R.id.text_newBankNo, "field 'textNewBankNo'");
    target.textNewBankNo = finder.castView(view, R.id.text_newBankNo, "field 'textNewBankNo'");
    // Every other view is bound without listeners, so clickView is the only view that needs
    // detaching.
    return unbinder;
  }

  protected BankCardChangeResUnbinder<T> createUnbinder(T target) {
    return new BankCardChangeResUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind; a null target marks the bindings as already cleared.
   */
  protected static class BankCardChangeResUnbinder<T extends BankCardChangeResActivity> implements Unbinder {
    View clickView;

    private T target;

    protected BankCardChangeResUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Cleared after unbindViews so the unbinder no longer holds the activity.
      this.target = null;
    }

    protected void unbindViews(T target) {
      // The listener is removed first, so a late click cannot call onClick on an activity whose
      // fields are already null.
      clickView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.imageIcon = null;
      target.textMessage = null;
      target.textTime = null;
      target.textRemarks = null;
      target.tvOldAccountName = null;
      target.textOldAccountName = null;
      target.textOldOpenName = null;
      target.textOldSubbranch = null;
      target.textOldBankNo = null;
      target.tvNewAccountName = null;
      target.textNewAccountName = null;
      target.textNewOpenName = null;
      target.textNewSubbranch = null;
      target.textNewBankNo = null;
    }
  }
}
