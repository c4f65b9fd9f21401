/*
 * Binds the views of LTMachineListActivity to its fields and sends clicks on four of them to its
 * onClick method. bind finds each view by id in source through the Finder, casts it to the field's
 * type and assigns it on target. The four clickable views are also kept in a ViewUnbinder so their
 * listeners can be removed later. unbind then clears those listeners and nulls every bound field;
 * it may be called only once per bind.
 */
package com.veltavex.agentmanage.machineallot.lightningtreasure;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.demievil.library.RefreshLayout;
import com.veltavex.agentmanage.R;

public class LTMachineListActivity$$ViewBinder<T extends LTMachineListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first because each clickable view is stored in it as it is bound.
    // createUnbinder is protected, so a subclass binder can return its own unbinder.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, and the method where there is one, for the error
    // raised when the id is absent or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = (ImageButton) finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener drops a click that arrives while another bound click is still
    // pending, which keeps double taps from opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no click handler, so it is not kept in the unbinder and is only nulled on
    // unbind.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = (TextView) finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onClick'");
    target.textTitleRight = (TextView) finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.textTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listview_choosePartner, "field 'listviewChoosePartner'");
    target.listviewChoosePartner = (ListView) finder.castView(view, R.id.listview_choosePartner, "field 'listviewChoosePartner'");
    view = finder.findRequiredView(source, R.id.liear_search, "field 'liearSearch' and method 'onClick'");
    target.liearSearch = (LinearLayout) finder.castView(view, R.id.liear_search, "field 'liearSearch'");
    unbinder.liearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = (RefreshLayout) finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.text_allSelected, "field 'textAllSelected' and method 'onClick'");
    target.textAllSelected = (TextView) finder.castView(view, R.id.text_allSelected, "field 'textAllSelected'");
    unbinder.textAllSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = (LinearLayout) finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    // The caller keeps this Unbinder and calls unbind when the views should be released.
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  /**
   * Holds the target and the four clickable views, because their listeners can only be removed
   * through these references once the target fields are nulled.
   */
  protected static class ViewUnbinder<T extends LTMachineListActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View textTitleRightView;

    View liearSearchView;

    View textAllSelectedView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings as already released, so a second unbind call throws instead
      // of failing on the null fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Dropping the target means this unbinder no longer holds the activity after release.
      target = null;
    }

    /**
     * Listeners are removed through the stored views before the matching target fields are set to
     * null, so no view keeps a listener that calls back into the activity.
     */
    protected void unbindViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      textTitleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      target.listviewChoosePartner = null;
      liearSearchView.setOnClickListener(null);
      target.liearSearch = null;
      target.swipeContainer = null;
      textAllSelectedView.setOnClickListener(null);
      target.textAllSelected = null;
      target.linearEmpty = null;
    }
  }
}
