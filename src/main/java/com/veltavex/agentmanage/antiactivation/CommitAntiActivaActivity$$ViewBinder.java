/*
 * Binds CommitAntiActivaActivity's title, merchant text views, serial-number input and two buttons
 * by resource id, and routes clicks on the back image and the commit button to target.onClick. The
 * returned unbinder keeps those two views, so unbind can remove their listeners before nulling
 * every bound field.
 */
package com.veltavex.agentmanage.antiactivation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class CommitAntiActivaActivity$$ViewBinder<T extends CommitAntiActivaActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CommitUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the click method, for the failure raised when the
    // id is missing.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept on the unbinder because the target field is nulled on unbind while the listener still
    // has to be removed from this view.
    unbinder.titleBackView = view;
    // ButterKnife's debouncing listener ignores repeated clicks in quick succession and passes the
    // tapped view on; onClick tells the two buttons apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_machineType, "field 'textMachineType'");
    target.textMachineType = finder.castView(view, R.id.text_machineType, "field 'textMachineType'");
    view = finder.findRequiredView(source, R.id.text_MerchantName, "field 'textMerchantName'");
    target.textMerchantName = finder.castView(view, R.id.text_MerchantName, "field 'textMerchantName'");
    view = finder.findRequiredView(source, R.id.text_merchantNo, "field 'textMerchantNo'");
    target.textMerchantNo = finder.castView(view, R.id.text_merchantNo, "field 'textMerchantNo'");
    view = finder.findRequiredView(source, R.id.edit_machineNum, "field 'editMachineNum'");
    target.editMachineNum = finder.castView(view, R.id.edit_machineNum, "field 'editMachineNum'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected CommitUnbinder<T> createUnbinder(T target) {
    return new CommitUnbinder<T>(target);
  }

  protected static class CommitUnbinder<T extends CommitAntiActivaActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View commitView;

    protected CommitUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind clears target, so calling it again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      // Listeners are cleared through the kept views, so those views no longer reference the
      // activity.
      titleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textMachineType = null;
      target.textMerchantName = null;
      target.textMerchantNo = null;
      target.editMachineNum = null;
      commitView.setOnClickListener(null);
      target.btnCommit = null;
    }
  }
}
