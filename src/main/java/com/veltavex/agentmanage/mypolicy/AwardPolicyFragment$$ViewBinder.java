/*
 * Connects AwardPolicyFragment to its layout. bind looks up each required view in the source,
 * stores the image views in the fragment's fields, and routes clicks on three images and the
 * policy text to the fragment's onClick through debouncing listeners. Each view that gets a
 * listener is kept on the unbinder, so unbind can later clear those listeners and null the fields.
 * Each unbinder can be unbound only once.
 */
package com.veltavex.agentmanage.mypolicy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class AwardPolicyFragment$$ViewBinder<T extends com.veltavex.agentmanage.mypolicy.AwardPolicyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view given a listener below can be recorded on it
    // as soon as it is found.
    AwardPolicyUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from the source,
    // so every id used here must exist in the layout.
    view = finder.findRequiredView(source, R.id.image_groupIcon, "field 'imageGroupIcon'");
    target.imageGroupIcon = finder.castView(view, R.id.image_groupIcon, "field 'imageGroupIcon'");
    view = finder.findRequiredView(source, R.id.image_myAward, "field 'imageMyAward' and method 'onClick'");
    target.imageMyAward = finder.castView(view, R.id.image_myAward, "field 'imageMyAward'");
    unbinder.myAwardView = view;
    // The debouncing listener drops clicks that follow the first one before it re-enables itself,
    // so a rapid double tap reaches onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_setAward, "field 'imageSetAward' and method 'onClick'");
    target.imageSetAward = finder.castView(view, R.id.image_setAward, "field 'imageSetAward'");
    unbinder.setAwardView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_awardGrant, "field 'imageAwardGrant' and method 'onClick'");
    target.imageAwardGrant = finder.castView(view, R.id.image_awardGrant, "field 'imageAwardGrant'");
    unbinder.awardGrantView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // The policy text has no field and is looked up only to attach the click listener, so
    // releaseViews clears its listener but has no field to null.
    view = finder.findRequiredView(source, R.id.text_awardPolicy, "method 'onClick'");
    unbinder.policyView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected AwardPolicyUnbinder<T> createUnbinder(T target) {
    return new AwardPolicyUnbinder<T>(target);
  }

  /**
   * Holds the views that received listeners. target is set to null after the first unbind, and
   * that null is how a second call is detected.
   */
  protected static class AwardPolicyUnbinder<T extends com.veltavex.agentmanage.mypolicy.AwardPolicyFragment> implements Unbinder {
    private T target;

    View myAwardView;

    View setAwardView;

    View awardGrantView;

    View policyView;

    protected AwardPolicyUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Each listener is cleared before the matching field is nulled, so the views stop holding the
     * anonymous listeners that reference the fragment.
     */
    protected void releaseViews(T target) {
      target.imageGroupIcon = null;

      myAwardView.setOnClickListener(null);
      target.imageMyAward = null;

      setAwardView.setOnClickListener(null);
      target.imageSetAward = null;

      awardGrantView.setOnClickListener(null);
      target.imageAwardGrant = null;

      policyView.setOnClickListener(null);
    }
  }
}
