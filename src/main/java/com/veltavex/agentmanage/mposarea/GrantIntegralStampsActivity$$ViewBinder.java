/*
 * Binds the voucher list screen. bind finds the title back image, title text, right-hand title
 * text, list, refresh layout and empty-state layout by id and stores each in the activity. It
 * attaches debounced listeners that call onViewClicked to the back image and the right-hand text.
 * The returned holder keeps those two clickable views so unbind can remove their listeners and
 * null every bound field, and a second unbind throws.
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

public class GrantIntegralStampsActivity$$ViewBinder<T extends GrantIntegralStampsActivity> implements ViewBinder<T> {
  /**
   * Only the two views that get listeners are kept here; the other views need nothing but their
   * activity fields cleared at unbind.
   */
  protected static class GrantIntegralStampsBindingHolder<T extends GrantIntegralStampsActivity> implements Unbinder {
    private T target;

    View backView;

    View rightTextView;

    protected GrantIntegralStampsBindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so calling unbind again fails at this check.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    // Removes the click listeners and clears the bound view fields.
    protected void unbindViews(T target) {
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      rightTextView.setOnClickListener(null);
      target.textTitleRight = null;
      target.recyclerView = null;
      target.rlRefresh = null;
      target.linearEmpty = null;
    }
  }

  protected GrantIntegralStampsBindingHolder<T> createUnbinder(T target) {
    return new GrantIntegralStampsBindingHolder(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    GrantIntegralStampsBindingHolder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    viewBinding.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    // The right-hand title text is both a field, which gets its label set, and the click target
    // that opens the search screen.
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    viewBinding.rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list, refresh layout and empty layout have no listeners, so unbinding only nulls their
    // fields.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return viewBinding;
  }
}
