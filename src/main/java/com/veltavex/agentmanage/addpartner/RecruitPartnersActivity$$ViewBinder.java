/*
 * Binds the recruit-partners activity's title TextView and Toolbar, and routes clicks on four
 * views to the activity's single onClick handler. bind creates the unbinder first, then finds each
 * required view; each clicked view is stored on the unbinder as it is found. unbind detaches those
 * listeners and nulls the activity's bound fields. unbind may run only once per binding; a second
 * call throws.
 */
package com.veltavex.agentmanage.addpartner;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class RecruitPartnersActivity$$ViewBinder<T extends RecruitPartnersActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder exists before any lookup so each clickable view can be recorded on it right
    // after it is found, ready for listener removal in unbindFields.
    RecruitPartnersActivity$$ViewBinder.BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onClick'");
    unbinder.backView = view;
    // The debouncing listener collapses rapid repeated taps into one onClick call on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_partnership_model, "method 'onClick'");
    unbinder.partnershipModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_to_push, "method 'onClick'");
    unbinder.toPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_course, "method 'onClick'");
    unbinder.courseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  /**
   * Holds the bound activity plus the four views that received click listeners; these references
   * are the only way unbindFields can reach them later.
   */
  protected static class BindingUnbinder<T extends RecruitPartnersActivity> implements Unbinder {
    private T target;

    View backView;

    View partnershipModelView;

    View toPushView;

    View courseView;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this guard makes a repeat call fail instead of
      // touching views a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Nulls the two bound fields and removes every listener this binder set, so the views no
     * longer call back into the activity.
     */
    protected void unbindFields(T target) {
      target.textTitleCenter = null;
      target.toolbar = null;


      backView.setOnClickListener(null);

      partnershipModelView.setOnClickListener(null);

      toPushView.setOnClickListener(null);

      this.courseView.setOnClickListener(null);

    }
  }
}
