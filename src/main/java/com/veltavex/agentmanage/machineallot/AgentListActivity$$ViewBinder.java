/*
 * Wires AgentListActivity's view fields to the views in its layout, attaches click listeners, and
 * returns an unbinder that undoes both. bind looks up each view by id through the Finder, casts it
 * to the field's type and stores it on the target. The three clickable views are also kept on the
 * unbinder so their listeners can be removed later. The unbinder works once: unbind clears
 * listeners and fields, and a second call throws.
 */
package com.veltavex.agentmanage.machineallot;

import android.view.View;
import android.widget.EditText;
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

public class AgentListActivity$$ViewBinder<T extends com.veltavex.agentmanage.machineallot.AgentListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    AgentListActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id looked
    // up here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    // castView converts the found View to the field's declared type (ImageButton here); a
    // mismatched view type in the layout surfaces as an error naming this field.
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // Back, confirm and the search box all forward to target.onClick, which dispatches on the view
    // id. DebouncingOnClickListener drops taps that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The centre title gets no listener, so the unbinder does not keep it; only its field is
    // cleared on unbind.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onClick'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.textTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list, search row, refresh layout and empty-state views from here on are plain field
    // bindings without listeners.
    view = finder.findRequiredView(source, R.id.listview_choosePartner, "field 'listviewChoosePartner'");
    target.listviewChoosePartner = finder.castView(view, R.id.listview_choosePartner, "field 'listviewChoosePartner'");
    view = finder.findRequiredView(source, R.id.linear_search, "field 'linearSearch'");
    target.linearSearch = finder.castView(view, R.id.linear_search, "field 'linearSearch'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onClick'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    unbinder.editSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply an unbinder with extra cleanup.
   */
  protected AgentListActivityUnbinder<T> createUnbinder(T target) {
    return new AgentListActivityUnbinder<T>(target);
  }

  /**
   * Keeps the target and each view that was given a listener, so unbinding can detach those
   * listeners as well as clear the target's fields.
   */
  protected static class AgentListActivityUnbinder<T extends com.veltavex.agentmanage.machineallot.AgentListActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View textTitleRightView;

    View editSearchView;

    protected AgentListActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A repeat call finds target already null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      // Nulling target only after unbindViews has run is what makes the check above reject a
      // second unbind.
      this.target = null;
    }

    protected void unbindViews(T target) {
      // The click listeners capture the target, so removing them stops these views from holding a
      // reference to the activity.
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      textTitleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      target.listviewChoosePartner = null;
      target.linearSearch = null;
      editSearchView.setOnClickListener(null);
      target.editSearch = null;
      target.swipeContainer = null;
      target.linearEmpty = null;
    }
  }
}
