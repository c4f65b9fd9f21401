/*
 * Connects PowerManageResActivity's view fields to the views of its content layout and routes
 * clicks on the back image and the commit button to the activity's onClick. bind looks up each
 * view by id, casts it to the field's type and stores it in the activity. It keeps the two
 * clickable views in the returned unbinder. unbind later removes those two click listeners and
 * nulls every field. It may run only once, and the activity's fields are usable only between bind
 * and unbind.
 */
package com.veltavex.agentmanage.powermanage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class PowerManageResActivity$$ViewBinder<T extends PowerManageResActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is not in the layout, naming the field from this text.
    // Every view bound here must therefore exist in activity_powermanagerres.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept so unbindViews can detach the click listener from this view after the target field has
    // been nulled.
    unbinder.titleBackView = view;
    // DebouncingOnClickListener drops clicks that follow one already being handled, so rapid
    // repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_auditRsults, "field 'textAuditRsults'");
    target.textAuditRsults = finder.castView(view, R.id.text_auditRsults, "field 'textAuditRsults'");
    view = finder.findRequiredView(source, R.id.text_auditTime, "field 'textAuditTime'");
    target.textAuditTime = finder.castView(view, R.id.text_auditTime, "field 'textAuditTime'");
    view = finder.findRequiredView(source, R.id.text_auditRemarks, "field 'textAuditRemarks'");
    target.textAuditRemarks = finder.castView(view, R.id.text_auditRemarks, "field 'textAuditRemarks'");
    view = finder.findRequiredView(source, R.id.text_commitState, "field 'textCommitState'");
    target.textCommitState = finder.castView(view, R.id.text_commitState, "field 'textCommitState'");
    view = finder.findRequiredView(source, R.id.text_reason, "field 'textReason'");
    target.textReason = finder.castView(view, R.id.text_reason, "field 'textReason'");
    view = finder.findRequiredView(source, R.id.btn_goCommit, "field 'btnGoCommit' and method 'onClick'");
    target.btnGoCommit = finder.castView(view, R.id.btn_goCommit, "field 'btnGoCommit'");
    unbinder.goCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image_ytj, "field 'imageYtj'");
    target.imageYtj = finder.castView(view, R.id.image_ytj, "field 'imageYtj'");
    view = finder.findRequiredView(source, R.id.image_shz, "field 'imageShz'");
    target.imageShz = finder.castView(view, R.id.image_shz, "field 'imageShz'");
    view = finder.findRequiredView(source, R.id.image_ysh, "field 'imageYsh'");
    target.imageYsh = finder.castView(view, R.id.image_ysh, "field 'imageYsh'");
    // These two connector views are stored without a cast, as their fields are of plain type View.
    view = finder.findRequiredView(source, R.id.view_ytj_shz, "field 'view_ytj_shz'");
    target.view_ytj_shz = view;
    view = finder.findRequiredView(source, R.id.view_shz_ysh, "field 'view_shz_ysh'");
    target.view_shz_ysh = view;
    return unbinder;
  }

  /**
   * Protected factory so a subclass can supply its own unbinder type.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<T>(target);
  }

  protected static class BindingUnbinder<T extends PowerManageResActivity> implements Unbinder {
    /**
     * References to the two views that got click listeners. unbindViews clears those listeners
     * through them.
     */
    View titleBackView;

    View goCommitView;

    private T target;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws rather than touching the
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Clearing target last marks the bindings as released and drops the unbinder's reference to
      // the activity.
      this.target = null;
    }

    protected void unbindViews(T target) {
      titleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textAuditRsults = null;
      target.textAuditTime = null;
      target.textAuditRemarks = null;
      target.textCommitState = null;
      target.textReason = null;
      goCommitView.setOnClickListener(null);
      target.btnGoCommit = null;
      target.imageYtj = null;
      target.imageShz = null;
      target.imageYsh = null;
      target.view_ytj_shz = null;
      target.view_shz_ysh = null;
    }
  }
}
