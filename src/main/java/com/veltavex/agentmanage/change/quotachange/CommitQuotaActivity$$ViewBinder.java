/*
 * Binds the quota-change screen's views into CommitQuotaActivity's fields and routes clicks on
 * four views to the activity's single onClick. It also returns an unbinder that later clears those
 * bindings. bind looks up each view by id through the Finder and casts it into the matching field.
 * For each clickable view it also stores the view on the unbinder, so that unbind can remove the
 * listener. unbind may run only once, because it nulls its target reference and a second call then
 * throws.
 */
package com.veltavex.agentmanage.change.quotachange;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class CommitQuotaActivity$$ViewBinder<T extends CommitQuotaActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // that view is bound.
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from the layout; the description string only
    // labels that error.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept here so that unbindViews can detach this listener after the activity field has been set
    // to null.
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener ignores a second click that comes right after the first, which stops
    // a double tap from starting two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
    // Views that have no click handler are assigned to a field and nothing else, so unbinding only
    // sets those fields to null.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.edit_licensenumber, "field 'editLicensenumber'");
    target.editLicensenumber = finder.castView(view, R.id.edit_licensenumber, "field 'editLicensenumber'");
    view = finder.findRequiredView(source, R.id.edit_reason, "field 'editReason'");
    target.editReason = finder.castView(view, R.id.edit_reason, "field 'editReason'");
    view = finder.findRequiredView(source, R.id.text_licensepath, "field 'textLicensepath'");
    target.textLicensepath = finder.castView(view, R.id.text_licensepath, "field 'textLicensepath'");
    view = finder.findRequiredView(source, R.id.image_licensepath, "field 'imageLicensepath'");
    target.imageLicensepath = finder.castView(view, R.id.image_licensepath, "field 'imageLicensepath'");
    view = finder.findRequiredView(source, R.id.text_storephotopath, "field 'textStorephotopath'");
    target.textStorephotopath = finder.castView(view, R.id.text_storephotopath, "field 'textStorephotopath'");
    view = finder.findRequiredView(source, R.id.image_storephotopath, "field 'imageStorephotopath'");
    target.imageStorephotopath = finder.castView(view, R.id.image_storephotopath, "field 'imageStorephotopath'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    unbinder.btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
    // The two photo rows have no field on the activity, so the unbinder holds the only reference
    // needed to detach their listeners.
    view = finder.findRequiredView(source, R.id.rela_storephotopath, "method 'onClick'");
    unbinder.storePhotoPathView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_licensepath, "method 'onClick'");
    unbinder.licensePhotoPathView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return a ViewBinderUnbinder subclass whose unbindViews also
   * clears extra bindings.
   */
  protected ViewBinderUnbinder<T> createUnbinder(T target) {
      return new ViewBinderUnbinder<>(target);
  }

  /**
   * Holds the bound activity and the four views that received click listeners during bind.
   */
  protected static class ViewBinderUnbinder<T extends CommitQuotaActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View btnCommitView;

    View storePhotoPathView;

    View licensePhotoPathView;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target doubles as the already-unbound marker, because it is set to null only after
      // a successful unbindViews.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Detaches all four click listeners and nulls the nine activity fields assigned in bind; the
     * four view references held here are left as they are.
     */
    protected void unbindViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.editLicensenumber = null;
      target.editReason = null;
      target.textLicensepath = null;
      target.imageLicensepath = null;
      target.textStorephotopath = null;
      target.imageStorephotopath = null;
      btnCommitView.setOnClickListener(null);
      target.btnCommit = null;
      storePhotoPathView.setOnClickListener(null);
      licensePhotoPathView.setOnClickListener(null);
    }
  }
}
