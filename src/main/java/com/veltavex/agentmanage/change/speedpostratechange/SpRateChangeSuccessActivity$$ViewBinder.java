/*
 * Binds the rate-change success screen's views to the target activity's fields by id. It routes
 * clicks from the title back button and the return button to onViewClicked. The other six views,
 * which include the toolbar and the result texts, are only bound. The returned unbinder keeps the
 * two clickable views so unbind can detach their listeners and then null all eight fields.
 */
package com.veltavex.agentmanage.change.speedpostratechange;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

/**
 * Field names and the public onViewClicked(View) on the target must match the assignments and
 * calls here.
 */
public class SpRateChangeSuccessActivity$$ViewBinder<T extends com.veltavex.agentmanage.change.speedpostratechange.SpRateChangeSuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be saved as soon as it is bound.
    SpRateChangeSuccessActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description in its message if the layout lacks this id.
    view = (View) finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = (ImageButton) finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Saved so clearFields can remove the listener through this reference after the field is
    // nulled.
    unbinder.imageTitleBackView = view;
    // Debouncing ignores rapid repeat taps, so finishAll is not run twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = (TextView) finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = (View) finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
    // On this screen the title right view is cast to TextView, and it gets no listener.
    target.textTitleRight = (TextView) finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // The toolbar is bound here because onCreate passes it to StatusBarUtils right after binding.
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.iv_1, "field 'iv1'");
    target.iv1 = (ImageView) finder.castView(view, R.id.iv_1, "field 'iv1'");
    view = (View) finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = (TextView) finder.castView(view, R.id.tv_result, "field 'tvResult'");
    view = (View) finder.findRequiredView(source, R.id.tv_reminder, "field 'tvReminder'");
    target.tvReminder = (TextView) finder.castView(view, R.id.tv_reminder, "field 'tvReminder'");
    view = (View) finder.findRequiredView(source, R.id.btn_spback, "field 'btnSpback' and method 'onViewClicked'");
    target.btnSpback = (Button) finder.castView(view, R.id.btn_spback, "field 'btnSpback'");
    // This is the button that the activity's countdown helper also receives, so it is kept for
    // listener removal like the back button.
    unbinder.btnSpbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller holds this unbinder to release the bindings later.
    return unbinder;
  }

  protected SpRateChangeSuccessActivityUnbinder<T> createUnbinder(T target) {
    return new SpRateChangeSuccessActivityUnbinder<>(target);
  }

  protected static class SpRateChangeSuccessActivityUnbinder<T extends SpRateChangeSuccessActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View btnSpbackView;

    protected SpRateChangeSuccessActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Exactly two listeners are detached, one for each view given a listener in bind.
     */
    protected void clearFields(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textTitleRight = null;
      target.toolbar = null;
      target.iv1 = null;
      target.tvResult = null;
      target.tvReminder = null;
      btnSpbackView.setOnClickListener(null);
      target.btnSpback = null;
    }
  }
}
