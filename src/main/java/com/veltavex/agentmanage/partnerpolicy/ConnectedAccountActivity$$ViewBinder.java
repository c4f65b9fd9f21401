/*
 * Looks up the partner list screen's six views by resource id, stores them in the activity's
 * fields, and sends clicks on the back button and on the right title text to the activity's
 * onViewClicked. Every lookup is required, so a missing id or a view of the wrong type fails
 * during bind. The returned unbinder holds the two clickable views so that unbind can remove their
 * listeners before nulling every bound field.
 */
package com.veltavex.agentmanage.partnerpolicy;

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

public class ConnectedAccountActivity$$ViewBinder<T extends ConnectedAccountActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    ConnectedAccountUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.backView = view;
    // The debouncing listener ignores a tap that comes right after another, so a burst of taps
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
   * A subclass of this binder can override this to supply its own unbinder subclass.
   */
  protected ConnectedAccountUnbinder<T> createUnbinder(T target) {
    return new ConnectedAccountUnbinder<>(target);
  }

  protected static class ConnectedAccountUnbinder<T extends ConnectedAccountActivity> implements Unbinder {
    private T target;

    View backView;

    View rightView;

    protected ConnectedAccountUnbinder(T target) {
      this.target = target;
    }

    /**
     * One-shot: target is cleared at the end, so a second unbind throws instead of running
     * clearFields again.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      // Listeners are removed through the kept views because the target fields are nulled in the
      // same pass.
      this.backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      this.rightView.setOnClickListener(null);
      target.textTitleRight = null;
      target.recyclerView = null;
      target.rlRefresh = null;
      target.linearEmpty = null;
    }
  }
}
