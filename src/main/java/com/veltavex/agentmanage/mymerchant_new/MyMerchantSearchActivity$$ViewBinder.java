/*
 * Binds each view of the search screen into the activity's fields by resource id, and sends clicks
 * on five of them (back image, begin and end date fields, cancel and confirm text) to the
 * activity's single onClick through debouncing listeners. bind finds every view as required, casts
 * it to the field's type, and records the five clickable views in an unbinder as it goes. The
 * caller keeps the returned unbinder and calls unbind once; that removes the five listeners and
 * nulls every bound field, and a second call throws IllegalStateException.
 */
package com.veltavex.agentmanage.mymerchant_new;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class MyMerchantSearchActivity$$ViewBinder<T extends MyMerchantSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored in it as soon
    // as it is found.
    MyMerchantSearchActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if source has no view with this id; the description string names the
    // field and method for that failure message.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    // castView converts the found view to the declared type of imageTitleBack and reports this
    // field name if the types do not match.
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept only so unbindViews can clear this listener later; plain fields are not stored in the
    // unbinder.
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener ignores a click that arrives close behind another; all five
    // listeners call the same target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields with no method binding get only a lookup and cast, so unbind just sets them to null.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.edit_merchantNum, "field 'editMerchantNum'");
    target.editMerchantNum = finder.castView(view, R.id.edit_merchantNum, "field 'editMerchantNum'");
    view = finder.findRequiredView(source, R.id.edit_machineNum, "field 'editMachineNum'");
    target.editMachineNum = finder.castView(view, R.id.edit_machineNum, "field 'editMachineNum'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_settlementPerson, "field 'editSettlementPerson'");
    target.editSettlementPerson = finder.castView(view, R.id.edit_settlementPerson, "field 'editSettlementPerson'");
    view = finder.findRequiredView(source, R.id.edit_enableDateBegin, "field 'editEnableDateBegin' and method 'onClick'");
    target.editEnableDateBegin = finder.castView(view, R.id.edit_enableDateBegin, "field 'editEnableDateBegin'");
    unbinder.beginDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_enableDateEnd, "field 'editEnableDateEnd' and method 'onClick'");
    target.editEnableDateEnd = finder.castView(view, R.id.edit_enableDateEnd, "field 'editEnableDateEnd'");
    unbinder.endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_1, "field 'linear1'");
    target.linear1 = finder.castView(view, R.id.linear_1, "field 'linear1'");
    view = finder.findRequiredView(source, R.id.scroll_1, "field 'scroll1'");
    target.scroll1 = finder.castView(view, R.id.scroll_1, "field 'scroll1'");
    view = finder.findRequiredView(source, R.id.text_cancel, "field 'textCancel' and method 'onClick'");
    target.textCancel = finder.castView(view, R.id.text_cancel, "field 'textCancel'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onClick'");
    target.textConfirm = finder.castView(view, R.id.text_confirm, "field 'textConfirm'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_2, "field 'linear2'");
    target.linear2 = finder.castView(view, R.id.linear_2, "field 'linear2'");
    view = finder.findRequiredView(source, R.id.gridview_mactype, "field 'gridviewMactype'");
    target.gridviewMactype = finder.castView(view, R.id.gridview_mactype, "field 'gridviewMactype'");
    view = finder.findRequiredView(source, R.id.text_sign, "field 'textSign'");
    target.textSign = finder.castView(view, R.id.text_sign, "field 'textSign'");
    view = finder.findRequiredView(source, R.id.linear_sign, "field 'linearSign'");
    target.linearSign = finder.castView(view, R.id.linear_sign, "field 'linearSign'");
    // Every field is set by this point, because any missing or mistyped view has already failed
    // the bind.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder subclass.
   */
  protected MyMerchantSearchActivityUnbinder<T> createUnbinder(T target) {
    return new MyMerchantSearchActivityUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the five views that received click listeners.
   */
  protected static class MyMerchantSearchActivityUnbinder<T extends MyMerchantSearchActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View beginDateView;

    View endDateView;

    View cancelView;

    View confirmView;

    protected MyMerchantSearchActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a repeated call is rejected here instead
      // of running unbindViews again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Removing each listener drops the anonymous class that captured target, so the views no
     * longer refer to the activity; each field is then nulled in the order bind set it.
     */
    protected void unbindViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.editMerchantNum = null;
      target.editMachineNum = null;
      target.editPhone = null;
      target.editSettlementPerson = null;
      beginDateView.setOnClickListener(null);
      target.editEnableDateBegin = null;
      endDateView.setOnClickListener(null);
      target.editEnableDateEnd = null;
      target.linear1 = null;
      target.scroll1 = null;
      cancelView.setOnClickListener(null);
      target.textCancel = null;
      confirmView.setOnClickListener(null);
      target.textConfirm = null;
      target.linear2 = null;
      target.gridviewMactype = null;
      target.textSign = null;
      target.linearSign = null;
    }
  }
}
