/*
 * Wires the views of a choose-machine-type screen into the fields of a ChooseMachineTypeActivity,
 * and later undoes that wiring. bind looks up each required view in source by id through the
 * Finder and stores it on the target. The back button and the three type rows also get a click
 * listener that forwards to target.onViewClicked. Those four clickable views are kept on the
 * returned Unbinder, whose unbind removes the listeners, nulls every bound field and may run only
 * once per bind.
 */
package com.veltavex.agentmanage.openmposnew;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class ChooseMachineTypeActivity$$ViewBinder<T extends ChooseMachineTypeActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws on any id missing from the layout, and the quoted description names
   * the field in the error, so the layout must contain all twelve ids for bind to return.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ChooseMachineTypeBoundViews<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The view is kept on the unbinder so clearFields can detach this listener without going
    // through the target field, which it nulls.
    unbinder.backView = view;
    // The debouncing listener drops a click that arrives while an earlier click on any bound view
    // is still pending, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    view = finder.findRequiredView(source, R.id.view_mpos, "field 'viewMpos' and method 'onViewClicked'");
    // viewMpos is declared as a plain View, so no cast is needed; the same holds for viewCtpos and
    // viewZnpos below.
    target.viewMpos = view;
    unbinder.mposView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_mpos, "field 'ivMpos'");
    target.ivMpos = finder.castView(view, R.id.iv_mpos, "field 'ivMpos'");
    view = finder.findRequiredView(source, R.id.tv_mpos, "field 'tvMpos'");
    target.tvMpos = finder.castView(view, R.id.tv_mpos, "field 'tvMpos'");
    view = finder.findRequiredView(source, R.id.view_ctpos, "field 'viewCtpos' and method 'onViewClicked'");
    target.viewCtpos = view;
    unbinder.ctposView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ctpos, "field 'ivCtpos'");
    target.ivCtpos = finder.castView(view, R.id.iv_ctpos, "field 'ivCtpos'");
    view = finder.findRequiredView(source, R.id.tv_ctpos, "field 'tvCtpos'");
    target.tvCtpos = finder.castView(view, R.id.tv_ctpos, "field 'tvCtpos'");
    view = finder.findRequiredView(source, R.id.view_znpos, "field 'viewZnpos' and method 'onViewClicked'");
    target.viewZnpos = view;
    unbinder.znposView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_znpos, "field 'ivZnpos'");
    target.ivZnpos = finder.castView(view, R.id.iv_znpos, "field 'ivZnpos'");
    view = finder.findRequiredView(source, R.id.tv_znpos, "field 'tvZnpos'");
    target.tvZnpos = finder.castView(view, R.id.tv_znpos, "field 'tvZnpos'");
    return unbinder;
  }

  /**
   * This factory can be overridden, so a binder for a subclass can return its own Unbinder type
   * that clears extra fields.
   */
  protected ChooseMachineTypeBoundViews<T> createUnbinder(T target) {
    return new ChooseMachineTypeBoundViews<T>(target);
  }

  /**
   * Holds the target and the four clickable views from bind until unbind.
   */
  protected static class ChooseMachineTypeBoundViews<T extends ChooseMachineTypeActivity> implements Unbinder {
    private T target;

    View backView;

    View mposView;

    View ctposView;

    View znposView;

    protected ChooseMachineTypeBoundViews(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Because target is nulled after clearing, a second unbind fails here instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      // Listeners are removed through the saved views because the target fields that also point at
      // them are set to null just below.
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textTitleRight = null;
      mposView.setOnClickListener(null);
      target.viewMpos = null;
      target.ivMpos = null;
      target.tvMpos = null;
      ctposView.setOnClickListener(null);
      target.viewCtpos = null;
      target.ivCtpos = null;
      target.tvCtpos = null;
      znposView.setOnClickListener(null);
      target.viewZnpos = null;
      target.ivZnpos = null;
      target.tvZnpos = null;
    }
  }
}
