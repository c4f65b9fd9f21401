/*
 * Binds the merchant search screen's views into IndirectSearchActivity's fields. Five clickable
 * views, namely the back button, both date fields, cancel and confirm, are routed to the
 * activity's single onClick(View), which tells them apart by view id. Each clickable view is also
 * stored on the unbinder so its listener can be removed later. The remaining views are only
 * assigned. unbind detaches those listeners and nulls every field, and it may run only once.
 */
package com.veltavex.agentmanage.mymerchant_new;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class IndirectSearchActivity$$ViewBinder<T extends com.veltavex.agentmanage.mymerchant_new.IndirectSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder exists before any lookup so that each clickable view can be recorded on it as
    // soon as it is found.
    IndirectSearchActivity$$ViewBinder.IndirectSearchUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the method, so an error for a missing id says which
    // binding failed. Every view in this method is required.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // Each of the five listeners forwards the clicked view, so one handler serves all of them and
    // switches on its id. Debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {   @Override   public void doClick(View p0) { target.onClick(p0); }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    // The machine number field gets no listener: its text is only read when confirm is tapped.
    view = finder.findRequiredView(source, R.id.edit_machineNum, "field 'editMachineNum'");
    target.editMachineNum = finder.castView(view, R.id.edit_machineNum, "field 'editMachineNum'");
    // The date field is bound for clicks as well as assigned, so tapping it opens the date picker
    // instead of relying on typing.
    view = finder.findRequiredView(source, R.id.edit_enableDateBegin, "field 'editEnableDateBegin' and method 'onClick'");
    target.editEnableDateBegin = finder.castView(view, R.id.edit_enableDateBegin, "field 'editEnableDateBegin'");
    unbinder.editEnableDateBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {   @Override   public void doClick(View p0) { target.onClick(p0); }
    });
    view = finder.findRequiredView(source, R.id.edit_enableDateEnd, "field 'editEnableDateEnd' and method 'onClick'");
    target.editEnableDateEnd = finder.castView(view, R.id.edit_enableDateEnd, "field 'editEnableDateEnd'");
    unbinder.editEnableDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {   @Override   public void doClick(View p0) { target.onClick(p0); }
    });
    view = finder.findRequiredView(source, R.id.linear_1, "field 'linear1'");
    target.linear1 = finder.castView(view, R.id.linear_1, "field 'linear1'");
    view = finder.findRequiredView(source, R.id.scroll_1, "field 'scroll1'");
    target.scroll1 = finder.castView(view, R.id.scroll_1, "field 'scroll1'");
    view = finder.findRequiredView(source, R.id.text_cancel, "field 'textCancel' and method 'onClick'");
    target.textCancel = finder.castView(view, R.id.text_cancel, "field 'textCancel'");
    unbinder.textCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {   @Override   public void doClick(View p0) { target.onClick(p0); }
    });
    view = finder.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onClick'");
    target.textConfirm = finder.castView(view, R.id.text_confirm, "field 'textConfirm'");
    unbinder.textConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {   @Override   public void doClick(View p0) { target.onClick(p0); }
    });
    view = finder.findRequiredView(source, R.id.linear_2, "field 'linear2'");
    target.linear2 = finder.castView(view, R.id.linear_2, "field 'linear2'");
    view = finder.findRequiredView(source, R.id.rl_sign, "field 'rlSign'");
    target.rlSign = finder.castView(view, R.id.rl_sign, "field 'rlSign'");
    view = finder.findRequiredView(source, R.id.linear_sign, "field 'linearSign'");
    target.linearSign = finder.castView(view, R.id.linear_sign, "field 'linearSign'");
    return unbinder;
  }

  protected IndirectSearchActivity$$ViewBinder.IndirectSearchUnbinder<T> createUnbinder(T target) {
    return new IndirectSearchActivity$$ViewBinder.IndirectSearchUnbinder<T>(target);
  }

  /**
   * Holds the target and the five click-bound views. A target of null marks the bindings as
   * already released.
   */
  protected static class IndirectSearchUnbinder<T extends com.veltavex.agentmanage.mymerchant_new.IndirectSearchActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View editEnableDateBeginView;

    View editEnableDateEndView;

    View textCancelView;

    View textConfirmView;

    protected IndirectSearchUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws. The target is cleared only after all views are released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      // For every clickable view, the listener is detached through the stored view before the
      // matching field is nulled, because the field can no longer reach the view afterwards.
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.editMachineNum = null;
      editEnableDateBeginView.setOnClickListener(null);
      target.editEnableDateBegin = null;
      editEnableDateEndView.setOnClickListener(null);
      target.editEnableDateEnd = null;
      target.linear1 = null;
      target.scroll1 = null;
      textCancelView.setOnClickListener(null);
      target.textCancel = null;
      textConfirmView.setOnClickListener(null);
      target.textConfirm = null;
      target.linear2 = null;
      target.rlSign = null;
      target.linearSign = null;
    }
  }
}
