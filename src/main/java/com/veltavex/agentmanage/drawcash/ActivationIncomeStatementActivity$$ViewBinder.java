/*
 * Connects ActivationIncomeStatementActivity to its views and later releases them. bind looks up
 * each required view in the source, casts it into the matching field of the target, and routes
 * back button clicks to the target's onViewClicked through a debouncing listener. The returned
 * holder keeps the back view so that unbind can detach its listener and null the fields.
 */
package com.veltavex.agentmanage.drawcash;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class ActivationIncomeStatementActivity$$ViewBinder<T extends ActivationIncomeStatementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The holder is created before any lookup so that the back view can be recorded on it while
    // binding proceeds.
    UnbinderHolder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = (ImageButton) finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The back view is kept here so that unbindViews can clear its click listener without
    // depending on the target's fields.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = (TextView) finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = (View) finder.findRequiredView(source, R.id.tv_jhAmt, "field 'tvJhAmt'");
    target.tvJhAmt = (TextView) finder.castView(view, R.id.tv_jhAmt, "field 'tvJhAmt'");
    return unbinder;
  }

  protected UnbinderHolder<T> createUnbinder(T target) {
    return new UnbinderHolder<>(target);
  }

  protected static class UnbinderHolder<T extends ActivationIncomeStatementActivity> implements Unbinder {
    private T target;

    View backView;

    protected UnbinderHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once. A second call throws instead of writing into a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.tvJhAmt = null;
    }
  }
}
