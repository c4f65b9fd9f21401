/*
 * Binds the merchant search form's views to the activity's fields and sends the back, cancel and
 * confirm clicks to its onClick. It returns an unbinder for later cleanup. Each id is fetched
 * through the Finder, which throws if a required view is missing from the source, and is cast to
 * the field's type. Only the three clickable views are stored in the unbinder, so their listeners
 * can be detached. Calling unbind a second time throws, because the first call drops the target.
 */
package com.veltavex.agentmanage.antiactivation;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

/**
 * Generic over T, so subclasses of the search activity reuse these bindings for their inherited
 * fields.
 */
public class ChooseAntiActivaMerSearchActivity$$ViewBinder<T extends com.veltavex.agentmanage.antiactivation.ChooseAntiActivaMerSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Built before any lookups so the clickable views can be stored in it as each is bound.
    ChooseActivaMerSearchViewUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // The description string appears only in the error the Finder raises when the id is absent.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = (ImageButton) finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    viewBinding.imageTitleBackView = view;
    // The debounced listener ignores a click that comes too soon after the previous one, so a
    // quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = (TextView) finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    // The machine-type grid is bound to its field but gets no click listener here.
    view = finder.findRequiredView(source, R.id.gridview_mactype, "field 'gridviewMactype'");
    target.gridviewMactype = (GridView) finder.castView(view, R.id.gridview_mactype, "field 'gridviewMactype'");
    // The four text fields get no listener; the activity reads their text only when confirm is
    // tapped.
    view = finder.findRequiredView(source, R.id.edit_MerchantName, "field 'editMerchantName'");
    target.editMerchantName = (EditText) finder.castView(view, R.id.edit_MerchantName, "field 'editMerchantName'");
    view = finder.findRequiredView(source, R.id.edit_MerchantNo, "field 'editMerchantNo'");
    target.editMerchantNo = (EditText) finder.castView(view, R.id.edit_MerchantNo, "field 'editMerchantNo'");
    view = finder.findRequiredView(source, R.id.edit_settlement, "field 'editSettlement'");
    target.editSettlement = (EditText) finder.castView(view, R.id.edit_settlement, "field 'editSettlement'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = (EditText) finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    // Cancel and confirm share onClick with back; the activity tells them apart by view id.
    view = finder.findRequiredView(source, R.id.text_cancel, "field 'textCancel' and method 'onClick'");
    target.textCancel = (TextView) finder.castView(view, R.id.text_cancel, "field 'textCancel'");
    viewBinding.textCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onClick'");
    target.textConfirm = (TextView) finder.castView(view, R.id.text_confirm, "field 'textConfirm'");
    viewBinding.textConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Returned for the caller to hold; the nine target fields remain set until unbind runs.
    return viewBinding;
  }

  /**
   * Overridable factory, so a subclass binder can return an unbinder that clears its own extra
   * bindings.
   */
  protected ChooseActivaMerSearchViewUnbinder<T> createUnbinder(T target) {
    return new ChooseActivaMerSearchViewUnbinder<T>(target);
  }

  /**
   * Keeps the target and the three clickable views from bind until the single allowed unbind.
   */
  protected static class ChooseActivaMerSearchViewUnbinder<T extends com.veltavex.agentmanage.antiactivation.ChooseAntiActivaMerSearchActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View textCancelView;

    View textConfirmView;

    protected ChooseActivaMerSearchViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls the target after unbindViews, so the guard above rejects any later call.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      this.target = null;
    }

    /**
     * Detaches the three listeners set during bind and nulls all nine bound fields.
     */
    protected void unbindViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.gridviewMactype = null;
      target.editMerchantName = null;
      target.editMerchantNo = null;
      target.editSettlement = null;
      target.editPhone = null;
      textCancelView.setOnClickListener(null);
      target.textCancel = null;
      textConfirmView.setOnClickListener(null);
      target.textConfirm = null;
    }
  }
}
