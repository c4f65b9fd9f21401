/*
 * Binds the date-choosing screen's views from its layout into the activity's fields and routes
 * clicks on the back image, both date fields and the search button to the activity's onClick. bind
 * looks up each view by id as a required view, casts it into the matching target field, and keeps
 * each of the four clickable views on the returned unbinder. Later, unbind uses those saved views
 * to detach their listeners and nulls all seven fields. unbind may run only once per bind, because
 * a second call throws IllegalStateException.
 */
package com.veltavex.agentmanage.profit.lightningtreasure;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class LTDateChooseActivity$$ViewBinder<T extends LTDateChooseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is bound; subclasses can override createUnbinder to supply their own unbinder type.
    LTDateChooseUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // ButterKnife's debouncing listener is meant to collapse rapid repeated taps into a single
    // onClick call on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title texts and the grid get no listener, so only their fields are set and nothing is
    // stored on the unbinder for them.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    view = finder.findRequiredView(source, R.id.gridview_TimeArea, "field 'gridviewTimeArea'");
    target.gridviewTimeArea = finder.castView(view, R.id.gridview_TimeArea, "field 'gridviewTimeArea'");
    view = finder.findRequiredView(source, R.id.edit_enableDateBegin, "field 'editEnableDateBegin' and method 'onClick'");
    target.editEnableDateBegin = finder.castView(view, R.id.edit_enableDateBegin, "field 'editEnableDateBegin'");
    unbinder.editEnableDateBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_enableDateEnd, "field 'editEnableDateEnd' and method 'onClick'");
    target.editEnableDateEnd = finder.castView(view, R.id.edit_enableDateEnd, "field 'editEnableDateEnd'");
    unbinder.editEnableDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_Search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = finder.castView(view, R.id.btn_Search, "field 'btnSearch'");
    unbinder.btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Hook returning the unbinder that bind fills in and returns; it holds the target until unbind
   * clears it.
   */
  protected LTDateChooseUnbinder<T> createUnbinder(T target) {
    return new LTDateChooseUnbinder<>(target);
  }

  protected static class LTDateChooseUnbinder<T extends LTDateChooseActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View editEnableDateBeginView;

    View editEnableDateEndView;

    View btnSearchView;

    protected LTDateChooseUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran for this binding, so a repeated call fails here
      // instead of touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Dropping the target after clearing is what makes the next unbind call hit the guard above.
      this.target = null;
    }

    /**
     * Removing the click listeners first stops the views from calling back into the activity, then
     * every bound field is nulled; this relies on bind having set all four saved views.
     */
    protected void clearViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textTitleRight = null;
      target.gridviewTimeArea = null;
      editEnableDateBeginView.setOnClickListener(null);
      target.editEnableDateBegin = null;
      editEnableDateEndView.setOnClickListener(null);
      target.editEnableDateEnd = null;
      btnSearchView.setOnClickListener(null);
      target.btnSearch = null;
    }
  }
}
