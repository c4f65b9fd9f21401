/*
 * Binds the activity's view fields by resource id and routes clicks on the back and right-title
 * views to the activity's onClick. It returns an Unbinder that later removes those click listeners
 * and nulls the fields. bind looks up each required view through the Finder, casts it into the
 * matching target field, and keeps the two clickable views on the unbinder so unbind can reach
 * them. unbind may run only once per bind.
 */
package com.veltavex.agentmanage.antiactivation;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.demievil.library.RefreshLayout;
import com.veltavex.agentmanage.R;

public class FjHChooseSHActivity$$ViewBinder<T extends FjHChooseSHActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it while
    // binding.
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is not present in source; the description string names the
    // field and method for that error message.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // This view is kept so releaseViews can detach its listener without going through the target.
    unbinder.titleBackView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then forwards to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.listview_merchant, "field 'listviewMerchant'");
    target.listviewMerchant = finder.castView(view, R.id.listview_merchant, "field 'listviewMerchant'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    // The right title view only gets a click listener; no target field is assigned for it.
    view = finder.findRequiredView(source, R.id.text_title_right, "method 'onClick'");
    unbinder.rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can supply its own unbinder type.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<T>(target);
  }

  protected static class BindingUnbinder<T extends FjHChooseSHActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View rightButtonView;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so a second call throws here instead of touching
      // cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      releaseViews(target);

      this.target = null;
    }

    protected void releaseViews(T target) {
      this.titleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.listviewMerchant = null;
      target.swipeContainer = null;
      target.linearEmpty = null;

      this.rightButtonView.setOnClickListener(null);
    }
  }
}
