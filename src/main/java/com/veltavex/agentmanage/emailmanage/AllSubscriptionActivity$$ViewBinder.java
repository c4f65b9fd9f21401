/*
 * Binds the subscription list screen's views to the fields of an AllSubscriptionActivity and
 * routes its two clickable title-bar views to the activity's single onClick handler. bind looks up
 * each view by id, casts it to the field's type, and records the clickable views in an unbinder.
 * The unbinder's unbind later detaches those listeners and nulls every field it set. bind must run
 * before the activity touches any of these fields, and unbind may run only once per bind.
 */
package com.veltavex.agentmanage.emailmanage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veltavex.agentmanage.R;

public class AllSubscriptionActivity$$ViewBinder<T extends AllSubscriptionActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call goes through ButterKnife's required lookup, so a layout without one
   * of these ids fails during binding, and the quoted description names the field in that failure.
   * The same local view variable is reused for each id in turn.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    AllSubscriptionViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The raw view is kept on the unbinder because clearViews needs it to remove the listener
    // after the field itself has been nulled.
    unbinder.titleBackView = view;
    // The debouncing wrapper forwards the click to target.onClick, which tells the back button and
    // the right title text apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onClick'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return unbinder;
  }

  protected AllSubscriptionViewUnbinder<T> createUnbinder(T target) {
    return new AllSubscriptionViewUnbinder<>(target);
  }

  /**
   * Holds the target until unbind and keeps only the views whose listeners must be detached later.
   */
  protected static class AllSubscriptionViewUnbinder<T extends AllSubscriptionActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View titleRightView;

    protected AllSubscriptionViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearViews(target);
      this.target = null;
    }

    /**
     * Each listener is removed before its matching field is nulled, so no click can reach the
     * activity once its views are gone.
     */
    protected void clearViews(T target) {
      titleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.recycleview = null;
      titleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      target.refreshLayout = null;
      target.linearEmpty = null;
    }
  }
}
