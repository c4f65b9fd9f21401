/*
 * Binds the views of MyActiveActivity's layout into its fields and sends clicks on the back button
 * and on the right title text to its onViewClicked. bind looks up each id in the source, casts the
 * view to the field's type and stores it on the target. It then returns an unbinder that holds the
 * two clickable views. Calling unbind on that unbinder removes both listeners and nulls every
 * bound field, and a second call throws.
 */
package com.veltavex.agentmanage.mposarea;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class MyActiveActivity$$ViewBinder<T extends MyActiveActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    MyActiveActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string goes into the failure message when the id is not in the layout, so a
    // missing view fails at bind time rather than later as a null field.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept on the unbinder so unbindViews can remove this listener even though the target's field
    // is nulled in the same step.
    unbinder.imageTitleBackView = view;
    // Butter Knife's debouncing listener ignores further clicks that arrive in quick succession,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.textTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can supply its own unbinder type.
   */
  protected MyActiveActivityUnbinder<T> createUnbinder(T target) {
    return new MyActiveActivityUnbinder<T>(target);
  }

  protected static class MyActiveActivityUnbinder<T extends MyActiveActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View textTitleRightView;

    protected MyActiveActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled only after unbindViews, so this check sees the cleared state on any
      // later call and refuses to touch the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);
      this.target = null;
    }

    protected void unbindViews(T target) {
      // Listeners are removed through the stored views, not the target fields, because those
      // fields are set to null here as well.
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      textTitleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      target.recyclerView = null;
      target.rlRefresh = null;
      target.linearEmpty = null;
    }
  }
}
