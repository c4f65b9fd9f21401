/*
 * Binds the views of the merchant search layout into the fields of a MerchantManageSearchActivity
 * and returns an unbinder that can undo those bindings. bind looks up each view by id and casts it
 * to its field's type, and for five of them it also sets a click listener that passes the clicked
 * view to the activity's onClick. Those five views are kept in UnbinderImpl, so that unbind can
 * clear their listeners and then null every bound field on the target. bind needs a source that
 * already holds the inflated layout.
 */
package com.veltavex.agentmanage.merchant;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class MerchantManageSearchActivity$$ViewBinder<T extends MerchantManageSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored in it as soon as
    // that view is bound.
    UnbinderImpl<T> unbinder = createUnbinder(target);
    View view;
    // The description string names both the field and the method, so ButterKnife can say which
    // binding failed if no view has this id.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The raw view is kept so that unbindViews can still reach it and clear its listener after the
    // target field has been nulled.
    unbinder.viewTitleBack = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, and it passes the clicked view on
    // so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that get no listener are only assigned to the target, because unbinding them needs
    // nothing beyond nulling the field.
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
    // The start and end date fields take clicks, so a tap on either one reaches onClick and opens
    // the date picker.
    view = finder.findRequiredView(source, R.id.edit_enableDateBegin, "field 'editEnableDateBegin' and method 'onClick'");
    target.editEnableDateBegin = finder.castView(view, R.id.edit_enableDateBegin, "field 'editEnableDateBegin'");
    unbinder.viewEnableDateBegin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_enableDateEnd, "field 'editEnableDateEnd' and method 'onClick'");
    target.editEnableDateEnd = finder.castView(view, R.id.edit_enableDateEnd, "field 'editEnableDateEnd'");
    unbinder.viewEnableDateEnd = view;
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
    unbinder.viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onClick'");
    target.textConfirm = finder.castView(view, R.id.text_confirm, "field 'textConfirm'");
    unbinder.viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_2, "field 'linear2'");
    target.linear2 = finder.castView(view, R.id.linear_2, "field 'linear2'");
    // The caller keeps this unbinder, because it is what detaches the listeners and clears the
    // fields later.
    return unbinder;
  }

  /**
   * Protected so that a subclass can supply its own UnbinderImpl.
   */
  protected UnbinderImpl<T> createUnbinder(T target) {
    return new UnbinderImpl<T>(target);
  }

  /**
   * Holds the target plus the five views that were given listeners in bind.
   */
  protected static class UnbinderImpl<T extends MerchantManageSearchActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, and that null is how a repeated call is detected.
     */
    private T target;

    View viewTitleBack;

    View viewEnableDateBegin;

    View viewEnableDateEnd;

    View viewCancel;

    View viewConfirm;

    protected UnbinderImpl(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws here instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Dropping the target reference means the unbinder no longer keeps the activity reachable.
      this.target = null;
    }

    protected void unbindViews(T target) {
      // Each listener is removed because the anonymous listener captured target, so a view that
      // stays alive would otherwise keep the activity reachable.
      viewTitleBack.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.editMerchantNum = null;
      target.editMachineNum = null;
      target.editPhone = null;
      target.editSettlementPerson = null;
      viewEnableDateBegin.setOnClickListener(null);
      target.editEnableDateBegin = null;
      viewEnableDateEnd.setOnClickListener(null);
      target.editEnableDateEnd = null;
      target.linear1 = null;
      target.scroll1 = null;
      viewCancel.setOnClickListener(null);
      target.textCancel = null;
      viewConfirm.setOnClickListener(null);
      target.textConfirm = null;
      target.linear2 = null;
    }
  }
}
