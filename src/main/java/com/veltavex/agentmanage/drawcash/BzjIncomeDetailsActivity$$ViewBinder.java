/*
 * Wires BzjIncomeDetailsActivity's layout views into its fields and sends back-button clicks to
 * its onViewClicked. bind finds each required view by id through the Finder, casts it into its
 * field, and keeps the back button view in the returned binding so its listener can be removed
 * later. Calling unbind detaches that listener, nulls all seven fields and forgets the activity; a
 * second call throws.
 */
package com.veltavex.agentmanage.drawcash;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class BzjIncomeDetailsActivity$$ViewBinder<T extends com.veltavex.agentmanage.drawcash.BzjIncomeDetailsActivity>
        implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The binding is created up front so it can store the back button view as soon as that view is
    // found.
    BzjIncomeDetailsActivityBinding<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // Clicks pass through DebouncingOnClickListener, which ignores rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    // lv gets only a field here; its item click listener is set by the activity itself, not by
    // this binder.
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.tv_totalAmt, "field 'tvTotalAmt'");
    target.tvTotalAmt = finder.castView(view, R.id.tv_totalAmt, "field 'tvTotalAmt'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    return unbinder;
  }

  protected BzjIncomeDetailsActivityBinding<T> createUnbinder(T target) {
    return new BzjIncomeDetailsActivityBinding<T>(target);
  }

  /**
   * Keeps the activity and the one view with a click listener, which is the state unbind needs.
   */
  protected static class BzjIncomeDetailsActivityBinding<T extends com.veltavex.agentmanage.drawcash.BzjIncomeDetailsActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    protected BzjIncomeDetailsActivityBinding(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks that unbind already ran, so repeat calls throw IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Detaches the back button listener so the view no longer holds the activity, then clears
     * every field set in bind.
     */
    protected void unbindFields(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.lv = null;
      target.linearEmpty = null;
      target.tvTotalAmt = null;
      target.tvDate = null;
      target.tvTitle = null;
    }
  }
}
