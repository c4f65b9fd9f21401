/*
 * Finds the detail screen's views by id in the given source, stores them in the
 * MachineDetailActivity fields, and sends back-button clicks to the activity's onClick. The
 * returned unbinder later detaches that listener and nulls every bound field. findRequiredView
 * fails when an id is absent, so bind must run after the activity's content view is set.
 */
package com.veltavex.agentmanage.mymachine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class MachineDetailActivity$$ViewBinder<T extends com.veltavex.agentmanage.mymachine.MachineDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so the back button view can be recorded in it as binding proceeds; unbindViews
    // needs that view to clear its listener.
    MachineDetailUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.titleBackView = view;
    // The debouncing listener ignores a repeat click that arrives before the first has been
    // handled, so a double tap reaches target.onClick, and so finish, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_macType, "field 'textMacType'");
    target.textMacType = finder.castView(view, R.id.text_macType, "field 'textMacType'");
    view = finder.findRequiredView(source, R.id.text_terminalNum, "field 'textTerminalNum'");
    target.textTerminalNum = finder.castView(view, R.id.text_terminalNum, "field 'textTerminalNum'");
    view = finder.findRequiredView(source, R.id.text_agentName, "field 'textAgentName'");
    target.textAgentName = finder.castView(view, R.id.text_agentName, "field 'textAgentName'");
    view = finder.findRequiredView(source, R.id.text_RuKuTime, "field 'textRuKuTime'");
    target.textRuKuTime = finder.castView(view, R.id.text_RuKuTime, "field 'textRuKuTime'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can override it to supply its own unbinder.
   */
  protected MachineDetailUnbinder<T> createUnbinder(T target) {
    return new MachineDetailUnbinder<T>(target);
  }

  protected static class MachineDetailUnbinder<T extends com.veltavex.agentmanage.mymachine.MachineDetailActivity> implements Unbinder {
    private T target;

    View titleBackView;

    protected MachineDetailUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of passing silently, because target is nulled at the end of
      // the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * The back button is the only view given a listener in bind, so it is the only listener
     * cleared; the text views just lose their references.
     */
    protected void unbindViews(T target) {
      titleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textMacType = null;
      target.textTerminalNum = null;
      target.textAgentName = null;
      target.textRuKuTime = null;
    }
  }
}
