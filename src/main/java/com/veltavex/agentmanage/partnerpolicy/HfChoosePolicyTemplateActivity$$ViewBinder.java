/*
 * Binds the choose-template screen's views by id into the activity's fields and sends clicks on
 * four of them to the activity's one onViewClicked handler. bind looks up each view with
 * findRequiredView and casts it to the field's type. For each clickable view it also records the
 * view in the unbinder and attaches a debouncing listener. The returned unbinder keeps those
 * clickable views so unbind can detach their listeners and null every field. unbind may run only
 * once; a second call throws.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

/**
 * The type bound lets the same binder serve HfChoosePolicyTemplateActivity or any subclass of it,
 * since it only touches the fields and method declared there.
 */
public class HfChoosePolicyTemplateActivity$$ViewBinder<T extends HfChoosePolicyTemplateActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored in it as soon
    // as its listener is attached; a subclass can override createUnbinder to supply its own
    // unbinder.
    ChooseTemplateUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the inflated layout, and the description
    // string names the field and method so the error shows which binding broke.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Keeping the view in the unbinder lets unbind remove the listener from the view itself,
    // independent of the target field it clears right after.
    unbinder.backClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title text has no click handler, so it is only looked up and cast.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.ll_look_over, "field 'llLookOver' and method 'onViewClicked'");
    target.llLookOver = finder.castView(view, R.id.ll_look_over, "field 'llLookOver'");
    unbinder.lookOverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dispose, "field 'tvDispose' and method 'onViewClicked'");
    target.tvDispose = finder.castView(view, R.id.tv_dispose, "field 'tvDispose'");
    unbinder.disposeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here on are display-only; exactly four bindings in this method attach
    // listeners, and they all call the same onViewClicked.
    view = finder.findRequiredView(source, R.id.rl_negative_yield_reminder, "field 'rlNegativeYieldReminder'");
    target.rlNegativeYieldReminder = finder.castView(view, R.id.rl_negative_yield_reminder, "field 'rlNegativeYieldReminder'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.linear_empty2, "field 'linearEmpty2'");
    target.linearEmpty2 = finder.castView(view, R.id.linear_empty2, "field 'linearEmpty2'");
    return unbinder;
  }

  protected ChooseTemplateUnbinder<T> createUnbinder(T target) {
    return new ChooseTemplateUnbinder<T>(target);
  }

  /**
   * target is non-null only between construction and the first unbind, so it also serves as the
   * already-unbound flag.
   */
  protected static class ChooseTemplateUnbinder<T extends HfChoosePolicyTemplateActivity> implements Unbinder {
    private T target;

    /**
     * Package-visible so bind can store the clickable views directly; each one is read once in
     * unbindViews to clear its listener.
     */
    View backClickView;

    View rightClickView;

    View lookOverClickView;

    View disposeClickView;

    protected ChooseTemplateUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so subclasses change what gets cleared only through unbindViews, while the repeat-call
     * check and the target reset stay fixed.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Clearing target after unbindViews makes any later unbind throw instead of clearing the
      // views a second time.
      target = null;
    }

    /**
     * Follows the same order as bind, clearing a listener just before nulling the matching field.
     */
    protected void unbindViews(T target) {
      backClickView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      rightClickView.setOnClickListener(null);
      target.textTitleRight = null;
      target.recyclerView = null;
      target.rlRefresh = null;
      lookOverClickView.setOnClickListener(null);
      target.llLookOver = null;
      disposeClickView.setOnClickListener(null);
      target.tvDispose = null;
      target.rlNegativeYieldReminder = null;
      target.linearEmpty = null;
      target.linearEmpty2 = null;
    }
  }
}
