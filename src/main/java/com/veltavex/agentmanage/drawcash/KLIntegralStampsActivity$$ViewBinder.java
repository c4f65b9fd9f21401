/*
 * Wires KLIntegralStampsActivity's view fields to layout views by id and routes clicks on the back
 * button and the right title text to its onViewClicked. The returned unbinder later clears those
 * fields and listeners. bind must run after the activity's content view is set, and unbind may run
 * only once.
 */
package com.veltavex.agentmanage.drawcash;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class KLIntegralStampsActivity$$ViewBinder<T extends KLIntegralStampsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    IntegralStampsUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field and method, and appears in the error ButterKnife
    // raises when the source has no view with this id.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept so unbindViews can remove the listener; views without a click handler are not kept.
    unbinder.imageTitleBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.textTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder type.
   */
  protected IntegralStampsUnbinder<T> createUnbinder(T target) {
    return new IntegralStampsUnbinder<T>(target);
  }

  protected static class IntegralStampsUnbinder<T extends KLIntegralStampsActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View textTitleRightView;

    protected IntegralStampsUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target null and fails here instead of touching the views twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Clearing target marks the bindings spent and drops the reference to the activity.
      this.target = null;
    }

    protected void unbindViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.tabLayout = null;
      target.viewpager = null;
      textTitleRightView.setOnClickListener(null);
      target.textTitleRight = null;
    }
  }
}
