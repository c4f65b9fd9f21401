/*
 * Connects TransactionDataActivity to its layout. bind fills five view fields by id and sends
 * clicks on both the right title text and the back image to the activity's onViewClicked; the
 * returned unbinder reverses this. The unbinder keeps both clickable views so it can clear their
 * listeners, since the back image has no field in the activity.
 */
package com.veltavex.agentmanage.profit.lightningtreasure;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class TransactionDataActivity$$ViewBinder<T extends TransactionDataActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    TransactionDataActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    // The right title view is used twice, as the textTitleRight field and as a click source. So
    // the same view is cast into the field and also stored on the unbinder.
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    // Like every lookup here, this throws if the layout has no view with this id. The back image
    // is bound only for its click.
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected TransactionDataActivityUnbinder<T> createUnbinder(T target) {
    return new TransactionDataActivityUnbinder<T>(target);
  }

  protected static class TransactionDataActivityUnbinder<T extends TransactionDataActivity> implements Unbinder {
    private T target;

    View rightTitleView;

    View backView;

    protected TransactionDataActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.textTitleCenter = null;
      rightTitleView.setOnClickListener(null);
      target.textTitleRight = null;
      target.rlTitle = null;
      target.tabLayout = null;
      target.viewpager = null;

      backView.setOnClickListener(null);
    }
  }
}
