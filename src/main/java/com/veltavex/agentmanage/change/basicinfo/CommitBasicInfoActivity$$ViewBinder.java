/*
 * Binds CommitBasicInfoActivity's view fields to views looked up by resource id, and wires the
 * back image and the commit button so that a click calls the activity's onClick. bind looks up
 * each required view through the Finder, casts it into the matching target field, and stores the
 * two clickable views on the unbinder it returns. That unbinder later detaches both click
 * listeners and nulls every field bind set. It works only once: a second unbind call throws.
 */
package com.veltavex.agentmanage.change.basicinfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class CommitBasicInfoActivity$$ViewBinder<T extends com.veltavex.agentmanage.change.basicinfo.CommitBasicInfoActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored on it as it
    // is found. Subclasses can supply their own unbinder through createUnbinder.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names the field and the method that need this id, so the Finder can report
    // which binding failed when no view has it.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The view is kept on the unbinder so its click listener can be removed later, since the
    // matching target field is nulled at the same time.
    unbinder.backButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks and passes the others to doClick.
    // doClick hands the view to the activity's shared onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_oldMerName, "field 'textOldMerName'");
    target.textOldMerName = finder.castView(view, R.id.text_oldMerName, "field 'textOldMerName'");
    view = finder.findRequiredView(source, R.id.text_oldAddress, "field 'textOldAddress'");
    target.textOldAddress = finder.castView(view, R.id.text_oldAddress, "field 'textOldAddress'");
    view = finder.findRequiredView(source, R.id.text_oldName, "field 'textOldName'");
    target.textOldName = finder.castView(view, R.id.text_oldName, "field 'textOldName'");
    view = finder.findRequiredView(source, R.id.text_oldPhone, "field 'textOldPhone'");
    target.textOldPhone = finder.castView(view, R.id.text_oldPhone, "field 'textOldPhone'");
    view = finder.findRequiredView(source, R.id.text_oldEmail, "field 'textOldEmail'");
    target.textOldEmail = finder.castView(view, R.id.text_oldEmail, "field 'textOldEmail'");
    view = finder.findRequiredView(source, R.id.edit_newPhone, "field 'editNewPhone'");
    target.editNewPhone = finder.castView(view, R.id.edit_newPhone, "field 'editNewPhone'");
    view = finder.findRequiredView(source, R.id.edit_newEmail, "field 'editNewEmail'");
    target.editNewEmail = finder.castView(view, R.id.edit_newEmail, "field 'editNewEmail'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    // The commit view follows the same pattern as the back button: it is stored for later listener
    // removal, and its clicks reach the same onClick.
    unbinder.commitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    // relaPhone gets no listener; the activity only changes its visibility.
    view = finder.findRequiredView(source, R.id.rela_phone, "field 'relaPhone'");
    target.relaPhone = finder.castView(view, R.id.rela_phone, "field 'relaPhone'");
    return unbinder;
  }

  /** Create the {@link Unbinder} instance to bind the target. */
  protected ViewUnbinder<T> createUnbinder(T target) {
    // By default the unbinder just holds the target until unbind is called.
    return new ViewUnbinder<>(target);
  }

  /** An unbinder contract that unbinds views when called. */
  protected static class ViewUnbinder<T extends com.veltavex.agentmanage.change.basicinfo.CommitBasicInfoActivity> implements Unbinder {
    /**
     * The target is non-null until the first unbind, so it also serves as the already-unbound
     * flag.
     */
    private T target;

    View backButtonView;

    View commitButtonView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A repeated call finds target null and throws instead of touching fields that are already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is cleared only after the per-field hook has run, so that hook still receives
      // the live target.
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed through the stored views rather than through target fields, and it
      // is those target fields that are nulled next to them.
      backButtonView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textOldMerName = null;
      target.textOldAddress = null;
      target.textOldName = null;
      target.textOldPhone = null;
      target.textOldEmail = null;
      target.editNewPhone = null;
      target.editNewEmail = null;
      commitButtonView.setOnClickListener(null);
      target.btnCommit = null;
      target.relaPhone = null;
    }
  }
}
