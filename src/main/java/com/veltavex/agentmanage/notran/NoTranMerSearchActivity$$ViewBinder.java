/*
 * Binds NoTranMerSearchActivity's views with ButterKnife and releases them again. bind looks up
 * each required view in source by id, casts it to the type of the matching activity field and
 * assigns that field. The back button, both date fields, cancel and confirm also get a debounced
 * click listener that forwards to target.onClick. Those five views are kept in the ViewUnbinder
 * that bind returns. Calling unbind on that object clears their listeners and nulls every bound
 * field on the activity.
 */
package com.veltavex.agentmanage.notran;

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

public class NoTranMerSearchActivity$$ViewBinder<T extends NoTranMerSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the layout lacks this id, so a missing
    // view surfaces at bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept so unbindFields can detach this listener without going through the activity field,
    // which it clears.
    unbinder.backView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on back calls finish only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    // The grid only gets its field assigned; item clicks are wired by the activity itself in
    // initViews.
    view = finder.findRequiredView(source, R.id.gridview_mactype, "field 'gridviewMactype'");
    target.gridviewMactype = finder.castView(view, R.id.gridview_mactype, "field 'gridviewMactype'");
    view = finder.findRequiredView(source, R.id.edit_merchantNum, "field 'editMerchantNum'");
    target.editMerchantNum = finder.castView(view, R.id.edit_merchantNum, "field 'editMerchantNum'");
    view = finder.findRequiredView(source, R.id.edit_machineNum, "field 'editMachineNum'");
    target.editMachineNum = finder.castView(view, R.id.edit_machineNum, "field 'editMachineNum'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_settlement, "field 'editSettlement'");
    target.editSettlement = finder.castView(view, R.id.edit_settlement, "field 'editSettlement'");
    // The date fields are EditTexts but are bound for clicks, since tapping them opens the date
    // picker popup.
    view = finder.findRequiredView(source, R.id.edit_openDateBegin, "field 'editOpenDateBegin' and method 'onClick'");
    target.editOpenDateBegin = finder.castView(view, R.id.edit_openDateBegin, "field 'editOpenDateBegin'");
    unbinder.openDateBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_openDateEnd, "field 'editOpenDateEnd' and method 'onClick'");
    target.editOpenDateEnd = finder.castView(view, R.id.edit_openDateEnd, "field 'editOpenDateEnd'");
    unbinder.openDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel is routed to the same onClick as the other buttons; what a tap does depends on the
    // ids that method handles.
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
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own ViewUnbinder subclass with extra views to
   * release.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target and the five views that have click listeners so they can be released in one
   * call.
   */
  protected static class ViewUnbinder<T extends NoTranMerSearchActivity> implements Unbinder {
    /**
     * Becomes null after the first unbind, which marks the bindings as cleared.
     */
    private T target;

    View backView;

    View openDateBeginView;

    View openDateEndView;

    View cancelView;

    View confirmView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call to unbind fails here instead of clearing fields twice on a released
      // activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Runs before target is nulled because unbindFields needs the target to clear its fields.
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      // Removing the listener drops the anonymous listener's reference to the activity.
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.gridviewMactype = null;
      target.editMerchantNum = null;
      target.editMachineNum = null;
      target.editPhone = null;
      target.editSettlement = null;
      openDateBeginView.setOnClickListener(null);
      target.editOpenDateBegin = null;
      openDateEndView.setOnClickListener(null);
      target.editOpenDateEnd = null;
      cancelView.setOnClickListener(null);
      target.textCancel = null;
      confirmView.setOnClickListener(null);
      target.textConfirm = null;
    }
  }
}
