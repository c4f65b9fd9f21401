/*
 * Binds eight views of the review-result screen into the activity's fields by id and sends
 * back-button clicks to onClick. The returned unbinder keeps the back button so it can drop the
 * click listener, then nulls all eight fields. It also clears its own target, so a second unbind
 * throws IllegalStateException.
 */
package com.veltavex.agentmanage.change.merchantnamechange;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class MerNameChanageResActivity$$ViewBinder<T extends MerNameChanageResActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails, quoting the description, when its id is missing from the inflated layout,
    // so the layout must contain all eight ids.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.backView = view;
    // DebouncingOnClickListener collapses a burst of rapid taps into one call, so onClick does not
    // run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // target is final in bind so that the anonymous listener can capture it. The listener
        // keeps a reference to the activity until unbind removes it.
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_oldMerName, "field 'textOldMerName'");
    target.textOldMerName = finder.castView(view, R.id.text_oldMerName, "field 'textOldMerName'");
    view = finder.findRequiredView(source, R.id.text_NewMerName, "field 'textNewMerName'");
    target.textNewMerName = finder.castView(view, R.id.text_NewMerName, "field 'textNewMerName'");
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
   * Protected so that a subclass can supply its own BindingUnbinder, for example one whose
   * unbindTarget clears extra fields.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  protected static class BindingUnbinder<T extends MerNameChanageResActivity> implements Unbinder {
    private T target;

    View backView;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared. Nulling it only after unbindTarget
      // is what makes a repeated call fail here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindTarget(target);
      this.target = null;
    }

    /**
     * The listener is removed first, then each field is set to null, so the activity no longer
     * holds any of the bound views.
     */
    protected void unbindTarget(T target) {
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textOldMerName = null;
      target.textNewMerName = null;
      target.imageIcon = null;
      target.textMessage = null;
      target.textTime = null;
      target.textRemarks = null;
    }
  }
}
