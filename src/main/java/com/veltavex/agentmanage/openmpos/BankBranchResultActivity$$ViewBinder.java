/*
 * Binds the four view fields of BankBranchResultActivity from the layout by id through
 * ButterKnife's Finder, and sends back-button clicks to the activity's onClick(View). bind must
 * run after the content view is set, because each findRequiredView call requires its view to
 * exist. It returns an Unbinder that keeps the back view so its listener can be detached, then
 * nulls every field bind assigned.
 */
package com.veltavex.agentmanage.openmpos;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.demievil.library.RefreshLayout;
import com.veltavex.agentmanage.R;

public class BankBranchResultActivity$$ViewBinder<T extends BankBranchResultActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    BankBranchUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is what the finder reports if the id is missing from source, naming
    // both the field and the click method that depend on this view.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept on the unbinder because release nulls target.imageTitleBack, but the listener still has
    // to be detached from this same view.
    unbinder.backView = view;
    // ButterKnife's debouncing listener collapses rapid repeated taps, so a quick double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.listview_bankBranckResult, "field 'listviewBankBranckResult'");
    target.listviewBankBranckResult = finder.castView(view, R.id.listview_bankBranckResult, "field 'listviewBankBranckResult'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    return unbinder;
  }

  protected BankBranchUnbinder<T> createUnbinder(T target) {
    return new BankBranchUnbinder<T>(target);
  }

  /**
   * Holds the target only between bind and unbind; clearing it in unbind is what makes a second
   * unbind throw.
   */
  protected static class BankBranchUnbinder<T extends BankBranchResultActivity> implements Unbinder {
    private T target;

    View backView;

    protected BankBranchUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Detaches the back listener first, then nulls all four fields that bind set; an override can
     * release more.
     */
    protected void releaseViews(T target) {
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.listviewBankBranckResult = null;
      target.swipeContainer = null;
    }
  }
}
