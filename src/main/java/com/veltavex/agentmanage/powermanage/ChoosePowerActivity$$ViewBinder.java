/*
 * Connects ChoosePowerActivity's widget fields and click handlers to its layout. bind looks up
 * each required view by id and stores six of them in target fields. It gives five clickable views
 * a debouncing listener that forwards to the activity's onClick: the back button, the three
 * permission rows and the right-hand title text. The returned ChoosePowerUnbinder holds those five
 * views so that unbind can remove their listeners and null the fields. unbind may be called only
 * once.
 */
package com.veltavex.agentmanage.powermanage;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class ChoosePowerActivity$$ViewBinder<T extends ChoosePowerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ChoosePowerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the handler, because this view is assigned to a
    // field and also receives clicks.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.backButtonView = view;
    // Every listener calls the same onClick, and the activity tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_drawMoneyState, "field 'textDrawMoneyState'");
    target.textDrawMoneyState = finder.castView(view, R.id.text_drawMoneyState, "field 'textDrawMoneyState'");
    view = finder.findRequiredView(source, R.id.text_merInNetState, "field 'textMerInNetState'");
    target.textMerInNetState = finder.castView(view, R.id.text_merInNetState, "field 'textMerInNetState'");
    view = finder.findRequiredView(source, R.id.text_share_profit, "field 'textShareProfit'");
    target.textShareProfit = finder.castView(view, R.id.text_share_profit, "field 'textShareProfit'");
    // Like the back button, this row is both a field and a click source, so its view is also kept
    // on the unbinder.
    view = finder.findRequiredView(source, R.id.linear_share_profit, "field 'linearShareProfit' and method 'onClick'");
    target.linearShareProfit = finder.castView(view, R.id.linear_share_profit, "field 'linearShareProfit'");
    unbinder.shareProfitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This row and the next two views only need click handling, so no target field refers to them
    // and only the unbinder holds them.
    view = finder.findRequiredView(source, R.id.lienar_drawMoneyState, "method 'onClick'");
    unbinder.drawMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_merInNetState, "method 'onClick'");
    unbinder.merInNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_right, "method 'onClick'");
    unbinder.titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can return a ChoosePowerUnbinder subclass here to clear further bindings.
   */
  protected ChoosePowerUnbinder<T> createUnbinder(T target) {
    return new ChoosePowerUnbinder<>(target);
  }

  protected static class ChoosePowerUnbinder<T extends ChoosePowerActivity> implements Unbinder {
    private T target;

    /**
     * Each of these fields holds a clicked view, so its listener can be removed even when the
     * activity has no field for that view.
     */
    View backButtonView;

    View shareProfitView;

    View drawMoneyView;

    View merInNetView;

    View titleRightView;

    protected ChoosePowerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, and the bindings are not released a second
      // time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Every listener set in bind is removed here and every assigned field is nulled, so a new
     * clickable view added to bind needs a matching line here.
     */
    protected void releaseViews(T target) {
      backButtonView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textDrawMoneyState = null;
      target.textMerInNetState = null;
      target.textShareProfit = null;
      shareProfitView.setOnClickListener(null);
      target.linearShareProfit = null;
      drawMoneyView.setOnClickListener(null);
      merInNetView.setOnClickListener(null);
      titleRightView.setOnClickListener(null);
    }
  }
}
