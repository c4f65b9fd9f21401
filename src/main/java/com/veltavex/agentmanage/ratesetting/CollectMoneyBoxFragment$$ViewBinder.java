/*
 * Connects CollectMoneyBoxFragment's view fields and save-button click to the inflated layout, and
 * returns an Unbinder that later detaches them. bind looks up each required view by id and casts
 * it into the target's package-visible field. It also sends the button's debounced clicks to
 * target.onClick. The returned ViewUnbinder keeps the button view so that unbind can clear its
 * listener and null every field, and unbind may succeed only once per bind.
 */
package com.veltavex.agentmanage.ratesetting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.views.CleanableEditText;

public class CollectMoneyBoxFragment$$ViewBinder<T extends com.veltavex.agentmanage.ratesetting.CollectMoneyBoxFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // ButterKnife uses the description string only to name the field and method when it reports a
    // missing id.
    view = finder.findRequiredView(source, R.id.button_save, "field 'buttonSave' and method 'onClick'");
    target.buttonSave = (Button) finder.castView(view, R.id.button_save, "field 'buttonSave'");
    // The unbinder keeps this view so releaseViews can later remove the listener from the same
    // button.
    unbinder.clickedView = view;
    // The debouncing listener drops repeat clicks that arrive before the first has been handled,
    // so a quick double tap on save reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_ewmFee, "field 'editEwmFee'");
    target.editEwmFee = (CleanableEditText) finder.castView(view, R.id.edit_ewmFee, "field 'editEwmFee'");
    view = finder.findRequiredView(source, R.id.edit_Seconds_to, "field 'editSecondsTo'");
    target.editSecondsTo = (CleanableEditText) finder.castView(view, R.id.edit_Seconds_to, "field 'editSecondsTo'");
    view = finder.findRequiredView(source, R.id.tv_capValue, "field 'tvCapValue'");
    target.tvCapValue = (TextView) finder.castView(view, R.id.tv_capValue, "field 'tvCapValue'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends com.veltavex.agentmanage.ratesetting.CollectMoneyBoxFragment> implements Unbinder {
    private T target;

    View clickedView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after release, so a second unbind throws instead of touching a fragment
      // whose views are already gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      // clickedView is set only in bind, so this relies on bind having run first.
      clickedView.setOnClickListener(null);
      target.buttonSave = null;
      target.editEwmFee = null;
      target.editSecondsTo = null;
      target.tvCapValue = null;
    }
  }
}
