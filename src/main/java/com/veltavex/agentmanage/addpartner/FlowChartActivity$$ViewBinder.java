/*
 * Binds FlowChartActivity's title text and toolbar to its fields and routes clicks on the back
 * image to its onClick. It returns an unbinder that later nulls the fields and removes the
 * listener. The unbinder keeps the back image view because no field holds it, and unbind can be
 * called only once.
 */
package com.veltavex.agentmanage.addpartner;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

// Generated code from Butter Knife. Do not modify!
public class FlowChartActivity$$ViewBinder<T extends com.veltavex.agentmanage.addpartner.FlowChartActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the click-bound view can be recorded in it.
    com.veltavex.agentmanage.addpartner.FlowChartActivity$$ViewBinder.FlowChartActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // findRequiredView throws if image_title_back is missing from the layout, even though only a
    // listener is attached to it.
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onClick'");
    unbinder.titleBackView = view;
    // Further clicks are ignored until a posted re-enable runs, so a double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected FlowChartActivityUnbinder<T> createUnbinder(T target) {
    return new FlowChartActivityUnbinder<T>(target);
  }

  protected static class FlowChartActivityUnbinder<T extends com.veltavex.agentmanage.addpartner.FlowChartActivity> implements Unbinder {
    private T target;

    View titleBackView;

    protected FlowChartActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because target is null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.textTitleCenter = null;
      target.toolbar = null;
      titleBackView.setOnClickListener(null);
    }
  }
}
