/*
 * Binds the list screen's views to an IntradayActivateActivity's fields and sends clicks on the
 * sort row and the back icon to its onClick. bind finds and casts each view, wires the two click
 * targets and returns an unbinder that holds them. Its unbind, allowed once, clears those
 * listeners and nulls the fields.
 */
package com.veltavex.agentmanage.mposarea;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class IntradayActivateActivity$$ViewBinder<T extends IntradayActivateActivity> implements ViewBinder<T> {
  /**
   * Each view is required: an absent id or a wrong type ends binding with an exception naming the
   * quoted field or method.
   */
  @Override 
  public Unbinder bind(final Finder finder, final T target, Object source) {
    IntradayBindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.iv_img1, "field 'ivImg1'");
    target.ivImg1 = finder.castView(view, R.id.iv_img1, "field 'ivImg1'");
    // The sort row is both a field and a click target, so its view is also kept in the unbinder as
    // sortView.
    view = finder.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onClick'");
    target.ll1 = finder.castView(view, R.id.ll_1, "field 'll1'");
    unbinder.sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_text1, "field 'tvText1'");
    target.tvText1 = finder.castView(view, R.id.tv_text1, "field 'tvText1'");
    view = finder.findRequiredView(source, R.id.tv_jh_num, "field 'tvJhNum'");
    target.tvJhNum = finder.castView(view, R.id.tv_jh_num, "field 'tvJhNum'");
    // The back icon is bound only for its click and has no field on the activity.
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected IntradayBindingUnbinder<T> createUnbinder(T target) {
    return new IntradayBindingUnbinder<T>(target);
  }

  /**
   * Holds the activity and the two views given listeners; unbind throws if it is called again
   * after the target was nulled.
   */
  protected static class IntradayBindingUnbinder<T extends IntradayActivateActivity> implements Unbinder {
    private T target;

    View sortView;

    View backView;

    protected IntradayBindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    /**
     * Listeners are cleared because each one captures the target, and the fields are nulled so the
     * activity no longer points at its views.
     */
    protected void unbindViews(T target) {
      target.linearEmpty = null;
      target.textTitleCenter = null;
      target.recyclerView = null;
      target.rlRefresh = null;
      target.ivImg1 = null;
      sortView.setOnClickListener(null);
      target.ll1 = null;
      target.tvText1 = null;
      target.tvJhNum = null;
      backView.setOnClickListener(null);
    }
  }
}
