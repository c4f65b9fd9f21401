/*
 * Wires the allocation-success screen: bind looks up the back button, the title text and the right
 * title button by id and assigns them to the activity's fields. The two buttons get click
 * listeners that forward to the activity's onClick. MerAllotSuccessUnbinder keeps those two views
 * so that unbind can remove the listeners and clear the fields.
 */
package com.veltavex.agentmanage.merchantallot;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.veltavex.agentmanage.R;

public class MerAllotSuccessActivity$$ViewBinder<T extends MerAllotSuccessActivity> implements ViewBinder<T> {
  /**
   * Both clickable views are stored in the unbinder before their listeners are set. The plain
   * title text is only assigned, because it holds no listener.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    MerAllotSuccessUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onClick'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.textTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected MerAllotSuccessUnbinder<T> createUnbinder(T target) {
    return new MerAllotSuccessUnbinder<>(target);
  }

  /**
   * Holds the activity and the two views that carry listeners. A subclass can extend unbindViews
   * through createUnbinder.
   */
  protected static class MerAllotSuccessUnbinder<T extends MerAllotSuccessActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View textTitleRightView;

    protected MerAllotSuccessUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws, because target was set to null by the first.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Removes each listener before nulling the fields, so no view keeps a reference to the
     * activity.
     */
    protected void unbindViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      textTitleRightView.setOnClickListener(null);
      target.textTitleRight = null;
    }
  }
}
