/*
 * Finds the terminal-list screen's title bar views and two count text views by id and stores them
 * in MyMachineActivity's fields. No listeners are set here; the activity attaches itself as click
 * listener in initViews. The returned unbinder only nulls these fields.
 */
package com.veltavex.agentmanage.mymachine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class MyMachineActivity$$ViewBinder<T extends com.veltavex.agentmanage.mymachine.MyMachineActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    MyMachineUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Unlike the detail screen's binder, no listener is attached to the back button here.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    // castView casts to the field's declared type, so a layout view of another type fails during
    // bind rather than later.
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    view = finder.findRequiredView(source, R.id.text_noNetNum, "field 'textNoNetNum'");
    target.textNoNetNum = finder.castView(view, R.id.text_noNetNum, "field 'textNoNetNum'");
    view = finder.findRequiredView(source, R.id.text_inNetNum, "field 'textInNetNum'");
    target.textInNetNum = finder.castView(view, R.id.text_inNetNum, "field 'textInNetNum'");
    return unbinder;
  }

  protected MyMachineUnbinder<T> createUnbinder(T target) {
    return new MyMachineUnbinder<T>(target);
  }

  protected static class MyMachineUnbinder<T extends com.veltavex.agentmanage.mymachine.MyMachineActivity> implements Unbinder {
    private T target;

    protected MyMachineUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, because target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Listeners the activity set on these views stay attached; only the field references are
     * dropped.
     */
    protected void unbindViews(T target) {
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textTitleRight = null;
      target.textNoNetNum = null;
      target.textInNetNum = null;
    }
  }
}
