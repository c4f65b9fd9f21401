/*
 * Binds MyPolicyActivity's back button, center title, tab layout and view pager to its fields, and
 * routes back-button clicks to onViewClicked through a debouncing listener. The unbinder keeps the
 * back button view so unbind can remove that listener before nulling the four fields. Each
 * unbinder can be used only once.
 */
package com.veltavex.agentmanage.mypolicy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class MyPolicyActivity$$ViewBinder<T extends com.veltavex.agentmanage.mypolicy.MyPolicyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    MyPolicyUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id fails with an error that names both the field and the method.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    // castView casts to the field's declared type, here ImageButton, so the layout view must be
    // one.
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Recorded so releaseViews can clear this listener. The other three views get no listener and
    // need no record.
    unbinder.imageTitleBackView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    return unbinder;
  }

  protected MyPolicyUnbinder<T> createUnbinder(T target) {
    return new MyPolicyUnbinder<T>(target);
  }

  protected static class MyPolicyUnbinder<T extends com.veltavex.agentmanage.mypolicy.MyPolicyActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    protected MyPolicyUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is cleared after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.tabLayout = null;
      target.viewpager = null;
    }
  }
}
