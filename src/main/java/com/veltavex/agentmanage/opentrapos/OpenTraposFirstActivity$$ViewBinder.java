/*
 * Binds the first POS registration screen's six views to the activity's fields, and sends clicks
 * on back, the right-hand title text and the terminal number help link to the activity's onClick.
 * The three clickable views are kept on the unbinder so unbind can detach their listeners before
 * nulling all six fields. Like other ButterKnife unbinders it works once, then throws.
 */
package com.veltavex.agentmanage.opentrapos;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class OpenTraposFirstActivity$$ViewBinder<T extends OpenTraposFirstActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before lookups so each clickable view can be recorded on it as soon as it is found.
    OpenTraposFirstUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // A missing id fails the lookup, and the description string names the field and method in that
    // error.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.titleBackView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onClick'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Input fields get no listener, so the unbinder keeps no reference to them.
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_machineNumber, "field 'editMachineNumber'");
    target.editMachineNumber = finder.castView(view, R.id.edit_machineNumber, "field 'editMachineNumber'");
    view = finder.findRequiredView(source, R.id.text_getMachineNum, "field 'textGetMachineNum' and method 'onClick'");
    target.textGetMachineNum = finder.castView(view, R.id.text_getMachineNum, "field 'textGetMachineNum'");
    unbinder.getMachineNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected OpenTraposFirstUnbinder<T> createUnbinder(T target) {
    return new OpenTraposFirstUnbinder<T>(target);
  }

  /**
   * Holds the target and the three views that carry click listeners.
   */
  protected static class OpenTraposFirstUnbinder<T extends OpenTraposFirstActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View titleRightView;

    View getMachineNumView;

    protected OpenTraposFirstUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws because the target was cleared by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      this.target = null;
    }

    /**
     * Detaches each listener and nulls each field in binding order.
     */
    protected void unbindViews(T target) {
      titleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      titleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      target.editPhone = null;
      target.editMachineNumber = null;
      getMachineNumView.setOnClickListener(null);
      target.textGetMachineNum = null;
    }
  }
}
