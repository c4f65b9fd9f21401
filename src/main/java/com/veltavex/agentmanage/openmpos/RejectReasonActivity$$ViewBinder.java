/*
 * Connects the reject-reason screen's title bar, reason text and modify button to the activity's
 * fields, and routes back and modify taps to onClick(View), which tells them apart by view id. The
 * title-right text is bound but given no listener. The unbinder keeps the two clickable views so
 * unbind can detach their listeners, then nulls all five fields. A second unbind throws.
 */
package com.veltavex.agentmanage.openmpos;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class RejectReasonActivity$$ViewBinder<T extends RejectReasonActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    RejectReasonActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    view = finder.findRequiredView(source, R.id.text_reason, "field 'textReason'");
    target.textReason = finder.castView(view, R.id.text_reason, "field 'textReason'");
    // The button is looked up as a required view, so a layout without but_gomodify fails at bind
    // time with this description, even though showRejectReason may later hide the button.
    view = finder.findRequiredView(source, R.id.but_gomodify, "field 'butGomodify' and method 'onClick'");
    target.butGomodify = finder.castView(view, R.id.but_gomodify, "field 'butGomodify'");
    unbinder.gomodifyView = view;
    // Debounced like the back button, so a quick second tap does not launch two web screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected RejectReasonActivityUnbinder<T> createUnbinder(T target) {
    return new RejectReasonActivityUnbinder<>(target);
  }

  protected static class RejectReasonActivityUnbinder<T extends RejectReasonActivity> implements Unbinder {
    private T target;

    View backView;

    View gomodifyView;

    protected RejectReasonActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T bound = target;
      if (bound == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(bound);
      target = null;
    }

    protected void unbindViews(T target) {
      // Listener removal uses the saved views, since the matching fields are set to null in this
      // same method.
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textTitleRight = null;
      target.textReason = null;
      gomodifyView.setOnClickListener(null);
      target.butGomodify = null;
    }
  }
}
