/*
 * Wires the merchant-search screen's views into its fields and sends taps on back, cancel and
 * confirm to the screen's onClick. bind finds each required view by id and assigns it to the
 * target. For those three views it also keeps a reference in the unbinder and attaches a
 * debouncing listener. The unbinder undoes this once: it removes the three listeners, nulls every
 * bound field and then drops the target.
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
import com.veltavex.tools.views.GridViewForScrollView;

public class RateschangeSearchActivity$$ViewBinder<T extends RateschangeSearchActivity> implements ViewBinder<T> {
  /**
   * Returns the unbinder that undoes this call; until that unbinder runs, the listeners keep
   * target reachable from the views.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    SearchUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id, or a view of the wrong type, fails here with the quoted description rather
    // than leaving a null field.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    // The grid and the four text inputs get no listener here; the screen sets up their adapter and
    // item handling itself.
    view = finder.findRequiredView(source, R.id.gridview_mactype, "field 'gridviewMactype'");
    target.gridviewMactype = finder.castView(view, R.id.gridview_mactype, "field 'gridviewMactype'");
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
    // Recorded so that unbindViews can detach this listener later.
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onClick'");
    target.textConfirm = finder.castView(view, R.id.text_confirm, "field 'textConfirm'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * An overridable hook, so a subclass can return an unbinder that clears more.
   */
  protected SearchUnbinder<T> createUnbinder(T target) {
    return new SearchUnbinder<T>(target);
  }

  protected static class SearchUnbinder<T extends RateschangeSearchActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View cancelView;

    View confirmView;

    protected SearchUnbinder(T target) {
      this.target = target;
    }

    /**
     * Calling this twice throws IllegalStateException, because the first call set target to null.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      this.target = null;
    }

    /**
     * Each of the three listeners refers to target, so detaching them is needed to release the
     * screen, not just nulling the fields.
     */
    protected void unbindViews(T target) {
      titleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.gridviewMactype = null;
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
