/*
 * Binds the partner filter screen. Four views go into target fields, and three others only receive
 * debouncing click listeners that forward to the target's onClick. The back, cancel and confirm
 * views are kept on the unbinder. On unbind it nulls the four fields and removes those three
 * listeners. After that first unbind the target reference is gone, and a second call throws.
 */
package com.veltavex.agentmanage.mposarea.lightningtreasure;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class PartnerFiltrateActivity$$ViewBinder<T extends PartnerFiltrateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups so each clickable view can be recorded on it as
    // it is found.
    PartnerFiltrateUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.edit_MerchantName, "field 'editMerchantName'");
    target.editMerchantName = finder.castView(view, R.id.edit_MerchantName, "field 'editMerchantName'");
    view = finder.findRequiredView(source, R.id.edit_mobile, "field 'editMobile'");
    target.editMobile = finder.castView(view, R.id.edit_mobile, "field 'editMobile'");
    view = finder.findRequiredView(source, R.id.edit_agentid, "field 'editAgentid'");
    target.editAgentid = finder.castView(view, R.id.edit_agentid, "field 'editAgentid'");
    // The clickable views have no target field, so the unbinder is their only holder.
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onClick'");
    unbinder.backButton = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_cancel, "method 'onClick'");
    unbinder.cancelButton = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_confirm, "method 'onClick'");
    unbinder.confirmButton = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected PartnerFiltrateUnbinder<T> createUnbinder(T target) {
    return new PartnerFiltrateUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus the three views whose listeners must be removed then.
   */
  protected static class PartnerFiltrateUnbinder<T extends PartnerFiltrateActivity> implements Unbinder {
    private T target;

    View backButton;

    View cancelButton;

    View confirmButton;

    protected PartnerFiltrateUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against unbinding twice, since target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.textTitleCenter = null;
      target.editMerchantName = null;
      target.editMobile = null;
      target.editAgentid = null;

      backButton.setOnClickListener(null);

      cancelButton.setOnClickListener(null);
      confirmButton.setOnClickListener(null);
    }
  }
}
