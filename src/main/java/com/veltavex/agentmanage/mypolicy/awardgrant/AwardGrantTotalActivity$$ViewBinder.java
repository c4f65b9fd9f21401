/*
 * Looks up seven views on the award-summary screen and stores them in the activity's fields. It
 * also routes clicks on the filter row and on the back image to the activity's onClick. The back
 * image gets a listener but no field. The returned unbinder keeps both clickable views so it can
 * detach their listeners, nulls every bound field, and throws if it is called a second time.
 */
package com.veltavex.agentmanage.mypolicy.awardgrant;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class AwardGrantTotalActivity$$ViewBinder<T extends AwardGrantTotalActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    AwardGrantTotalViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup reuses the same local view variable, so a view that needs a listener must be
    // stored in the unbinder before the next lookup replaces it.
    view = finder.findRequiredView(source, R.id.linear_Choose, "field 'linearChoose' and method 'onClick'");
    target.linearChoose = finder.castView(view, R.id.linear_Choose, "field 'linearChoose'");
    unbinder.linearChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here through relaTitle are display-only: they get fields but no listeners, so
    // the unbinder does not keep them.
    view = finder.findRequiredView(source, R.id.text_Settled, "field 'textSettled'");
    target.textSettled = finder.castView(view, R.id.text_Settled, "field 'textSettled'");
    view = finder.findRequiredView(source, R.id.text_Outstanding, "field 'textOutstanding'");
    target.textOutstanding = finder.castView(view, R.id.text_Outstanding, "field 'textOutstanding'");
    view = finder.findRequiredView(source, R.id.exRecyView_AwardGrant, "field 'exRecyViewAwardGrant'");
    target.exRecyViewAwardGrant = finder.castView(view, R.id.exRecyView_AwardGrant, "field 'exRecyViewAwardGrant'");
    view = finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'recyclerviewRefresh'");
    target.recyclerviewRefresh = finder.castView(view, R.id.recyclerview_refresh, "field 'recyclerviewRefresh'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.rela_title, "field 'relaTitle'");
    target.relaTitle = finder.castView(view, R.id.rela_title, "field 'relaTitle'");
    // The activity has no field for the back image, so the view is bound only for its click and is
    // stored so its listener can be removed.
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onClick'");
    unbinder.imageTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected AwardGrantTotalViewUnbinder<T> createUnbinder(T target) {
    return new AwardGrantTotalViewUnbinder<>(target);
  }

  protected static class AwardGrantTotalViewUnbinder<T extends AwardGrantTotalActivity> implements Unbinder {
    private T boundTarget;

    View linearChooseView;

    View imageTitleBackView;

    protected AwardGrantTotalViewUnbinder(T target) {
      this.boundTarget = target;
    }

    @Override
    public final void unbind() {
      T target = boundTarget;
      // boundTarget becomes null after the first unbind, so calling unbind again ends here instead
      // of touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      boundTarget = null;
    }

    /**
     * The back image has no field to clear, so it needs only the listener reset at the end.
     */
    protected void unbindViews(T target) {
      linearChooseView.setOnClickListener(null);
      target.linearChoose = null;
      target.textSettled = null;
      target.textOutstanding = null;
      target.exRecyViewAwardGrant = null;
      target.recyclerviewRefresh = null;
      target.linearEmpty = null;
      target.relaTitle = null;
      imageTitleBackView.setOnClickListener(null);
    }
  }
}
