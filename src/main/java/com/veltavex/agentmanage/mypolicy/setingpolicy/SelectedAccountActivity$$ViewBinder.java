/*
 * Binds SelectedAccountActivity's back button, list and title views by id. Any missing id fails
 * the bind with the field's description. Back-button clicks go to onViewClicked, and because only
 * that view gets a listener, ViewUnbinder records just it. unbind clears that listener and nulls
 * the three fields, and it throws if called a second time.
 */
package com.veltavex.agentmanage.mypolicy.setingpolicy;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class SelectedAccountActivity$$ViewBinder<T extends SelectedAccountActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.backButtonView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap cannot run saveAndFinish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_recyclerview_data, "field 'rvRecyclerviewData'");
    target.rvRecyclerviewData = finder.castView(view, R.id.rv_recyclerview_data, "field 'rvRecyclerviewData'");
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends SelectedAccountActivity> implements Unbinder {
    private T target;

    View backButtonView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * The listener is removed through the saved view because it holds the target until it is
     * cleared.
     */
    protected void unbindViews(T target) {
      backButtonView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.rvRecyclerviewData = null;
      target.textTitleCenter = null;
    }
  }
}
