/*
 * Binds the award-success screen's views onto the activity's fields and sends clicks on the back
 * image and the complete button to the activity's onClick. It returns an unbinder that keeps those
 * two clickable views so it can later detach their listeners and null the fields. A second unbind
 * throws, because the unbinder forgets its target after the first one.
 */
package com.veltavex.agentmanage.mypolicy.awardgrant;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class AwardGrantSuccessActivity$$ViewBinder<T extends AwardGrantSuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass of this binder can supply its own unbinder
    // subclass.
    AwardGrantSuccessViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description text names the field and method in the error ButterKnife raises when this id
    // is absent from the layout.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The view is kept in the unbinder so unbind can remove its click listener later.
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so one quick double
    // tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title text has no click handler, so only the field is set and the unbinder does not keep
    // the view.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onClick'");
    target.btnComplete = finder.castView(view, R.id.btn_complete, "field 'btnComplete'");
    unbinder.btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected AwardGrantSuccessViewUnbinder<T> createUnbinder(T target) {
    return new AwardGrantSuccessViewUnbinder<>(target);
  }

  protected static class AwardGrantSuccessViewUnbinder<T extends AwardGrantSuccessActivity> implements Unbinder {
    private T boundTarget;

    View imageTitleBackView;

    View btnCompleteView;

    protected AwardGrantSuccessViewUnbinder(T target) {
      this.boundTarget = target;
    }

    @Override
    public final void unbind() {
      T target = boundTarget;
      // boundTarget is null only after a previous unbind, so this turns a repeated unbind into an
      // explicit error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Clearing the target after the views are released is what lets the guard above catch the
      // next call.
      boundTarget = null;
    }

    protected void unbindViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      btnCompleteView.setOnClickListener(null);
      target.btnComplete = null;
    }
  }
}
