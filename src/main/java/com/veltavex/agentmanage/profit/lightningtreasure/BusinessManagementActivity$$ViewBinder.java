/*
 * Binds the views of BusinessManagementActivity's layout for ButterKnife. bind looks up each
 * required view in the source by id and casts and stores the ones the activity keeps as fields. It
 * gives the back button and the nine rl_ rows a debouncing click listener that forwards to the
 * activity's onClick. Each clickable view is also recorded on the returned unbinder so that unbind
 * can later detach its listener. The unbinder works once: unbind clears the activity's fields and
 * listeners and then drops its target, so a second call throws.
 */
package com.veltavex.agentmanage.profit.lightningtreasure;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class BusinessManagementActivity$$ViewBinder<T extends BusinessManagementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // right after its listener is set.
    BusinessViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description text only
    // names the field or method in ButterKnife's error for that case.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // rl_fjhsq is both a field and a click source, so the same view is cast into the activity
    // field, remembered on the unbinder and given a listener; the next three rows follow the same
    // pattern.
    view = finder.findRequiredView(source, R.id.rl_fjhsq, "field 'rl_fjhsq' and method 'onClick'");
    target.rl_fjhsq = finder.castView(view, R.id.rl_fjhsq, "field 'rl_fjhsq'");
    unbinder.rlFjhsqView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap runs onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_cjsq, "field 'rl_cjsq' and method 'onClick'");
    target.rl_cjsq = finder.castView(view, R.id.rl_cjsq, "field 'rl_cjsq'");
    unbinder.rlCjsqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_ktd0, "field 'rl_ktd0' and method 'onClick'");
    target.rl_ktd0 = finder.castView(view, R.id.rl_ktd0, "field 'rl_ktd0'");
    unbinder.rlKtd0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_qyxy, "field 'rl_qyxy' and method 'onClick'");
    target.rl_qyxy = finder.castView(view, R.id.rl_qyxy, "field 'rl_qyxy'");
    unbinder.rlQyxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are bound for clicks only. The activity keeps no field for them, so
    // the unbinder's field is the only reference used to detach the listener later.
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onClick'");
    unbinder.backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_shhf, "method 'onClick'");
    unbinder.rlShhfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_xxbg, "method 'onClick'");
    unbinder.rlXxbgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sdxr, "method 'onClick'");
    unbinder.rlSdxrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_yhkbg, "method 'onClick'");
    unbinder.rlYhkbgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_flbg, "method 'onClick'");
    unbinder.rlFlbgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * createUnbinder is a protected hook, so a subclass binder can return its own unbinder subclass
   * that clears extra bindings.
   */
  protected BusinessViewUnbinder<T> createUnbinder(T target) {
    return new BusinessViewUnbinder<T>(target);
  }

  /**
   * Holds the target plus every view that received a click listener, because views bound only for
   * clicks cannot be reached any other way at unbind time.
   */
  protected static class BusinessViewUnbinder<T extends BusinessManagementActivity> implements Unbinder {
    private T target;

    View rlFjhsqView;

    View rlCjsqView;

    View rlKtd0View;

    View rlQyxyView;

    View backButtonView;

    View rlShhfView;

    View rlXxbgView;

    View rlSdxrView;

    View rlYhkbgView;

    View rlFlbgView;

    protected BusinessViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as a used flag: it is nulled after clearing, so a second unbind throws
      // instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    /**
     * Nulls each activity field set by bind and removes each click listener, so the views no
     * longer hold listeners that refer back to the activity.
     */
    protected void clearBindings(T target) {
      target.textTitleCenter = null;
      target.toolbar = null;
      rlFjhsqView.setOnClickListener(null);
      target.rl_fjhsq = null;
      rlCjsqView.setOnClickListener(null);
      target.rl_cjsq = null;
      rlKtd0View.setOnClickListener(null);
      target.rl_ktd0 = null;
      rlQyxyView.setOnClickListener(null);
      target.rl_qyxy = null;
      backButtonView.setOnClickListener(null);
      rlShhfView.setOnClickListener(null);
      rlXxbgView.setOnClickListener(null);
      rlSdxrView.setOnClickListener(null);
      rlYhkbgView.setOnClickListener(null);
      rlFlbgView.setOnClickListener(null);
    }
  }
}
