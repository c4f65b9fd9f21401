/*
 * Binds the activity's view fields by resource id and wires the back button's clicks to
 * target.onClick. It returns an unbinder that undoes both. Each lookup uses findRequiredView,
 * which fails when the id is absent from the inflated layout. The quoted description names the
 * field or method in that error. Calling unbind a second time throws.
 */
package com.veltavex.agentmanage.drawcash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class KaoLaBzjActivity$$ViewBinder<T extends KaoLaBzjActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each binding is a find-then-cast pair, so a view whose type differs from the field's
    // declared type fails here, naming the field.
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
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    // The back button gets no field, but the unbinder keeps it in clickView so that clearFields
    // can detach the listener later.
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onClick'");
    unbinder.clickView = view;
    // DebouncingOnClickListener drops clicks that arrive while a previous click is still being
    // handled, so rapid taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends KaoLaBzjActivity> implements Unbinder {
    private T target;

    View clickView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * A null target marks this unbinder as already used.
     */
    @Override public final void unbind() {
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
      target.rlRefresh = null;

      clickView.setOnClickListener(null);
    }
  }
}
