/*
 * Wires the views of CommitD0RateChanageActivity to its fields through ButterKnife. It also routes
 * clicks on the back image and the commit button to the activity's single onClick method. bind
 * looks up each required view in the source, casts it into the matching target field and records
 * the two clickable views on an ActivityUnbinder. unbind later detaches those listeners and nulls
 * every bound field, and it may run only once.
 */
package com.veltavex.agentmanage.change.d0ratechanage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

@SuppressWarnings("ALL")
public class CommitD0RateChanageActivity$$ViewBinder<T extends com.veltavex.agentmanage.change.d0ratechanage.CommitD0RateChanageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each view given a listener can be stored on it while
    // binding proceeds.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view = (View) finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener collapses rapid repeated taps before passing the view to the
    // activity's shared onClick, which tells the two buttons apart by view id.
    view.setOnClickListener(
    new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTitleCenter = finder.castView((View) finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'"), R.id.text_title_center, "field 'textTitleCenter'");
    target.textFloorFee = finder.castView((View) finder.findRequiredView(source, R.id.text_floorFee, "field 'textFloorFee'"), R.id.text_floorFee, "field 'textFloorFee'");
    target.editFloorFee = finder.castView((View) finder.findRequiredView(source, R.id.edit_floorFee, "field 'editFloorFee'"), R.id.edit_floorFee, "field 'editFloorFee'");
    view = (View) finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    unbinder.btnCommitView = view;
    view.setOnClickListener(
    new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook that supplies the unbinder instance returned by bind.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends CommitD0RateChanageActivity> implements Unbinder {
    private T target;

    // Views holding click listeners, cleared again on unbind
    View imageTitleBackView;

    View btnCommitView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null after the first call finishes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbinder(target);
      target = null;
    }

    /**
     * Listeners are removed through the views stored on this unbinder, not through the activity's
     * fields, and before those fields are nulled.
     */
    protected void unbinder(T targets) {
      imageTitleBackView.setOnClickListener(null);
      targets.imageTitleBack = null;
      targets.textTitleCenter = null;
      targets.textFloorFee = null;
      targets.editFloorFee = null;
      btnCommitView.setOnClickListener(null);
      targets.btnCommit = null;
    }
  }
}
