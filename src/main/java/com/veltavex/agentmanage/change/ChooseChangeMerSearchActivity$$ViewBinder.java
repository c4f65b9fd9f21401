/*
 * Wires the merchant search screen's views to its activity. bind looks up each view by id, casts
 * it and stores it in the matching target field, and gives the three clickable views click
 * handlers that all forward to target.onClick. The returned unbinder keeps those three views, so
 * unbind can remove their listeners and null every field that bind set. unbind can run only once.
 */
package com.veltavex.agentmanage.change;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class ChooseChangeMerSearchActivity$$ViewBinder<T extends ChooseChangeMerSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as it
    // is bound; a subclass can supply its own through createUnbinder.
    ChooseChangeMerSearchUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description if the layout lacks the id, and castView does
    // the same if the view is not of the field's type, so a layout mismatch shows up at bind time.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageBackView = view;
    // Taps are debounced by the listener and handed to the single onClick, which tells the buttons
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display and text-input views get no listener, so they are not kept on the unbinder.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.edit_MerchantName, "field 'editMerchantName'");
    target.editMerchantName = finder.castView(view, R.id.edit_MerchantName, "field 'editMerchantName'");
    view = finder.findRequiredView(source, R.id.edit_MerchantNo, "field 'editMerchantNo'");
    target.editMerchantNo = finder.castView(view, R.id.edit_MerchantNo, "field 'editMerchantNo'");
    view = finder.findRequiredView(source, R.id.edit_settlement, "field 'editSettlement'");
    target.editSettlement = finder.castView(view, R.id.edit_settlement, "field 'editSettlement'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.text_cancel, "field 'textCancel' and method 'onClick'");
    target.textCancel = finder.castView(view, R.id.text_cancel, "field 'textCancel'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onClick'");
    target.textConfirm = finder.castView(view, R.id.text_confirm, "field 'textConfirm'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected ChooseChangeMerSearchUnbinder<T> createUnbinder(T target) {
    return new ChooseChangeMerSearchUnbinder<>(target);
  }

  /**
   * target doubles as the already-unbound flag: it is set until unbind and null afterwards.
   */
  protected static class ChooseChangeMerSearchUnbinder<T extends ChooseChangeMerSearchActivity> implements Unbinder {
    private T target;

    View imageBackView;

    View cancelView;

    View confirmView;

    protected ChooseChangeMerSearchUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of clearing again, because target was nulled the first
      // time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      imageBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.editMerchantName = null;
      target.editMerchantNo = null;
      target.editSettlement = null;
      target.editPhone = null;
      cancelView.setOnClickListener(null);
      target.textCancel = null;
      confirmView.setOnClickListener(null);
      target.textConfirm = null;
    }
  }
}
