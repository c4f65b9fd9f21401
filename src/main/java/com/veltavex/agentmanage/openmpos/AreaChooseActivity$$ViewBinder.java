/*
 * Wires the area-choice screen's views to the AreaChooseActivity fields. bind looks up the back
 * button, title, list, index bar and hint text by id and assigns each to its field. It also sends
 * back-button clicks to the activity's onClick. The returned unbinder holds the target and the
 * back button, so unbind can later drop the listener and null every bound field, and it may run
 * only once.
 */
package com.veltavex.agentmanage.openmpos;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.views.indexbar.IndexBar;

public class AreaChooseActivity$$ViewBinder<T extends com.veltavex.agentmanage.openmpos.AreaChooseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    AreaChooseUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names both the field and the click method that rely on this view.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The back button is kept on the unbinder only so clearFields can remove its click listener;
    // despite the name, it is not the layout root.
    unbinder.rootView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          // Debouncing ignores a rapid second tap, so one tap finishes the activity once.
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.indexBar, "field 'mIndexBar'");
    target.mIndexBar = finder.castView(view, R.id.indexBar, "field 'mIndexBar'");
    view = finder.findRequiredView(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'");
    target.mTvSideBarHint = finder.castView(view, R.id.tvSideBarHint, "field 'mTvSideBarHint'");
    return unbinder;
  }

  protected AreaChooseUnbinder<T> createUnbinder(T target) {
    return new AreaChooseUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind; a null target marks the bindings as already cleared, so
   * a second unbind throws IllegalStateException.
   */
  protected static class AreaChooseUnbinder<T extends com.veltavex.agentmanage.openmpos.AreaChooseActivity> implements Unbinder {
    private T target;

    View rootView;

    protected AreaChooseUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearFields(target);

      this.target = null;
    }

    protected void clearFields(T target) {
      rootView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.mRv = null;
      target.mIndexBar = null;
      target.mTvSideBarHint = null;
    }
  }
}
