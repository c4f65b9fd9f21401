/*
 * Connects ChooseTypeTranActivity's views to its fields and its click handler, and undoes this
 * when unbound. bind finds each required view by id. It puts four of them into the activity's
 * fields and sends clicks on the back button, the share text and the two record rows to the one
 * target.onClick, which tells them apart by view id. The returned unbinder keeps the four
 * clickable views so unbind can clear their listeners and null the fields, and it can be used
 * once.
 */
package com.veltavex.agentmanage.profit;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

// Generated code from Butter Knife. Do not modify!
public class ChooseTypeTranActivity$$ViewBinder<T extends ChooseTypeTranActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ChooseTypeTranUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not in the current layout, so bind must run after
    // setContentView. The description string only goes into that error message.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.backButtonView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After one click,
    // any further click on these views is ignored until the main thread has run once more, which
    // stops double-launching an activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    unbinder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two record rows are bound only for clicks and have no field on the activity, so the
    // unbinder keeps them in order to clear their listeners.
    view = finder.findRequiredView(source, R.id.linear_jiaoYi, "method 'onClick'");
    unbinder.transactionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_shouKuai, "method 'onClick'");
    unbinder.settlementLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected, so a binder for a subclass can return an unbinder that also clears the subclass's
   * own bindings.
   */
  protected ChooseTypeTranUnbinder<T> createUnbinder(T target) {
    return new ChooseTypeTranUnbinder<>(target);
  }

  protected static class ChooseTypeTranUnbinder<T extends ChooseTypeTranActivity> implements Unbinder {
    private T boundTarget;

    View backButtonView;

    View shareView;

    View transactionLayout;

    View settlementLayout;

    protected ChooseTypeTranUnbinder(T target) {
      boundTarget = target;
    }

    @Override public final void unbind() {
      T target = boundTarget;
      // A second unbind finds boundTarget already cleared and throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Cleared only after unbindViews has finished, so if that throws, this unbinder is not
      // marked as done.
      boundTarget = null;
    }

    /**
     * Clears the listeners and fields set in bind, in the same order; afterwards the activity's
     * four view fields are null.
     */
    protected void unbindViews(T target) {
      backButtonView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.toolbar = null;
      shareView.setOnClickListener(null);
      target.tvShare = null;
      transactionLayout.setOnClickListener(null);
      settlementLayout.setOnClickListener(null);
    }
  }
}
