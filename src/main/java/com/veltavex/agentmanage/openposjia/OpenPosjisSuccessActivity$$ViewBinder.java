/*
 * Connects an OpenPosjisSuccessActivity's title views, finish button and description text to its
 * fields. bind looks up the four required views by id, routes clicks on the back and finish views
 * to target.onClick, and returns an Unbinder. The Unbinder keeps those two views so that unbind
 * can detach their listeners and null the fields, once per bind.
 */
package com.veltavex.agentmanage.openposjia;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class OpenPosjisSuccessActivity$$ViewBinder<T extends OpenPosjisSuccessActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    OpenPosjisSuccessBoundViews<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView throw, with this description naming the field and the
    // method in the message.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onClick'");
    target.btnFinish = finder.castView(view, R.id.btn_finish, "field 'btnFinish'");
    // Stored for clearFields, which removes the listener through this saved reference before
    // btnFinish is nulled.
    unbinder.finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.afs_tv_des, "field 'afsTvDes'");
    target.afsTvDes = finder.castView(view, R.id.afs_tv_des, "field 'afsTvDes'");
    return unbinder;
  }

  protected OpenPosjisSuccessBoundViews<T> createUnbinder(T target) {
    return new OpenPosjisSuccessBoundViews<T>(target);
  }

  protected static class OpenPosjisSuccessBoundViews<T extends OpenPosjisSuccessActivity> implements Unbinder {
    private T target;

    View backView;

    View finishView;

    protected OpenPosjisSuccessBoundViews(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled only after clearFields runs, so a repeated unbind fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      finishView.setOnClickListener(null);
      target.btnFinish = null;
      target.afsTvDes = null;
    }
  }
}
