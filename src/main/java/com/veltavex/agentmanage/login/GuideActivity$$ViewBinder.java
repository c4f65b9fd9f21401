/*
 * Binds GuideActivity's pager and its two image buttons from the layout; each view is required. No
 * click listeners are set here, so unbinding only nulls the three fields, and it may be done once.
 */
package com.veltavex.agentmanage.login;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // This unbinder records no views, since none of these bindings adds a listener that would
    // later need removing.
    GuideUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.splash_vp, "field 'splashVp'");
    target.splashVp = finder.castView(view, R.id.splash_vp, "field 'splashVp'");
    view = finder.findRequiredView(source, R.id.guide_ib_start, "field 'guideIbStart'");
    target.guideIbStart = finder.castView(view, R.id.guide_ib_start, "field 'guideIbStart'");
    view = finder.findRequiredView(source, R.id.jump_to, "field 'jumpTo'");
    target.jumpTo = finder.castView(view, R.id.jump_to, "field 'jumpTo'");
    return unbinder;
  }

  protected GuideUnbinder<T> createUnbinder(T target) {
    return new GuideUnbinder<T>(target);
  }

  protected static class GuideUnbinder<T extends GuideActivity> implements Unbinder {
    private T target;

    protected GuideUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.splashVp = null;
      target.guideIbStart = null;
      target.jumpTo = null;
    }
  }
}
