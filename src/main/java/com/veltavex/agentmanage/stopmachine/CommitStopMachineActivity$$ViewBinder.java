/*
 * Binds the views of the stop-machine commit screen using ButterKnife. bind looks up each required
 * view by id in source and casts it into the matching field of the target activity. The back image
 * and the two action buttons also get a debouncing click listener that forwards to target.onClick.
 * The returned unbinder keeps those three clickable views so that unbind can remove their
 * listeners and null every bound field. unbind works once only: a second call throws because the
 * target has already been cleared.
 */
package com.veltavex.agentmanage.stopmachine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class CommitStopMachineActivity$$ViewBinder<T extends CommitStopMachineActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so that each clickable view can be recorded on it as soon as it is
    // bound.
    CommitStopMachineUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description if the id is absent, so the layout must contain
    // every id bound here.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // ButterKnife's debouncing listener drops a second click delivered before the first one has
    // been handled, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views get a field but no listener, and they are not recorded on the unbinder.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_machineType, "field 'textMachineType'");
    target.textMachineType = finder.castView(view, R.id.text_machineType, "field 'textMachineType'");
    view = finder.findRequiredView(source, R.id.text_MerchantName, "field 'textMerchantName'");
    target.textMerchantName = finder.castView(view, R.id.text_MerchantName, "field 'textMerchantName'");
    view = finder.findRequiredView(source, R.id.text_merchantNo, "field 'textMerchantNo'");
    target.textMerchantNo = finder.castView(view, R.id.text_merchantNo, "field 'textMerchantNo'");
    view = finder.findRequiredView(source, R.id.text_machineNum, "field 'textMachineNum'");
    target.textMachineNum = finder.castView(view, R.id.text_machineNum, "field 'textMachineNum'");
    view = finder.findRequiredView(source, R.id.text_settlementPerson, "field 'textSettlementPerson'");
    target.textSettlementPerson = finder.castView(view, R.id.text_settlementPerson, "field 'textSettlementPerson'");
    // Both action buttons and the back image share the single target.onClick, which tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.btn_againNet, "field 'btnAgainNet' and method 'onClick'");
    target.btnAgainNet = finder.castView(view, R.id.btn_againNet, "field 'btnAgainNet'");
    unbinder.btnAgainNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_merchantStop, "field 'btnMerchantStop' and method 'onClick'");
    target.btnMerchantStop = finder.castView(view, R.id.btn_merchantStop, "field 'btnMerchantStop'");
    unbinder.btnMerchantStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Kept as a protected factory so that a subclass binder can return an unbinder subclass with its
   * own clearFields.
   */
  protected CommitStopMachineUnbinder<T> createUnbinder(T target) {
    return new CommitStopMachineUnbinder<>(target);
  }

  /**
   * Holds the target and the views whose listeners must be detached; a null target marks the
   * bindings as already cleared.
   */
  protected static class CommitStopMachineUnbinder<T extends CommitStopMachineActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View btnAgainNetView;

    View btnMerchantStopView;

    protected CommitStopMachineUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A repeated unbind reaches this check and throws IllegalStateException instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Cleared only after clearFields has run, so the null check above is what detects a second
      // unbind.
      this.target = null;
    }

    protected void clearFields(T target) {
      // Listeners are removed through the saved views, not the target fields, because those fields
      // are set to null in the same pass.
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textMachineType = null;
      target.textMerchantName = null;
      target.textMerchantNo = null;
      target.textMachineNum = null;
      target.textSettlementPerson = null;
      btnAgainNetView.setOnClickListener(null);
      target.btnAgainNet = null;
      btnMerchantStopView.setOnClickListener(null);
      target.btnMerchantStop = null;
    }
  }
}
