/*
 * Connects IncomeJLJEActivity's fields to its layout views. bind finds seven views by id in source
 * and casts each to the type of its field. Only the back button gets a DebouncingOnClickListener,
 * which forwards to target.onClick(View). That button is also stored in the returned Unbinder2,
 * whose unbind removes the listener and nulls all seven fields. Every lookup uses
 * findRequiredView, so the layout must contain each id, and text_title_right is cast to whatever
 * type the target declares for textTitleRight.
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

public class IncomeJLJEActivity$$ViewBinder<T extends IncomeJLJEActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder2<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // swipe_container is cast into the target's RefreshLayout field, so the view in the layout
    // must be of that type.
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    return unbinder;
  }

  protected Unbinder2<T> createUnbinder(T target) {
    return new Unbinder2<>(target);
  }

  protected static class Unbinder2<T extends IncomeJLJEActivity> implements Unbinder {
    private T target;

    /**
     * Only the back button is kept, since it is the single view here with a listener to remove.
     */
    View backView;

    protected Unbinder2(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against a repeated unbind: the target is cleared after the first call, so a second
      // call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }

    protected void unbindViews(T target) {
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textTitleRight = null;
      target.listviewIncomePay = null;
      target.swipeContainer = null;
      target.linearEmpty = null;
      target.tvDate = null;
    }
  }
}
