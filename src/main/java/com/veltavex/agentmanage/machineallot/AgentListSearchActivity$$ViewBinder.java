/*
 * Binds AgentListSearchActivity's back button, search field, search row and confirm text to its
 * fields, routes back and confirm taps to the activity's onClick, and returns an unbinder that
 * reverses this. Only the two clickable views are kept on the unbinder, since only their listeners
 * need detaching. The unbinder can be used once.
 */
package com.veltavex.agentmanage.machineallot;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class AgentListSearchActivity$$ViewBinder<T extends com.veltavex.agentmanage.machineallot.AgentListSearchActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    AgentListSearchActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The lookup fails with the quoted description if the layout lacks this id, so every id bound
    // here must be present.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener drops a tap that follows another too quickly, so one burst of taps
    // is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search field gets no listener; the activity reads its text when confirm is tapped.
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    view = finder.findRequiredView(source, R.id.linear_search, "field 'linearSearch'");
    target.linearSearch = finder.castView(view, R.id.linear_search, "field 'linearSearch'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onClick'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.textTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder.
   */
  protected AgentListSearchActivityUnbinder<T> createUnbinder(T target) {
    return new AgentListSearchActivityUnbinder<T>(target);
  }

  protected static class AgentListSearchActivityUnbinder<T extends com.veltavex.agentmanage.machineallot.AgentListSearchActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View textTitleRightView;

    protected AgentListSearchActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The first unbind nulls target, so a second call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      // The click callbacks capture the target, so detaching them drops the views' references to
      // the activity before the fields are cleared.
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.editSearch = null;
      target.linearSearch = null;
      textTitleRightView.setOnClickListener(null);
      target.textTitleRight = null;
    }
  }
}
