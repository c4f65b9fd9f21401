/*
 * Connects TradeInfoDetailsActivity to its layout with ButterKnife. bind looks up five views by
 * id, casts them into the activity's fields and sends clicks on the back image to the activity's
 * onClick. It then returns an unbinder that later undoes all of this. The unbinder keeps the back
 * view itself, because the activity has no field for it, so that unbind can remove its listener.
 */
package com.veltavex.agentmanage.profit.lightningtreasure;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class TradeInfoDetailsActivity$$ViewBinder<T extends TradeInfoDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    TradeInfoDetailsActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent, so each of these ids must exist in the layout
    // the activity set before binding. The quoted text only names the member in that error.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onClick'");
    unbinder.backView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected TradeInfoDetailsActivityUnbinder<T> createUnbinder(T target) {
    return new TradeInfoDetailsActivityUnbinder<T>(target);
  }

  protected static class TradeInfoDetailsActivityUnbinder<T extends TradeInfoDetailsActivity> implements Unbinder {
    private T target;

    View backView;

    protected TradeInfoDetailsActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind may be called only once; a second call finds target null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.textTitleCenter = null;
      target.toolbar = null;
      target.recyclerView = null;
      target.rlRefresh = null;
      target.linearEmpty = null;

      backView.setOnClickListener(null);
    }
  }
}
