/*
 * Binds the views of a FenRunincomeFragment layout to its fields and routes taps on the
 * date-choice row to onViewClicked. It returns an unbinder that keeps the target and the tapped
 * view. When unbound, it nulls the four fields and removes the click listener, and it can be
 * unbound only once.
 */
package com.veltavex.agentmanage.mymachine.lightningtreasure;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class FenRunincomeFragment$$ViewBinder<T extends FenRunincomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before the lookups so the clickable view can be stored on it as soon as
    // it is found.
    FenRunincomeViewUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView throws, naming the field, when the id is absent from the layout. castView
    // then casts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.text_chooseDate, "field 'textChooseDate'");
    target.textChooseDate = finder.castView(view, R.id.text_chooseDate, "field 'textChooseDate'");
    view = finder.findRequiredView(source, R.id.linear_Choose, "method 'onViewClicked'");
    // No fragment field holds this view, so the unbinder keeps it in order to detach the listener
    // later.
    unbinder.chooseView = view;
    // DebouncingOnClickListener passes on one tap and drops rapid repeats of it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected FenRunincomeViewUnbinder<T> createUnbinder(T target) {
    return new FenRunincomeViewUnbinder<>(target);
  }

  protected static class FenRunincomeViewUnbinder<T extends FenRunincomeFragment> implements Unbinder {
    private T target;

    View chooseView;

    protected FenRunincomeViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind, target is null, so a second call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
      target.rlRefresh = null;
      target.linearEmpty = null;
      target.textChooseDate = null;

      chooseView.setOnClickListener(null);
    }
  }
}
