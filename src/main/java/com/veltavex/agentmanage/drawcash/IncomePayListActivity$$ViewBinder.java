/*
 * Binds the views of IncomePayListActivity's layout to its fields and sends back-button clicks to
 * its onClick, returning an Unbinder that later undoes all of it. bind looks up each id with
 * findRequiredView and casts it to the field's type; the description strings are what the Finder
 * puts in its error if a view is missing or has the wrong type. The Bindings object keeps the
 * target and the one clicked view, so unbind can detach the listener and null every field, and it
 * may be called only once after bind.
 */
package com.veltavex.agentmanage.drawcash;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.demievil.library.RefreshLayout;
import com.veltavex.agentmanage.R;

public class IncomePayListActivity$$ViewBinder<T extends IncomePayListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    Bindings<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The back button is remembered so unbindFields can remove the listener set next; otherwise
    // that listener would keep a reference to the target.
    unbinder.clickView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    view = finder.findRequiredView(source, R.id.listview_incomePay, "field 'listviewIncomePay'");
    target.listviewIncomePay = finder.castView(view, R.id.listview_incomePay, "field 'listviewIncomePay'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.linear_notify, "field 'linearNotify'");
    target.linearNotify = finder.castView(view, R.id.linear_notify, "field 'linearNotify'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own Bindings; bind always returns whatever this
   * creates.
   */
  protected Bindings<T> createUnbinder(T target) {
    return new Bindings<T>(target);
  }

  /**
   * Holds the target only until unbind runs; a null target marks these bindings as already
   * cleared.
   */
  protected static class Bindings<T extends IncomePayListActivity> implements Unbinder {
    private T target;

    View clickView;

    protected Bindings(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws instead of touching fields of a target that was already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.target = null;
    }

    protected void unbindFields(T target) {
      clickView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textTitleRight = null;
      target.listviewIncomePay = null;
      target.swipeContainer = null;
      target.linearEmpty = null;
      target.tvDate = null;
      target.linearNotify = null;
    }
  }
}
