/*
 * Connects an EnterpriseAuthenticationActivity's view fields to views in its layout, found by
 * resource id, and sends clicks on five of those views to the target's onViewClicked. bind does
 * all lookups and wiring in one pass and returns an ActivityUnbinder that keeps the five clickable
 * views. A later unbind call removes their listeners and sets every field bind assigned back to
 * null. Each bind result can be unbound once, since a second unbind throws.
 */
package com.veltavex.agentmanage.authentication;

import android.support.constraint.Group;
import android.support.v7.widget.Toolbar;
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

/**
 * Generic over T so a subclass of the activity can use this binder; every assignment goes straight
 * to fields the activity declares with package access.
 */
public class EnterpriseAuthenticationActivity$$ViewBinder<T extends EnterpriseAuthenticationActivity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, final T target, Object source)
  {
    // The unbinder is created before any lookup so each clickable view can be stored in it as soon
    // as it is found; it holds the target until unbind.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is not in the source's hierarchy, and the quoted text
    // names the field and click method so that failure points at the right member. The same local
    // view variable is reused for every lookup below.
    View view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    // castView checks the found view against ImageButton, so a layout that changes the widget type
    // fails here during bind rather than later.
    target.imageTitleBack = ((ImageButton)finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'"));
    // Kept on the unbinder rather than read back from the target, so the listener can still be
    // removed if the activity has reassigned its field.
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once; target is final so the anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = ((TextView)finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'"));
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
    target.textTitleRight = ((TextView)finder.castView(view, R.id.text_title_right, "field 'textTitleRight'"));
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = ((Toolbar)finder.castView(view, R.id.toolbar, "field 'toolbar'"));
    view = finder.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
    // viewRoot and the three photo tap areas are stored as plain View with no cast, so any widget
    // type in the layout is accepted.
    target.viewRoot = view;
    // This tap area shares onViewClicked with the other four click targets; the activity tells
    // them apart by view id.
    view = finder.findRequiredView(source, R.id.view_frsfzrxm, "field 'viewFrsfzrxm' and method 'onViewClicked'");
    target.viewFrsfzrxm = view;
    unbinder.viewFrsfzrxmView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_1, "field 'iv1'");
    target.iv1 = ((ImageView)finder.castView(view, R.id.iv_1, "field 'iv1'"));
    view = finder.findRequiredView(source, R.id.view_frsfzghm, "field 'viewFrsfzghm' and method 'onViewClicked'");
    target.viewFrsfzghm = view;
    unbinder.viewFrsfzghmView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_2, "field 'iv2'");
    target.iv2 = ((ImageView)finder.castView(view, R.id.iv_2, "field 'iv2'"));
    view = finder.findRequiredView(source, R.id.view_yyzz, "field 'viewYyzz' and method 'onViewClicked'");
    target.viewYyzz = view;
    unbinder.viewYyzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_3, "field 'iv3'");
    target.iv3 = ((ImageView)finder.castView(view, R.id.iv_3, "field 'iv3'"));
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = ((TextView)finder.castView(view, R.id.tv_name, "field 'tvName'"));
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = ((EditText)finder.castView(view, R.id.et_name, "field 'etName'"));
    // Group is a ConstraintLayout helper that sets visibility for the views it references; only
    // the reference is bound here, with no listener.
    view = finder.findRequiredView(source, R.id.group_name, "field 'groupName'");
    target.groupName = ((Group)finder.castView(view, R.id.group_name, "field 'groupName'"));
    view = finder.findRequiredView(source, R.id.tv_idcard, "field 'tvIdcard'");
    target.tvIdcard = ((TextView)finder.castView(view, R.id.tv_idcard, "field 'tvIdcard'"));
    view = finder.findRequiredView(source, R.id.et_idcard, "field 'etIdcard'");
    target.etIdcard = ((EditText)finder.castView(view, R.id.et_idcard, "field 'etIdcard'"));
    view = finder.findRequiredView(source, R.id.group_idcard, "field 'groupIdcard'");
    target.groupIdcard = ((Group)finder.castView(view, R.id.group_idcard, "field 'groupIdcard'"));
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = ((TextView)finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'"));
    view = finder.findRequiredView(source, R.id.et_company_name, "field 'etCompanyName'");
    target.etCompanyName = ((EditText)finder.castView(view, R.id.et_company_name, "field 'etCompanyName'"));
    view = finder.findRequiredView(source, R.id.group_phone, "field 'groupPhone'");
    target.groupPhone = ((Group)finder.castView(view, R.id.group_phone, "field 'groupPhone'"));
    view = finder.findRequiredView(source, R.id.tv_license_number, "field 'tvLicenseNumber'");
    target.tvLicenseNumber = ((TextView)finder.castView(view, R.id.tv_license_number, "field 'tvLicenseNumber'"));
    view = finder.findRequiredView(source, R.id.et_license_number, "field 'etLicenseNumber'");
    target.etLicenseNumber = ((EditText)finder.castView(view, R.id.et_license_number, "field 'etLicenseNumber'"));
    view = finder.findRequiredView(source, R.id.group_license_number, "field 'groupLicenseNumber'");
    target.groupLicenseNumber = ((Group)finder.castView(view, R.id.group_license_number, "field 'groupLicenseNumber'"));
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = ((TextView)finder.castView(view, R.id.tv_address, "field 'tvAddress'"));
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = ((EditText)finder.castView(view, R.id.et_address, "field 'etAddress'"));
    view = finder.findRequiredView(source, R.id.group_address, "field 'groupAddress'");
    target.groupAddress = ((Group)finder.castView(view, R.id.group_address, "field 'groupAddress'"));
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = ((TextView)finder.castView(view, R.id.tv_mobile, "field 'tvMobile'"));
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
    target.etMobile = ((EditText)finder.castView(view, R.id.et_mobile, "field 'etMobile'"));
    view = finder.findRequiredView(source, R.id.group_branch_branch, "field 'groupBranchBranch'");
    target.groupBranchBranch = ((Group)finder.castView(view, R.id.group_branch_branch, "field 'groupBranchBranch'"));
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = ((TextView)finder.castView(view, R.id.tv_email, "field 'tvEmail'"));
    view = finder.findRequiredView(source, R.id.et_email, "field 'etEmail'");
    target.etEmail = ((EditText)finder.castView(view, R.id.et_email, "field 'etEmail'"));
    view = finder.findRequiredView(source, R.id.group_email, "field 'groupEmail'");
    target.groupEmail = ((Group)finder.castView(view, R.id.group_email, "field 'groupEmail'"));
    // The last click target is both cast into its typed field and kept on the unbinder for
    // listener removal.
    view = finder.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = ((Button)finder.castView(view, R.id.btn_next_step, "field 'btnNextStep'"));
    unbinder.btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    // The caller now owns the unbinder and must call unbind to drop these view references.
    return unbinder;
  }
  
  /**
   * Protected factory so a binder for a subclass can return its own unbinder, for example one that
   * also clears fields the subclass adds.
   */
  protected ActivityUnbinder<T> createUnbinder(T target)
  {
    return new ActivityUnbinder<>(target);
  }
  
  protected static class ActivityUnbinder<T extends EnterpriseAuthenticationActivity>
    implements Unbinder
  {
    /**
     * These View fields hold the click targets found in bind; they are package-visible so bind can
     * fill them directly.
     */
    View btnNextStepView;
    private T target;
    View viewFrsfzghmView;
    View viewFrsfzrxmView;
    View viewYyzzView;
    View imageTitleBackView;
    
    protected ActivityUnbinder(T target)
    {
      this.target = target;
    }
    
    /**
     * unbind is final and works once: a null target marks bindings as already cleared and makes a
     * second call throw IllegalStateException. The target is nulled only after unbindViews
     * returns.
     */
    @Override
    public final void unbind()
    {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(target);
      this.target = null;
    }
    
    /**
     * Clears each click listener through its stored view and nulls every field bind assigned, in
     * the same order; any field added to bind must also be cleared here or the activity keeps a
     * stale view reference.
     */
    protected void unbindViews(T target)
    {
      this.imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textTitleRight = null;
      target.toolbar = null;
      target.viewRoot = null;
      this.viewFrsfzrxmView.setOnClickListener(null);
      target.viewFrsfzrxm = null;
      target.iv1 = null;
      this.viewFrsfzghmView.setOnClickListener(null);
      target.viewFrsfzghm = null;
      target.iv2 = null;
      this.viewYyzzView.setOnClickListener(null);
      target.viewYyzz = null;
      target.iv3 = null;
      target.tvName = null;
      target.etName = null;
      target.groupName = null;
      target.tvIdcard = null;
      target.etIdcard = null;
      target.groupIdcard = null;
      target.tvCompanyName = null;
      target.etCompanyName = null;
      target.groupPhone = null;
      target.tvLicenseNumber = null;
      target.etLicenseNumber = null;
      target.groupLicenseNumber = null;
      target.tvAddress = null;
      target.etAddress = null;
      target.groupAddress = null;
      target.tvMobile = null;
      target.etMobile = null;
      target.groupBranchBranch = null;
      target.tvEmail = null;
      target.etEmail = null;
      target.groupEmail = null;
      this.btnNextStepView.setOnClickListener(null);
      target.btnNextStep = null;
    }
  }
}
