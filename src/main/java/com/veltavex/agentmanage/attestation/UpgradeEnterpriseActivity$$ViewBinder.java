/*
 * Connects the views of UpgradeEnterpriseActivity's layout to its fields and sends clicks on eight
 * of them to its single onViewClicked handler. bind looks up each id through the Finder, casts the
 * view to the field's type and stores it on the target. For each clickable view it also keeps the
 * view in a ViewUnbinder so the listener can be removed later. unbind may run once: it detaches
 * those listeners and nulls every bound field.
 */
package com.veltavex.agentmanage.attestation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.views.CleanableEditText;

@SuppressWarnings("ALL")
public class UpgradeEnterpriseActivity$$ViewBinder<T extends com.veltavex.agentmanage.attestation.UpgradeEnterpriseActivity> implements ViewBinder<T> {
  /**
   * Creates the unbinder first and fills it while binding, so the returned object holds every
   * clickable view. The string passed with each lookup only describes the field in the error
   * raised when a view is missing or has the wrong type.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source, so
    // every id used here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The raw view is kept so clearBindings can still remove this listener after the matching
    // field on target has been nulled.
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap reaches onViewClicked once. That handler then chooses its
    // action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener and are not stored in the unbinder, so unbinding them
    // only means nulling the field.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'");
    target.tvAgentName = finder.castView(view, R.id.tv_agent_name, "field 'tvAgentName'");
    view = finder.findRequiredView(source, R.id.tv_iccardnumber, "field 'tvIccardnumber'");
    target.tvIccardnumber = finder.castView(view, R.id.tv_iccardnumber, "field 'tvIccardnumber'");
    view = finder.findRequiredView(source, R.id.et_company_name, "field 'etCompanyName'");
    target.etCompanyName = finder.castView(view, R.id.et_company_name, "field 'etCompanyName'");
    view = finder.findRequiredView(source, R.id.ed_lianhanghao, "field 'ed_lianhanghao'");
    target.ed_lianhanghao = finder.castView(view, R.id.ed_lianhanghao, "field 'ed_lianhanghao'");
    view = finder.findRequiredView(source, R.id.ed_bianma, "field 'ed_bianma'");
    target.ed_bianma = finder.castView(view, R.id.ed_bianma, "field 'ed_bianma'");
    // editCity is a text field, but a click on it opens the bank chooser, so it is bound with a
    // listener like the buttons.
    view = finder.findRequiredView(source, R.id.edit_city, "field 'editCity' and method 'onViewClicked'");
    target.editCity = finder.castView(view, R.id.edit_city, "field 'editCity'");
    unbinder.editCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_business_license_number, "field 'edBusinessLicenseNumber'");
    target.edBusinessLicenseNumber = finder.castView(view, R.id.ed_business_license_number, "field 'edBusinessLicenseNumber'");
    view = finder.findRequiredView(source, R.id.img_on_off, "field 'imgOnOff' and method 'onViewClicked'");
    target.imgOnOff = finder.castView(view, R.id.img_on_off, "field 'imgOnOff'");
    unbinder.imgOnOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_ph1, "field 'imgPh1' and method 'onViewClicked'");
    target.imgPh1 = finder.castView(view, R.id.img_ph1, "field 'imgPh1'");
    unbinder.imgPh1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_ph2, "field 'imgPh2' and method 'onViewClicked'");
    target.imgPh2 = finder.castView(view, R.id.img_ph2, "field 'imgPh2'");
    unbinder.imgPh2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_ph3, "field 'imgPh3' and method 'onViewClicked'");
    target.imgPh3 = finder.castView(view, R.id.img_ph3, "field 'imgPh3'");
    unbinder.imgPh3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_taxpayer, "field 'rlTaxpayer'");
    target.rlTaxpayer = finder.castView(view, R.id.rl_taxpayer, "field 'rlTaxpayer'");
    // Kept under the name commitView rather than a name matching the field; clearBindings refers
    // to it by this name.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_card_No, "field 'edCardNo'");
    target.edCardNo = finder.castView(view, R.id.ed_card_No, "field 'edCardNo'");
    view = finder.findRequiredView(source, R.id.ed_phonenumber, "field 'edPhonenumber'");
    target.edPhonenumber = finder.castView(view, R.id.ed_phonenumber, "field 'edPhonenumber'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.textTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Hook whose result bind returns; a subclass can override it to supply an unbinder that does
   * extra clean-up.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target and the eight clickable views until unbind; the view fields are
   * package-private so bind can assign them directly.
   */
  protected static class ViewUnbinder<T extends UpgradeEnterpriseActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View editCityView;

    View imgOnOffView;

    View imgPh1View;

    View imgPh2View;

    View imgPh3View;

    View commitView;

    View textTitleRightView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works once only: the first call clears the bindings and drops the target, and a second call
     * finds null and throws.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      this.target = null;
    }

    /**
     * Removing the listeners matters because each anonymous listener captures target, so a view
     * that kept its listener would still reach the activity. The fields are nulled in the same
     * order they were bound.
     */
    protected void clearBindings(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.tvAgentName = null;
      target.tvIccardnumber = null;
      target.etCompanyName = null;
      target.ed_lianhanghao = null;
      target.ed_bianma = null;
      editCityView.setOnClickListener(null);
      target.editCity = null;
      target.edBusinessLicenseNumber = null;
      imgOnOffView.setOnClickListener(null);
      target.imgOnOff = null;
      imgPh1View.setOnClickListener(null);
      target.imgPh1 = null;
      imgPh2View.setOnClickListener(null);
      target.imgPh2 = null;
      imgPh3View.setOnClickListener(null);
      target.imgPh3 = null;
      target.rlTaxpayer = null;
      commitView.setOnClickListener(null);
      target.btnCommit = null;
      target.edCardNo = null;
      target.edPhonenumber = null;
      textTitleRightView.setOnClickListener(null);
      target.textTitleRight = null;
    }
  }
}
