/*
 * Binds the add-partner screen's view fields to views found by id in the given source, and routes
 * clicks on the back image, the right title text and both tab buttons to the activity's single
 * onClick. Each view with a click handler is also kept on the returned unbinder, so unbind can
 * detach those listeners and null every bound field. Bind once per source; the returned Unbinder
 * works once, and a second unbind throws IllegalStateException.
 */
package com.veltavex.agentmanage.addpartner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class AddPartnerActivity$$ViewBinder<T extends AddPartnerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found.
    AddPartnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method that need this id; findRequiredView fails
    // with it when the layout lacks the id.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    // castView converts the found view to the field's declared type.
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Keeping the view here lets unbindViews remove its listener even though it nulls the activity
    // field of the same view.
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no click handler, so only the field is set and nothing is kept on the
    // unbinder.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onClick'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.textTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_Companyagent, "field 'btnCompanyagent' and method 'onClick'");
    target.btnCompanyagent = finder.castView(view, R.id.btn_Companyagent, "field 'btnCompanyagent'");
    unbinder.btnCompanyagentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_Personalagent, "field 'btnPersonalagent' and method 'onClick'");
    target.btnPersonalagent = finder.castView(view, R.id.btn_Personalagent, "field 'btnPersonalagent'");
    unbinder.btnPersonalagentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last four views are field bindings only and need no unbinder slot.
    view = finder.findRequiredView(source, R.id.img_line, "field 'imgLine'");
    target.imgLine = finder.castView(view, R.id.img_line, "field 'imgLine'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.txt_Companyagent, "field 'txtCompanyagent'");
    target.txtCompanyagent = finder.castView(view, R.id.txt_Companyagent, "field 'txtCompanyagent'");
    view = finder.findRequiredView(source, R.id.txt_Personalagent, "field 'txtPersonalagent'");
    target.txtPersonalagent = finder.castView(view, R.id.txt_Personalagent, "field 'txtPersonalagent'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own unbinder carrying extra views.
   */
  protected AddPartnerUnbinder<T> createUnbinder(T target) {
    return new AddPartnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind; the four View fields are filled in by bind.
   */
  protected static class AddPartnerUnbinder<T extends AddPartnerActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View textTitleRightView;

    View btnCompanyagentView;

    View btnPersonalagentView;

    protected AddPartnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, which is what makes a repeat call fail here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Listeners are cleared through the saved views, not the activity fields, because those fields
     * are set to null in the same pass.
     */
    protected void unbindViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      textTitleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      btnCompanyagentView.setOnClickListener(null);
      target.btnCompanyagent = null;
      btnPersonalagentView.setOnClickListener(null);
      target.btnPersonalagent = null;
      target.imgLine = null;
      target.layout = null;
      target.txtCompanyagent = null;
      target.txtPersonalagent = null;
    }
  }
}
