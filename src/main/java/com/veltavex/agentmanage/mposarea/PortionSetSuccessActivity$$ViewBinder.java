/*
 * Binds the success screen's title views and message text to a PortionSetSuccessActivity, and
 * sends taps on the back icon and the two buttons to its onViewClicked. The two buttons are looked
 * up only so their listeners can be attached, so they are kept on the ViewUnbinder and not on the
 * target. Calling unbind on the returned unbinder detaches all three listeners and nulls the three
 * target fields, and a second call throws.
 */
package com.veltavex.agentmanage.mposarea;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class PortionSetSuccessActivity$$ViewBinder<T extends com.veltavex.agentmanage.mposarea.PortionSetSuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as soon as it is found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = (ImageButton) finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener ignores a click that follows another immediately, so a double tap
    // does not run the finishActivity calls twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = (TextView) finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    // tv_text gets no listener; the activity fills it with the result message.
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tv_text'");
    target.tv_text = (TextView) finder.castView(view, R.id.tv_text, "field 'tv_text'");
    // The continue button has no field on the target. Its view is kept only on the unbinder, which
    // releaseViews needs in order to remove the listener.
    view = finder.findRequiredView(source, R.id.btn_continue, "method 'onViewClicked'");
    unbinder.continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    unbinder.backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends com.veltavex.agentmanage.mposarea.PortionSetSuccessActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View continueButtonView;

    View backButtonView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first release, so unbind may run only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * The target has only three fields, so the two buttons are released only by detaching their
     * listeners.
     */
    protected void releaseViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.tv_text = null;
      continueButtonView.setOnClickListener(null);
      backButtonView.setOnClickListener(null);
    }
  }
}
