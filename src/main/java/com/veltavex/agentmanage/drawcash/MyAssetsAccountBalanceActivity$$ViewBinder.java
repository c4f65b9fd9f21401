/*
 * Binds the balance screen's views for MyAssetsAccountBalanceActivity. bind looks up five required
 * views by id, casts each into the matching field on the activity, and gives the back button a
 * debounced click listener that calls onViewClicked. The returned unbinder later removes that
 * listener and nulls all five fields.
 */
package com.veltavex.agentmanage.drawcash;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.views.EnhanceTabLayout;

public class MyAssetsAccountBalanceActivity$$ViewBinder<T extends MyAssetsAccountBalanceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the back button view can be recorded on it as
    // soon as it is found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // rootView holds the back button, the only view given a listener here, so clearBindings can
    // detach exactly that listener.
    unbinder.rootView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap calls onViewClicked
    // once rather than finishing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    return unbinder;
  }

  /** Creates a unbinder for the target. Override for custom implementations. */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /** Simple unbinder for a subject. */
  protected static class ViewUnbinder<T extends MyAssetsAccountBalanceActivity> implements Unbinder {
    private T target;

    View rootView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because target is nulled after the first clearing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      this.target = null;
    }

    protected void clearBindings(T target) {
      // Detaching the listener drops the anonymous listener's hold on the activity, which bind
      // captured as final.
      rootView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.toolbar = null;
      target.tabLayout = null;
      target.viewpager = null;
    }
  }
}
