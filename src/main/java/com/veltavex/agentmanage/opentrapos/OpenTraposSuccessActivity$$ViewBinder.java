/*
 * Wires the submission-success screen's four views into OpenTraposSuccessActivity fields by layout
 * id, and returns an unbinder that undoes this. bind finds each view, casts it into the matching
 * target field, and keeps the two clickable views on the unbinder so their listeners can be
 * cleared later. Unbinding clears the listeners and fields and then drops the target, so it works
 * once.
 */
package com.veltavex.agentmanage.opentrapos;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class OpenTraposSuccessActivity$$ViewBinder<T extends OpenTraposSuccessActivity> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("ConstantConditions")
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Back arrow and finish button both call target.onClick. DebouncingOnClickListener drops rapid
    // repeat clicks.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The title and the description text get no listener and are not kept on the unbinder.
    // Unbinding only clears their target fields.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onClick'");
    target.btnFinish = finder.castView(view, R.id.btn_finish, "field 'btnFinish'");
    unbinder.btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.afs_tv_des, "field 'afsTvDes'");
    target.afsTvDes = finder.castView(view, R.id.afs_tv_des, "field 'afsTvDes'");
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  protected static class ActivityUnbinder<T extends OpenTraposSuccessActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View btnFinishView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target serves as the bound flag. The first call nulls it, so a second call throws instead
      // of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      // This relies on bind having stored both clickable views. An unbinder from createUnbinder
      // that bind never filled would throw NullPointerException here.
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      btnFinishView.setOnClickListener(null);
      target.btnFinish = null;
      target.afsTvDes = null;
    }
  }
}
