/*
 * Binds a CommitPowerActivity's views to its fields and sends clicks on the back image and the
 * commit button to the activity's onClick, returning an unbinder that releases them. bind looks up
 * each view by id in the source, casts it to the field's type and assigns it. For the two
 * clickable views it also keeps the view on the unbinder, so the listener can be removed later.
 * The unbinder's unbind works once: it clears the fields and listeners, then nulls its target, so
 * a second call throws IllegalStateException.
 */
package com.veltavex.agentmanage.powermanage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class CommitPowerActivity$$ViewBinder<T extends CommitPowerActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, which limits
    // repeated submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.edit_reason, "field 'editReason'");
    target.editReason = finder.castView(view, R.id.edit_reason, "field 'editReason'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_marked_words, "field 'tvMarkedWords'");
    target.tvMarkedWords = finder.castView(view, R.id.tv_marked_words, "field 'tvMarkedWords'");
    return unbinder;
  }

  /**
   * Protected hook that bind calls first; a subclass can return its own BindingUnbinder, for
   * instance one that clears extra fields.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  protected static class BindingUnbinder<T extends CommitPowerActivity> implements Unbinder {
    private T target;

    /**
     * Kept only so clearFields can detach the back and commit listeners; both are set during bind.
     */
    View imageBackView;

    View commitView;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      imageBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.editReason = null;
      commitView.setOnClickListener(null);
      target.btnCommit = null;
      target.tvMarkedWords = null;
    }
  }
}
