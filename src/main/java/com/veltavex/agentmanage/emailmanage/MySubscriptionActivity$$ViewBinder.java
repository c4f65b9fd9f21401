/*
 * Binds the views of MySubscriptionActivity's layout to its fields and routes taps on four of them
 * to the activity's onClick, returning an unbinder that can undo the work. bind looks up each id
 * in the given source and casts it into the matching field. For the back image, button2, the
 * subscribe button and the right title text, it also records the view on the unbinder and attaches
 * a debouncing click listener. The unbinder keeps the target until unbind is called once;
 * releaseViews then detaches those four listeners and nulls every bound field.
 */
package com.veltavex.agentmanage.emailmanage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class MySubscriptionActivity$$ViewBinder<T extends MySubscriptionActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found, because releaseViews reads those recorded views later.
    MySubscriptionActivity$$ViewBinder.SubscriptionUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with a message naming the field if the source has no such id, so
    // binding stops at the first missing view.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept here so unbind can remove this listener; the target field is nulled separately.
    unbinder.backButtonView = view;
    // Every listener forwards to the activity's single onClick, which branches on the view id. The
    // debouncing wrapper drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.button2, "field 'button2' and method 'onClick'");
    target.button2 = finder.castView(view, R.id.button2, "field 'button2'");
    unbinder.button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two RecyclerViews and the text and layout views below are bound as fields only and get
    // no listener.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.btn_tosubscription, "field 'btnTosubscription' and method 'onClick'");
    target.btnTosubscription = finder.castView(view, R.id.btn_tosubscription, "field 'btnTosubscription'");
    unbinder.toSubscriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_recyclerView, "field 'rlRecyclerView'");
    target.rlRecyclerView = finder.castView(view, R.id.rl_recyclerView, "field 'rlRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_s_amount, "field 'tvSAmount'");
    target.tvSAmount = finder.castView(view, R.id.tv_s_amount, "field 'tvSAmount'");
    view = finder.findRequiredView(source, R.id.tv_d_amount, "field 'tvDAmount'");
    target.tvDAmount = finder.castView(view, R.id.tv_d_amount, "field 'tvDAmount'");
    view = finder.findRequiredView(source, R.id.ll_tosubscription, "field 'llTosubscription'");
    target.llTosubscription = finder.castView(view, R.id.ll_tosubscription, "field 'llTosubscription'");
    view = finder.findRequiredView(source, R.id.ll_disabled_service, "field 'llDisabledService'");
    target.llDisabledService = finder.castView(view, R.id.ll_disabled_service, "field 'llDisabledService'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onClick'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields set before a failed lookup stay set, because the unbinder is only returned on
    // success.
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own unbinder subclass.
   */
  protected MySubscriptionActivity$$ViewBinder.SubscriptionUnbinder<T> createUnbinder(T target) {
    return new SubscriptionUnbinder<>(target);
  }

  protected static class SubscriptionUnbinder<T extends MySubscriptionActivity> implements Unbinder {
    private T target;

    View backButtonView;

    View button2View;

    View toSubscriptionView;

    View titleRightView;

    protected SubscriptionUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as cleared, so a second unbind throws instead of touching
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Runs in the same order as bind. Each clickable view's listener is removed through the
     * reference recorded on the unbinder, not through the target's field, and only then is that
     * field nulled.
     */
    protected void releaseViews(T target) {
      backButtonView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      button2View.setOnClickListener(null);
      target.button2 = null;
      target.recyclerView = null;
      toSubscriptionView.setOnClickListener(null);
      target.btnTosubscription = null;
      target.rlRecyclerView = null;
      target.tvSAmount = null;
      target.tvDAmount = null;
      target.llTosubscription = null;
      target.llDisabledService = null;
      titleRightView.setOnClickListener(null);
      target.textTitleRight = null;
    }
  }
}
