/*
 * Binds InvoiceRecordActivity's title, list, refresh and empty views to its fields and sends
 * back-button clicks to both onClick and onViewClicked, in that order. bind finds each required
 * view, casts it to its field's type and returns a Bindings object that remembers the target and
 * the clicked view. unbind then removes the listener and nulls all six fields, and it may run only
 * once.
 */
package com.veltavex.agentmanage.drawcash;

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

public class InvoiceRecordActivity$$ViewBinder<T extends InvoiceRecordActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    Bindings<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.rv_recyclerview_data, "field 'mDataRv'");
    target.mDataRv = finder.castView(view, R.id.rv_recyclerview_data, "field 'mDataRv'");
    view = finder.findRequiredView(source, R.id.rl_recyclerview_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_recyclerview_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    // This one view has two click methods, and both are called from a single debounced listener.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack', method 'onClick', and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept so unbindFields can detach the listener; without that the listener would hold on to the
    // target.
    unbinder.clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    return unbinder;
  }

  /**
   * Subclasses can override this; bind returns whatever it creates.
   */
  protected Bindings<T> createUnbinder(T target) {
    return new Bindings<T>(target);
  }

  /**
   * Keeps the target until unbind; a null target means the bindings were already cleared.
   */
  protected static class Bindings<T extends InvoiceRecordActivity> implements Unbinder {
    private T target;

    View clickView;

    protected Bindings(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Calling unbind a second time throws rather than touching a cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.target = null;
    }

    protected void unbindFields(T target) {
      target.textTitleCenter = null;
      target.mDataRv = null;
      target.mRefreshLayout = null;
      target.linearEmpty = null;
      clickView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleRight = null;
    }
  }
}
