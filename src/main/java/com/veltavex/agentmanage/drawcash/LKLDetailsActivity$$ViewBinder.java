/*
 * Binds the views of LKLDetailsActivity's layout to its fields and returns an unbinder that undoes
 * that binding later. bind looks up each view by id through the Finder and casts it into the
 * matching target field. It also attaches click listeners to the back button and the right title
 * text, and both listeners forward to onViewClicked. Those two views are kept on the unbinder as
 * well, because their listeners are removed from the views themselves rather than through the
 * target's fields.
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

public class LKLDetailsActivity$$ViewBinder<T extends LKLDetailsActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable views can be recorded on it as they are
    // found. createUnbinder is where a subclass can supply its own unbinder.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is what the error message cites when the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.backView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap on back or 明细 runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.tv_totalAmt, "field 'tvTotalAmt'");
    target.tvTotalAmt = finder.castView(view, R.id.tv_totalAmt, "field 'tvTotalAmt'");
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Simplest possible butterknife.Unbinder implementation.
   */
  protected static class ActivityUnbinder<T extends LKLDetailsActivity>
      implements Unbinder {
    private T target;

    View backView;

    View rightView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails here, because target is set to null at the end of the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);

      target = null;
    }

    /**
     * Listeners are cleared through the stored views, not through the target's fields, because
     * those fields are set to null in this same pass.
     */
    protected void clearFields(T target) {
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      rightView.setOnClickListener(null);
      target.textTitleRight = null;
      target.lv = null;
      target.linearEmpty = null;
      target.tvTotalAmt = null;
    }
  }
}
