/*
 * Binds the rate-change result screen's views onto RateChangeResActivity's fields and wires its
 * back button to the activity, then undoes both on unbind. bind looks up each view by id, casts it
 * into the matching field, and keeps the back button on the unbinder so its click listener can be
 * cleared later. The returned unbinder holds the activity until unbind runs. unbind clears that
 * listener and nulls every bound field, and a second call throws IllegalStateException.
 */
package com.veltavex.agentmanage.change.ratechange;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class RateChangeResActivity$$ViewBinder<T extends RateChangeResActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the back button can be stored on it as soon as it is found;
    // createUnbinder is the hook that picks its type.
    RateChangeResUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails on a missing id instead of returning null, and the description string
    // names the field and method so that failure says which binding was absent.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.titleBackView = view;
    // The listener passes each click through to target.onClick with the tapped view, and onClick
    // tells views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views get no listener, so only their fields are set and nothing is kept on the
    // unbinder for them.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_oldChargeFee, "field 'textOldChargeFee'");
    target.textOldChargeFee = finder.castView(view, R.id.text_oldChargeFee, "field 'textOldChargeFee'");
    view = finder.findRequiredView(source, R.id.text_newChargeFee, "field 'textNewChargeFee'");
    target.textNewChargeFee = finder.castView(view, R.id.text_newChargeFee, "field 'textNewChargeFee'");
    view = finder.findRequiredView(source, R.id.text_oldCapValue, "field 'textOldCapValue'");
    target.textOldCapValue = finder.castView(view, R.id.text_oldCapValue, "field 'textOldCapValue'");
    view = finder.findRequiredView(source, R.id.text_newCapValue, "field 'textNewCapValue'");
    target.textNewCapValue = finder.castView(view, R.id.text_newCapValue, "field 'textNewCapValue'");
    view = finder.findRequiredView(source, R.id.text_oldCreditChargeFee, "field 'textOldCreditChargeFee'");
    target.textOldCreditChargeFee = finder.castView(view, R.id.text_oldCreditChargeFee, "field 'textOldCreditChargeFee'");
    view = finder.findRequiredView(source, R.id.text_newCreditChargeFee, "field 'textNewCreditChargeFee'");
    target.textNewCreditChargeFee = finder.castView(view, R.id.text_newCreditChargeFee, "field 'textNewCreditChargeFee'");
    view = finder.findRequiredView(source, R.id.image_icon, "field 'imageIcon'");
    target.imageIcon = finder.castView(view, R.id.image_icon, "field 'imageIcon'");
    view = finder.findRequiredView(source, R.id.text_message, "field 'textMessage'");
    target.textMessage = finder.castView(view, R.id.text_message, "field 'textMessage'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.text_remarks, "field 'textRemarks'");
    target.textRemarks = finder.castView(view, R.id.text_remarks, "field 'textRemarks'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an unbinder subclass that releases more views.
   */
  protected RateChangeResUnbinder<T> createUnbinder(T target) {
    return new RateChangeResUnbinder<T>(target);
  }

  /**
   * Holds the target and the one view that got a listener; the other views are reached through the
   * target's fields when released.
   */
  protected static class RateChangeResUnbinder<T extends RateChangeResActivity> implements Unbinder {
    private T target;

    View titleBackView;

    protected RateChangeResUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is nulled after release, so a second unbind throws
      // instead of working on fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      // The listener is removed through the stored view rather than the field, which is nulled on
      // the next line; removing it drops the listener's hold on target.
      titleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textOldChargeFee = null;
      target.textNewChargeFee = null;
      target.textOldCapValue = null;
      target.textNewCapValue = null;
      target.textOldCreditChargeFee = null;
      target.textNewCreditChargeFee = null;
      target.imageIcon = null;
      target.textMessage = null;
      target.textTime = null;
      target.textRemarks = null;
    }
  }
}
