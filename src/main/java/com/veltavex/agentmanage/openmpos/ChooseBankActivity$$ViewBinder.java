/*
 * Wires ChooseBankActivity's title views, RecyclerView, index bar and hint text from the layout by
 * id, and routes back-button clicks to the activity's no-argument onClick. The returned Unbinder
 * stores the back view so unbind can detach that view's listener and then null all five fields. It
 * works once; a second unbind throws IllegalStateException.
 */
package com.veltavex.agentmanage.openmpos;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.views.indexbar.IndexBar;

public class ChooseBankActivity$$ViewBinder<T extends ChooseBankActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ChooseBankUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The lookup message names both dependents of this view, so a missing id is reported against
    // the field and against the click method.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.backView = view;
    // Rapid repeat taps are collapsed, so finish runs once per burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target's onClick takes no argument.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.indexBar, "field 'mIndexBar'");
    target.mIndexBar = finder.castView(view, R.id.indexBar, "field 'mIndexBar'");
    view = finder.findRequiredView(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'");
    target.mTvSideBarHint = finder.castView(view, R.id.tvSideBarHint, "field 'mTvSideBarHint'");
    return unbinder;
  }

  protected ChooseBankUnbinder<T> createUnbinder(T target) {
    return new ChooseBankUnbinder<T>(target);
  }

  /**
   * Holds the target only from bind until unbind, and the null check turns a repeated unbind into
   * an exception.
   */
  protected static class ChooseBankUnbinder<T extends ChooseBankActivity> implements Unbinder {
    private T target;

    View backView;

    protected ChooseBankUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Listener removal uses backView, which stays set on the unbinder while the target's fields
     * are cleared after it.
     */
    protected void releaseViews(T target) {
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.mRv = null;
      target.mIndexBar = null;
      target.mTvSideBarHint = null;
    }
  }
}
