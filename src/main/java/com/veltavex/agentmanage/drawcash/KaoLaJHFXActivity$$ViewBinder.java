/*
 * Binds the list screen's views to the activity and wires only the back button to its click
 * handler. Each required view is found by id and cast into the target field; the back button is
 * also stored on the returned unbinder and given a debouncing listener that forwards to
 * target.onViewClicked. unbind works once: it removes that listener, nulls the five fields and
 * drops the target, and a later call throws.
 */
package com.veltavex.agentmanage.drawcash;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;

import com.demievil.library.RefreshLayout;
import com.veltavex.agentmanage.R;

public class KaoLaJHFXActivity$$ViewBinder<T extends KaoLaJHFXActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    JHFXUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.listview_incomePay, "field 'listviewIncomePay'");
    target.listviewIncomePay = finder.castView(view, R.id.listview_incomePay, "field 'listviewIncomePay'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    // The view is cast to the field's declared refresh-layout type, so the layout element with
    // this id must be of that type.
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The back button is the one view with a listener, so it is the only view the unbinder must
    // keep.
    unbinder.backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    return unbinder;
  }

  protected JHFXUnbinder<T> createUnbinder(T target) {
    return new JHFXUnbinder<>(target);
  }

  protected static class JHFXUnbinder<T extends KaoLaJHFXActivity> implements Unbinder {
    private T target;

    View backButtonView;

    protected JHFXUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guard makes unbind one-shot; a second call throws rather than clearing already-null
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
        target.listviewIncomePay = null;
        target.swipeContainer = null;
        target.linearEmpty = null;
      // The listener is removed through the stored view because the matching field on the target
      // is nulled next.
      backButtonView.setOnClickListener(null);
        target.imageTitleBack = null;
        target.textTitleCenter = null;
    }
  }
}
