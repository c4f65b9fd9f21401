/*
 * Binds the partner search screen's back image, search box, search row and right-hand title text
 * to the activity's fields. The back image and the right text also get a debouncing listener that
 * forwards to onClick. The returned unbinder removes both listeners and nulls the four fields, and
 * it throws if unbind is called twice.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class PartnerSearchActivity$$ViewBinder<T extends PartnerSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    PartnerSearchViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept on the unbinder because unbindViews removes this listener after the field on the
    // activity has been nulled; rightTextView below is kept for the same reason.
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    view = finder.findRequiredView(source, R.id.linear_search, "field 'linearSearch'");
    target.linearSearch = finder.castView(view, R.id.linear_search, "field 'linearSearch'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onClick'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected PartnerSearchViewUnbinder<T> createUnbinder(T target) {
    return new PartnerSearchViewUnbinder<>(target);
  }

  protected static class PartnerSearchViewUnbinder<T extends PartnerSearchActivity> implements Unbinder {
    private T boundTarget;

    View titleBackView;

    View rightTextView;

    protected PartnerSearchViewUnbinder(T target) {
      this.boundTarget = target;
    }

    @Override
    public final void unbind() {
      T target = boundTarget;
      // boundTarget is set to null after the first unbind, so a repeat call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      boundTarget = null;
    }

    /**
     * Only the two views that received listeners in bind need them removed; the search box and row
     * only have their fields cleared.
     */
    protected void unbindViews(T target) {
      titleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.editSearch = null;
      target.linearSearch = null;
      rightTextView.setOnClickListener(null);
      target.textTitleRight = null;
    }
  }
}
