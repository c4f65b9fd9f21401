/*
 * Binds the views of LightningTreUserSearchActivity and routes five of them to its onClick. bind
 * looks up each required view and stores it on the target. For the back, both date, cancel and
 * confirm views, it also keeps the view in the unbinder and installs a debouncing click listener
 * that forwards to target.onClick. unbind clears those listeners and nulls every bound field,
 * relying on the references kept during bind.
 */
package com.veltavex.agentmanage.mymerchant_new.lightningtreasure;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class LightningTreUserSearchActivity$$ViewBinder<T extends LightningTreUserSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target,
      Object source) {
    // Created first so each clickable view can be recorded on it as binding proceeds.
    SearchViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept so clearFields can detach this view's listener without reading the view back from the
    // target.
    unbinder.backView = view;
    // DebouncingOnClickListener drops a tap that follows another one too closely, so a quick double
    // tap on confirm is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every forwarded click goes to the same onClick, which tells the views apart by id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    // Plain input fields get no listener and need no entry in the unbinder.
    view = finder.findRequiredView(source, R.id.edit_merchantName, "field 'editMerchantName'");
    target.editMerchantName = finder.castView(view, R.id.edit_merchantName, "field 'editMerchantName'");
    view = finder.findRequiredView(source, R.id.edit_machineNum, "field 'editMachineNum'");
    target.editMachineNum = finder.castView(view, R.id.edit_machineNum, "field 'editMachineNum'");
    view = finder.findRequiredView(source, R.id.edit_agentName, "field 'editAgentName'");
    target.editAgentName = finder.castView(view, R.id.edit_agentName, "field 'editAgentName'");
    // Tapping a date field forwards to onClick, which opens the date picker for that field.
    view = finder.findRequiredView(source, R.id.edit_enableDateBegin, "field 'editEnableDateBegin' and method 'onClick'");
    target.editEnableDateBegin = finder.castView(view, R.id.edit_enableDateBegin, "field 'editEnableDateBegin'");
    unbinder.enableDateBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_enableDateEnd, "field 'editEnableDateEnd' and method 'onClick'");
    target.editEnableDateEnd = finder.castView(view, R.id.edit_enableDateEnd, "field 'editEnableDateEnd'");
    unbinder.enableDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // editMemberNo is looked up last; as with every required view, a missing id throws here and
    // stops binding.
    view = finder.findRequiredView(source, R.id.edit_memberNo, "field 'editMemberNo'");
    target.editMemberNo = finder.castView(view, R.id.edit_memberNo, "field 'editMemberNo'");
    return unbinder;
  }

  /**
   * Overridable hook returning the unbinder, so a subclass can supply a SearchViewUnbinder subtype
   * that clears more fields.
   */
  protected SearchViewUnbinder<T> createUnbinder(T target) {
    return new SearchViewUnbinder<>(target);
  }

  protected static class SearchViewUnbinder<T extends LightningTreUserSearchActivity> implements Unbinder {
    private T target;

    /**
     * These five views are set only in bind, and clearFields dereferences each, so unbinding needs
     * a completed bind.
     */
    View backView;

    View enableDateBeginView;

    View enableDateEndView;

    View cancelView;

    View confirmView;

    protected SearchViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      // Listeners are removed from the kept views so they no longer call into the activity after
      // unbinding.
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.editMerchantName = null;
      target.editMachineNum = null;
      target.editAgentName = null;
      enableDateBeginView.setOnClickListener(null);
      target.editEnableDateBegin = null;
      enableDateEndView.setOnClickListener(null);
      target.editEnableDateEnd = null;
      cancelView.setOnClickListener(null);
      target.textCancel = null;
      confirmView.setOnClickListener(null);
      target.textConfirm = null;
      target.editMemberNo = null;
    }
  }
}
