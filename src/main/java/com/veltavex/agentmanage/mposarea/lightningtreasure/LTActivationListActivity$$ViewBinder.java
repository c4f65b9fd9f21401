/*
 * Wires the activation list screen's views to its fields and routes clicks on the back and right
 * title views to its onClick. bind looks up each view by id in the source, requires it to exist,
 * and casts it into the target's field. The returned unbinder keeps the two clickable views so
 * that unbind can later null the fields and detach their listeners. An unbinder can be unbound
 * only once.
 */
package com.veltavex.agentmanage.mposarea.lightningtreasure;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class LTActivationListActivity$$ViewBinder<T extends LTActivationListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    LTActivationListUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_recyclerview_data, "field 'rvRecyclerviewData'");
    target.rvRecyclerviewData = finder.castView(view, R.id.rv_recyclerview_data, "field 'rvRecyclerviewData'");
    view = finder.findRequiredView(source, R.id.rl_recyclerview_refresh, "field 'rlRecyclerviewRefresh'");
    target.rlRecyclerviewRefresh = finder.castView(view, R.id.rl_recyclerview_refresh, "field 'rlRecyclerviewRefresh'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    // The back view is needed only for its click, so no field of the target holds it. The unbinder
    // keeps it so its listener can be removed later.
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onClick'");
    unbinder.backButton = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_right, "method 'onClick'");
    unbinder.rightButton = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected LTActivationListUnbinder<T> createUnbinder(T target) {
    return new LTActivationListUnbinder<>(target);
  }

  /**
   * Holds the target and the two clickable views between bind and unbind. target becomes null
   * after the first unbind, and that is how a repeated call is detected.
   */
  protected static class LTActivationListUnbinder<T extends LTActivationListActivity> implements Unbinder {
    private T target;

    View backButton;

    View rightButton;

    protected LTActivationListUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws instead of touching fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.rvRecyclerviewData = null;
      target.rlRecyclerviewRefresh = null;
      target.linearEmpty = null;
      target.textTitleCenter = null;


      backButton.setOnClickListener(null);

      rightButton.setOnClickListener(null);
    }
  }
}
