/*
 * Binds the income details screen. bind finds seven required views in the source, stores each one
 * in the matching field of ActtheincomeDetailsActivity, and routes back button clicks to
 * onViewClicked through a debouncing listener. The returned holder remembers the back view. On
 * unbind it detaches that listener and nulls every bound field, and after that it refuses a second
 * unbind.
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

public class ActtheincomeDetailsActivity$$ViewBinder<T extends ActtheincomeDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    UnbinderHolder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, quoting the description string, when the layout lacks the id. Every
    // view bound here must therefore exist in the activity's layout.
    view = (View) finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = (ImageButton) finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.backView = view;
    // The debouncing listener forwards to doClick, which passes the clicked view to the target.
    // The target's switch on the view id then decides what happens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = (TextView) finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = (View) finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = (ListView) finder.castView(view, R.id.lv, "field 'lv'");
    view = (View) finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = (LinearLayout) finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = (View) finder.findRequiredView(source, R.id.tv_totalAmt, "field 'tvTotalAmt'");
    target.tvTotalAmt = (TextView) finder.castView(view, R.id.tv_totalAmt, "field 'tvTotalAmt'");
    view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    return unbinder;
  }

  protected UnbinderHolder<T> createUnbinder(T target) {
    return new UnbinderHolder<>(target);
  }

  protected static class UnbinderHolder<T extends ActtheincomeDetailsActivity> implements Unbinder {
    private T target;

    View backView;

    protected UnbinderHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Clearing the target reference marks the holder as spent, which is what the null check in
      // unbind relies on.
      target = null;
    }

    protected void unbindViews(T target) {
      // The listener is removed before the fields are nulled. The anonymous listener captures the
      // target, so leaving it attached would keep the activity reachable from the view.
      backView.setOnClickListener(null);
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
