/*
 * Binds UpgradeEnterpriseWebViewActivity's title bar. bind finds the back image and title text by
 * id, casts them into the target's fields, and gives the back image a debounced listener that
 * forwards to target.onViewClicked. Only the back image is stored in the returned holder, because
 * it alone needs its listener removed. unbind nulls both fields and may be called only once.
 */
package com.veltavex.agentmanage.attestation;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class UpgradeEnterpriseWebViewActivity$$ViewBinder<T extends UpgradeEnterpriseWebViewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    UpgradeEnterpriseBindingHolder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept so unbindViews can clear the listener after the target field is nulled.
    unbinder.imageTitleBackView = view;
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

  protected UpgradeEnterpriseBindingHolder<T> createUnbinder(T target) {
    return new UpgradeEnterpriseBindingHolder<>(target);
  }

  protected static class UpgradeEnterpriseBindingHolder<T extends UpgradeEnterpriseWebViewActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    protected UpgradeEnterpriseBindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(target);

      target = null;
    }

    /**
     * Clears the back listener before nulling the two fields. A missing id would already have
     * failed in bind, so the stored view is set whenever this runs.
     */
    protected void unbindViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
    }
  }
}
