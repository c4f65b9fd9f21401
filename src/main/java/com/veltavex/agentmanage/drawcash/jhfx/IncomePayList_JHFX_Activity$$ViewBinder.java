/*
 * Connects the title bar, tab strip and pager views to IncomePayList_JHFX_Activity for Butter
 * Knife. bind assigns five fields and gives the back button and the right title view click
 * listeners that forward to onViewClicked. Those two views are kept on the returned
 * ActivityUnbinder so that unbind can remove the listeners and null all five fields.
 */
package com.veltavex.agentmanage.drawcash.jhfx;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class IncomePayList_JHFX_Activity$$ViewBinder<T extends IncomePayList_JHFX_Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup throws if the ID is not in the inflated layout, with the description
    // string in the message.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");

    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");

    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");

    // Kept on the unbinder as rightView so its listener can be removed later.
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  /**
   * The target reference marks whether bindings are live; only the views given listeners are
   * stored here.
   */
  protected static class ActivityUnbinder<T extends IncomePayList_JHFX_Activity> implements Unbinder {
    private T target;

    View backView;

    View rightView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws rather than clearing the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed and fields nulled while target is still set; unbind() nulls it only
     * after this returns.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.imageTitleBack = null;


      target.textTitleCenter = null;


      target.tabLayout = null;


      target.viewpager = null;
      rightView.setOnClickListener(null);
      target.textTitleRight = null;
    }
  }
}
