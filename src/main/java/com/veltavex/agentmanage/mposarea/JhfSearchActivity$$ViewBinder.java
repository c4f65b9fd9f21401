/*
 * Binds JhfSearchActivity's views and fills six activity fields, with the cancel and confirm text
 * views serving as both fields and click sources. Clicks on back, cancel and confirm go to
 * onViewClicked. BindingHolder keeps the three clicked views so unbind can remove their listeners
 * and null all six fields, and a second unbind throws.
 */
package com.veltavex.agentmanage.mposarea;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class JhfSearchActivity$$ViewBinder<T extends JhfSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    BindingHolder<T> unbinder = createHolder(target);
    View view;
    // Each findRequiredView fails with an exception naming its description if the id is missing
    // from source, so the layout must contain all six ids.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.edit_agentname, "field 'editAgentname'");
    target.editAgentname = finder.castView(view, R.id.edit_agentname, "field 'editAgentname'");
    view = finder.findRequiredView(source, R.id.edit_legal_person_name, "field 'editLegalPersonName'");
    // castView fails, naming the field, if the found view is not of the field's type.
    target.editLegalPersonName = finder.castView(view, R.id.edit_legal_person_name, "field 'editLegalPersonName'");
    view = finder.findRequiredView(source, R.id.text_cancel, "field 'textCancel' and method 'onViewClicked'");
    // The same view is stored twice: in textCancel for the activity and in cancelView so unbind
    // can clear its listener.
    target.textCancel = finder.castView(view, R.id.text_cancel, "field 'textCancel'");
    unbinder.cancelView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onViewClicked'");
    target.textConfirm = finder.castView(view, R.id.text_confirm, "field 'textConfirm'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  /**
   * A subclass binder can override createHolder to return an extended holder.
   */
  protected BindingHolder<T> createHolder(T target) {
    return new BindingHolder<T>(target);
  }

  protected static class BindingHolder<T extends JhfSearchActivity> implements Unbinder {
    private T target;

    View backView;

    View cancelView;

    View confirmView;

    protected BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Listeners are removed through the holder's references, and each field set in bind is nulled,
     * so after unbind the activity holds no view from this binding.
     */
    protected void unbindFields(T target) {
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.editAgentname = null;
      target.editLegalPersonName = null;
      cancelView.setOnClickListener(null);
      target.textCancel = null;
      confirmView.setOnClickListener(null);
      target.textConfirm = null;
    }
  }
}
