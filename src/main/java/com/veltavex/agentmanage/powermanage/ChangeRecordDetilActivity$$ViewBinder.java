/*
 * Connects ChangeRecordDetilActivity's widget fields to views in its layout, and later disconnects
 * them. bind looks up each required view by id, casts it into the matching field on the target,
 * and sends the back button's clicks to onViewClicked. It returns a ViewUnbinder that remembers
 * the back button view. bind must run before unbind, and unbind may be called only once; that call
 * removes the listener and clears every field.
 */
package com.veltavex.agentmanage.powermanage;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class ChangeRecordDetilActivity$$ViewBinder<T extends ChangeRecordDetilActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookups so the back button view can be stored on it as
    // soon as it is found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description text names the field and the handler that need this id, and it appears in
    // the error raised when the layout lacks the view.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The view is kept here because releaseViews needs this exact view to remove the listener
    // after the target's field has been cleared.
    unbinder.backButtonView = view;
    // Clicks reach onViewClicked through a debouncing wrapper, so a rapid repeat tap is dropped
    // rather than finishing the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.change_state, "field 'changeState'");
    target.changeState = finder.castView(view, R.id.change_state, "field 'changeState'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_object, "field 'tvObject'");
    target.tvObject = finder.castView(view, R.id.tv_object, "field 'tvObject'");
    view = finder.findRequiredView(source, R.id.tv_reject_reason, "field 'tvRejectReason'");
    target.tvRejectReason = finder.castView(view, R.id.tv_reject_reason, "field 'tvRejectReason'");
    view = finder.findRequiredView(source, R.id.tv_apply_for_title, "field 'tvApplyForTitle'");
    target.tvApplyForTitle = finder.castView(view, R.id.tv_apply_for_title, "field 'tvApplyForTitle'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
    target.tvReason = finder.castView(view, R.id.tv_reason, "field 'tvReason'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own ViewUnbinder that releases extra bindings.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends ChangeRecordDetilActivity> implements Unbinder {
    private T target;

    View backButtonView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a completed unbind, so a second call fails here instead of touching
      // fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      // Removing the listener first stops the anonymous listener, which holds the target, from
      // keeping the activity reachable through the view.
      backButtonView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.changeState = null;
      target.tvTime = null;
      target.tvObject = null;
      target.tvRejectReason = null;
      target.tvApplyForTitle = null;
      target.tvReason = null;
      target.ivImg = null;
    }
  }
}
