/*
 * Binds the views of NewTemplateActivity's layout to its fields for Butter Knife, and wires three
 * of those views to the activity's onViewClicked handler. bind looks up each required view by id
 * and casts it into the target field. For clickable views it also keeps the view on a ViewUnbinder
 * so the listener can be removed later. The returned ViewUnbinder reverses every assignment, and a
 * second unbind call throws.
 */
package com.veltavex.agentmanage.mypolicy.setingpolicy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class NewTemplateActivity$$ViewBinder<T extends NewTemplateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as soon as it
    // is found, which keeps bind and unbindViews in step.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the layout has no view with this id. The description string is
    // used only to name the field and method in that error.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener lets one click through at a time, so quick repeated taps reach
    // onViewClicked once. All three listeners call the same method, and it tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click method are only cast and assigned, and nothing is kept on the unbinder
    // for them.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.btn_newTem, "field 'btnNewTem' and method 'onViewClicked'");
    target.btnNewTem = finder.castView(view, R.id.btn_newTem, "field 'btnNewTem'");
    unbinder.btnNewTemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_newtemplate, "field 'editNewtemplate'");
    target.editNewtemplate = finder.castView(view, R.id.edit_newtemplate, "field 'editNewtemplate'");
    view = finder.findRequiredView(source, R.id.edit_atm_award, "field 'editAtmAward'");
    target.editAtmAward = finder.castView(view, R.id.edit_atm_award, "field 'editAtmAward'");
    view = finder.findRequiredView(source, R.id.edit_ts_award, "field 'editTsAward'");
    target.editTsAward = finder.castView(view, R.id.edit_ts_award, "field 'editTsAward'");
    view = finder.findRequiredView(source, R.id.tv_typename, "field 'tvTypename'");
    target.tvTypename = finder.castView(view, R.id.tv_typename, "field 'tvTypename'");
    view = finder.findRequiredView(source, R.id.rl_choose_type, "field 'rlChooseType' and method 'onViewClicked'");
    target.rlChooseType = finder.castView(view, R.id.rl_choose_type, "field 'rlChooseType'");
    unbinder.rlChooseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_md_commission, "field 'rlMdCommission'");
    target.rlMdCommission = finder.castView(view, R.id.rl_md_commission, "field 'rlMdCommission'");
    view = finder.findRequiredView(source, R.id.ll_atm_award, "field 'llAtmAward'");
    target.llAtmAward = finder.castView(view, R.id.ll_atm_award, "field 'llAtmAward'");
    return unbinder;
  }

  /**
   * This protected factory lets a subclass binder supply its own ViewUnbinder subtype.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target and the three views that received click listeners. unbindViews needs these
   * views because it clears the listeners on the views directly rather than through the target's
   * fields.
   */
  protected static class ViewUnbinder<T extends NewTemplateActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View btnNewTemView;

    View rlChooseTypeView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Nulling target marks the bindings as cleared, so a second call throws
      // IllegalStateException instead of touching the views again.
      target = null;
    }

    /**
     * Removes each listener before nulling the matching field, so the views stop referencing the
     * activity. The list of fields here must match the assignments made in bind.
     */
    protected void unbindViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      btnNewTemView.setOnClickListener(null);
      target.btnNewTem = null;
      target.editNewtemplate = null;
      target.editAtmAward = null;
      target.editTsAward = null;
      target.tvTypename = null;
      rlChooseTypeView.setOnClickListener(null);
      target.rlChooseType = null;
      target.rlMdCommission = null;
      target.llAtmAward = null;
    }
  }
}
