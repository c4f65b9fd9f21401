/*
 * Connects a BzjDetailsActivity to its inflated layout. bind looks up each required view by id,
 * casts it to the field's type and stores it on the activity. It then gives the back button and
 * the date chooser debounced click listeners that both forward to target.onClick. The returned
 * BindingUnbinder keeps those two views so unbind can null the fields and detach the listeners,
 * which means bind must run after the content view is set.
 */
package com.veltavex.agentmanage.drawcash;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class BzjDetailsActivity$$ViewBinder<T extends BzjDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    BzjDetailsActivity$$ViewBinder.BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the field, when the id is absent from the layout, so a
    // missing view fails at bind time instead of turning up later as a null.
    view = finder.findRequiredView(source, R.id.text_Money, "field 'textMoney'");
    target.textMoney = finder.castView(view, R.id.text_Money, "field 'textMoney'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'text_title_center'");
    target.text_title_center = finder.castView(view, R.id.text_title_center, "field 'text_title_center'");
    view = finder.findRequiredView(source, R.id.rela_title, "field 'relaTitle'");
    target.relaTitle = finder.castView(view, R.id.rela_title, "field 'relaTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_monthCount, "field 'tvMonthCount'");
    target.tvMonthCount = finder.castView(view, R.id.tv_monthCount, "field 'tvMonthCount'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    // The clickable views go only onto the unbinder, not onto activity fields, because clearFields
    // needs them to remove these listeners.
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onClick'");
    unbinder.backView = view;
    // Debouncing drops a second click that arrives while the first is still being dispatched, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_dateChoose, "method 'onClick'");
    unbinder.dateChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can return an unbinder that also clears its own fields.
   */
  protected BzjDetailsActivity$$ViewBinder.BindingUnbinder<T> createUnbinder(T target) {
    return new BzjDetailsActivity$$ViewBinder.BindingUnbinder<>(target);
  }

  protected static class BindingUnbinder<T extends BzjDetailsActivity> implements Unbinder {
    private T target;

    View backView;

    View dateChooseView;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws rather than doing nothing, because the target has already been
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.textMoney = null;
      target.linearEmpty = null;
      target.text_title_center = null;
      target.relaTitle = null;
      target.recyclerView = null;
      target.tvMonthCount = null;
      target.rlRefresh = null;

      backView.setOnClickListener(null);
      dateChooseView.setOnClickListener(null);
    }
  }
}
