/*
 * Binds KlJjMoreSearchActivity's title views and its seven filter EditText fields to the layout,
 * and routes clicks on the back button, the cancel text and the confirm text to onViewClicked.
 * Cancel and confirm are wired for clicks only, with no field on the activity, so the unbinder
 * holds the only references to them. Unbinding removes the three listeners and nulls the nine
 * bound fields.
 */
package com.veltavex.agentmanage.mymachine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class KlJjMoreSearchActivity$$ViewBinder<T extends com.veltavex.agentmanage.mymachine.KlJjMoreSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    com.veltavex.agentmanage.mymachine.KlJjMoreSearchActivity$$ViewBinder.SearchViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws if its id is missing from source, so the layout must contain all eleven
    // ids used here.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // The back button's listener, like the other two, forwards to the single onViewClicked, which
    // switches on the view id. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.edit_agentname, "field 'editAgentname'");
    target.editAgentname = finder.castView(view, R.id.edit_agentname, "field 'editAgentname'");
    view = finder.findRequiredView(source, R.id.edit_stockbegin, "field 'editStockbegin'");
    target.editStockbegin = finder.castView(view, R.id.edit_stockbegin, "field 'editStockbegin'");
    view = finder.findRequiredView(source, R.id.edit_stockend, "field 'editStockend'");
    target.editStockend = finder.castView(view, R.id.edit_stockend, "field 'editStockend'");
    view = finder.findRequiredView(source, R.id.edit_actbegin, "field 'editActbegin'");
    target.editActbegin = finder.castView(view, R.id.edit_actbegin, "field 'editActbegin'");
    view = finder.findRequiredView(source, R.id.edit_actend, "field 'editActend'");
    target.editActend = finder.castView(view, R.id.edit_actend, "field 'editActend'");
    view = finder.findRequiredView(source, R.id.edit_ratiobegin, "field 'editRatiobegin'");
    target.editRatiobegin = finder.castView(view, R.id.edit_ratiobegin, "field 'editRatiobegin'");
    view = finder.findRequiredView(source, R.id.edit_ratioend, "field 'editRatioend'");
    target.editRatioend = finder.castView(view, R.id.edit_ratioend, "field 'editRatioend'");
    // The description names only the method because no field receives this view. The view is kept
    // on the unbinder so its listener can be removed later.
    view = finder.findRequiredView(source, R.id.text_cancel, "method 'onViewClicked'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_confirm, "method 'onViewClicked'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected com.veltavex.agentmanage.mymachine.KlJjMoreSearchActivity$$ViewBinder.SearchViewUnbinder<T> createUnbinder(T target) {
    return new SearchViewUnbinder<T>(target);
  }

  /**
   * target is non-null only between construction and the first unbind; a second unbind throws
   * IllegalStateException.
   */
  protected static class SearchViewUnbinder<T extends com.veltavex.agentmanage.mymachine.KlJjMoreSearchActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View cancelView;

    View confirmView;

    protected SearchViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the listeners on the three recorded views and nulls the fields. A subclass that
     * overrides this still gets the null check and the reset from the final unbind.
     */
    protected void unbind(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.editAgentname = null;
      target.editStockbegin = null;
      target.editStockend = null;
      target.editActbegin = null;
      target.editActend = null;
      target.editRatiobegin = null;
      target.editRatioend = null;
      cancelView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
    }
  }
}
