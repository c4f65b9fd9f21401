/*
 * Wires the first registration screen's views to its fields and sends three of its clicks to its
 * onClick, then returns an object that undoes that wiring. bind finds each view id in the source
 * through the Finder and casts it into the matching target field. For the back image, the
 * next-step button and the terminal-number link, it also keeps the view on the unbinder and
 * attaches a debouncing listener. The unbinder holds the target until unbind runs once; a second
 * call throws.
 */
package com.veltavex.agentmanage.openmpos;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class OpenMposFirstActivity$$ViewBinder<T extends com.veltavex.agentmanage.openmpos.OpenMposFirstActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored on it as soon
    // as it is found; createUnbinder is the factory a subclass can override.
    OpenMposFirstUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails on a missing id instead of returning null; the description string
    // names the field and method that needed the view, for that error message.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageBackView = view;
    // The debouncing listener collapses rapid taps into one call; all three clickable views share
    // target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.btn_nextStep, "field 'btnNextStep' and method 'onClick'");
    target.btnNextStep = finder.castView(view, R.id.btn_nextStep, "field 'btnNextStep'");
    unbinder.nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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

  protected OpenMposFirstUnbinder<T> createUnbinder(T target) {
    return new OpenMposFirstUnbinder<T>(target);
  }

  /**
   * Keeps the clickable views apart from the target's fields because their listeners must be
   * removed on unbind, while the other bindings only need to be nulled.
   */
  protected static class OpenMposFirstUnbinder<T extends com.veltavex.agentmanage.openmpos.OpenMposFirstActivity> implements Unbinder {
    private T target;

    View imageBackView;

    View nextStepView;

    View getMachineNumView;

    protected OpenMposFirstUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T t= this.target;
      // A null target means unbind already ran, so a repeated call fails fast instead of touching
      // fields that were already cleared.
      if (t == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(t);
      // Cleared after unbindViews so the target is released and any later unbind call hits the
      // guard above.
      this.target = null;
    }

    /**
     * Removes the three listeners first, then nulls every bound field; it relies on bind having
     * set all three stored views.
     */
    protected void unbindViews(T target) {
      imageBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      nextStepView.setOnClickListener(null);
      target.btnNextStep = null;
      target.editPhone = null;
      target.editMachineNumber = null;
      getMachineNumView.setOnClickListener(null);
      target.textGetMachineNum = null;
    }
  }
}
