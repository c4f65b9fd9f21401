/*
 * Wires the activity's views after its layout is inflated. bind looks up each required view by id
 * and stores it in the activity's field. For the back button and the two option rows it also
 * installs a click listener that forwards to the activity's onClick. It returns an unbinder that
 * remembers those three clickable views, so unbind can later detach their listeners and null every
 * bound field; a second unbind then throws.
 */
package com.veltavex.agentmanage.addpartner;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class NewlyIncreasedAccountActivity$$ViewBinder<T extends NewlyIncreasedAccountActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as it is bound.
    NewlyIncreasedAccountActivity$$ViewBinder.ViewUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // This is a required lookup, and the description string is what the failure reports if the
    // layout lacks this id.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    viewBinding.titleBackView = view;
    // All three listeners route to the same onClick, which tells the views apart by their id; the
    // debouncing base filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.linear_cooperativePartner, "field 'linearCooperativePartner' and method 'onClick'");
    target.linearCooperativePartner = finder.castView(view, R.id.linear_cooperativePartner, "field 'linearCooperativePartner'");
    viewBinding.cooperativePartnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_directPush, "field 'linearDirectPush' and method 'onClick'");
    target.linearDirectPush = finder.castView(view, R.id.linear_directPush, "field 'linearDirectPush'");
    viewBinding.directPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener, because the activity only relabels it after the customer-info
    // response.
    view = finder.findRequiredView(source, R.id.text_corpType, "field 'textCorpType'");
    target.textCorpType = finder.castView(view, R.id.text_corpType, "field 'textCorpType'");
    return viewBinding;
  }

  /**
   * Kept as a separate protected hook so a subclass can supply its own unbinder type.
   */
  protected NewlyIncreasedAccountActivity$$ViewBinder.ViewUnbinder<T> createUnbinder(
      T target) {
    return new NewlyIncreasedAccountActivity$$ViewBinder.ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends NewlyIncreasedAccountActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View cooperativePartnerView;

    View directPushView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound flag: it is set to null only after the fields are
      // cleared, so a second call fails here.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      titleBackView.setOnClickListener(null);

      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.toolbar = null;
      cooperativePartnerView.setOnClickListener(null);

      target.linearCooperativePartner = null;
      directPushView.setOnClickListener(null);

      target.linearDirectPush = null;
      target.textCorpType = null;
    }
  }
}
