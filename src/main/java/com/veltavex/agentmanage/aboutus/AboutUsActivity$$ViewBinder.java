/*
 * Fills AboutUsActivity's view fields from its inflated layout and connects four of those views to
 * the activity's click handler. For each id, bind looks up the view through the Finder, casts it
 * and assigns it to the matching target field. The four clickable views get a debouncing listener
 * that forwards to target.onClick, and each is also kept in the ViewUnbinder. unbind later uses
 * those saved views to detach the listeners, then nulls all seven fields. It works only once.
 */
package com.veltavex.agentmanage.aboutus;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class AboutUsActivity$$ViewBinder<T extends com.veltavex.agentmanage.aboutus.AboutUsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method that depend on this view id.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept on the unbinder because unbindFields needs the view to remove its listener after the
    // target field is nulled.
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so the activity's single onClick tells the four views
        // apart by id.
        target.onClick(p0);
      }
    });
    // Title, version and environment text only receive a field, with no listener and no unbinder
    // slot.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_version_name, "field 'tvVersionName'");
    target.tvVersionName = finder.castView(view, R.id.tv_version_name, "field 'tvVersionName'");
    view = finder.findRequiredView(source, R.id.rela_feedback, "field 'relaFeedback' and method 'onClick'");
    target.relaFeedback = finder.castView(view, R.id.rela_feedback, "field 'relaFeedback'");
    unbinder.feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_checkUpdate, "field 'relaCheckUpdate' and method 'onClick'");
    target.relaCheckUpdate = finder.castView(view, R.id.rela_checkUpdate, "field 'relaCheckUpdate'");
    unbinder.checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_userAgreement, "field 'textUserAgreement' and method 'onClick'");
    target.textUserAgreement = finder.castView(view, R.id.text_userAgreement, "field 'textUserAgreement'");
    unbinder.userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_environment, "field 'textEnvironment'");
    target.textEnvironment = finder.castView(view, R.id.text_environment, "field 'textEnvironment'");
    return unbinder;
  }

  /**
   * Overridable factory that bind uses to obtain the unbinder it fills and returns.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the four views whose click listeners must be cleared.
   */
  protected static class ViewUnbinder<T extends com.veltavex.agentmanage.aboutus.AboutUsActivity> implements
      Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private T target;

    View imageTitleBackView;

    View feedbackView;

    View checkUpdateView;

    View userAgreementView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here instead of touching nulled fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      // Dropping the reference releases the activity and makes any later unbind throw.
      target = null;
    }

    /**
     * Clears listeners through the saved views and nulls every field bind assigned, covering all
     * seven target fields.
     */
    protected void unbindFields(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.tvVersionName = null;
      feedbackView.setOnClickListener(null);
      target.relaFeedback = null;
      checkUpdateView.setOnClickListener(null);
      target.relaCheckUpdate = null;
      userAgreementView.setOnClickListener(null);
      target.textUserAgreement = null;
      target.textEnvironment = null;
    }
  }
}
