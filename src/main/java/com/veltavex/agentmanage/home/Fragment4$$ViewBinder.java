/*
 * Connects the views of the fragment's inflated layout to Fragment4's fields with Butter Knife and
 * sends their taps to Fragment4.onClick. bind finds each view by resource id through the Finder,
 * which fails when a required id is absent. It casts the view into the matching field and, for
 * clickable views, installs a debouncing listener. Each clickable view is also recorded in the
 * returned ViewUnbinder, since some have no field on the fragment, so unbind can later remove all
 * twenty listeners and null the fields. bind must finish on an inflated view before any field is
 * read, and unbind may run at most once afterwards.
 */
package com.veltavex.agentmanage.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

/**
 * The type bound T lets bind write Fragment4's fields directly, which only works because those
 * fields are package-private and this class sits in the same package.
 */
public class Fragment4$$ViewBinder<T extends Fragment4> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // found; createUnbinder is the hook a subclass overrides to supply its own ViewUnbinder.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup; once the next lookup overwrites it, a clickable view
    // stays reachable only through its unbinder field.
    View view;
    // The third argument only describes the binding for the error raised when the id is missing
    // from source, so a missing image_header stops bind before any later field is set.
    view = finder.findRequiredView(source, R.id.image_header, "field 'imageHeader' and method 'onClick'");
    // castView casts to the declared type of imageHeader, a CircleImageView, so a layout element
    // of another type fails here.
    target.imageHeader = finder.castView(view, R.id.image_header, "field 'imageHeader'");
    unbinder.imageHeaderView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled on
    // the main thread, so a double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick, which tells views apart by getId, so a
        // newly bound clickable view also needs a case there.
        target.onClick(p0);
      }
    });
    // Display-only views such as this one get a field but no listener and no unbinder entry.
    view = finder.findRequiredView(source, R.id.text_nickName, "field 'textNickName'");
    target.textNickName = finder.castView(view, R.id.text_nickName, "field 'textNickName'");
    view = finder.findRequiredView(source, R.id.mylayout_policy, "field 'mylayoutPolicy' and method 'onClick'");
    target.mylayoutPolicy = finder.castView(view, R.id.mylayout_policy, "field 'mylayoutPolicy'");
    unbinder.policyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mylayout_help, "field 'mylayoutHelp' and method 'onClick'");
    target.mylayoutHelp = finder.castView(view, R.id.mylayout_help, "field 'mylayoutHelp'");
    unbinder.helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_new, "field 'imageNew' and method 'onClick'");
    target.imageNew = finder.castView(view, R.id.image_new, "field 'imageNew'");
    unbinder.newView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_set, "field 'imageSet' and method 'onClick'");
    target.imageSet = finder.castView(view, R.id.image_set, "field 'imageSet'");
    unbinder.setImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mylayout_set, "field 'mylayoutSet' and method 'onClick'");
    target.mylayoutSet = finder.castView(view, R.id.mylayout_set, "field 'mylayoutSet'");
    unbinder.setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_myMerchant, "field 'textMyMerchant'");
    target.textMyMerchant = finder.castView(view, R.id.text_myMerchant, "field 'textMyMerchant'");
    view = finder.findRequiredView(source, R.id.tv_go_certification, "field 'gocertification'");
    target.gocertification = finder.castView(view, R.id.tv_go_certification, "field 'gocertification'");
    view = finder.findRequiredView(source, R.id.text_myMachine, "field 'textMyMachine'");
    target.textMyMachine = finder.castView(view, R.id.text_myMachine, "field 'textMyMachine'");
    view = finder.findRequiredView(source, R.id.text_myAgent, "field 'textMyAgent'");
    target.textMyAgent = finder.castView(view, R.id.text_myAgent, "field 'textMyAgent'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // linear_notify is hidden and shown by the fragment at run time, but binding still requires it
    // to exist in the layout.
    view = finder.findRequiredView(source, R.id.linear_notify, "field 'linearNotify' and method 'onClick'");
    target.linearNotify = finder.castView(view, R.id.linear_notify, "field 'linearNotify'");
    unbinder.notifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_sellType, "field 'textSellType'");
    target.textSellType = finder.castView(view, R.id.text_sellType, "field 'textSellType'");
    view = finder.findRequiredView(source, R.id.tv_show_count, "field 'tvShowCount'");
    target.tvShowCount = finder.castView(view, R.id.tv_show_count, "field 'tvShowCount'");
    view = finder.findRequiredView(source, R.id.tv_frozen_capital, "field 'tvFrozenCapital'");
    target.tvFrozenCapital = finder.castView(view, R.id.tv_frozen_capital, "field 'tvFrozenCapital'");
    view = finder.findRequiredView(source, R.id.image_certifcation, "field 'imageCertifcation'");
    target.imageCertifcation = finder.castView(view, R.id.image_certifcation, "field 'imageCertifcation'");
    view = finder.findRequiredView(source, R.id.mylayout_take, "field 'mylayoutTake' and method 'onClick'");
    target.mylayoutTake = finder.castView(view, R.id.mylayout_take, "field 'mylayoutTake'");
    unbinder.takeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mylayout_asset, "field 'mylayoutAsset' and method 'onClick'");
    target.mylayoutAsset = finder.castView(view, R.id.mylayout_asset, "field 'mylayoutAsset'");
    unbinder.assetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mylayout_contactHigherUps, "field 'mylayoutContactHigherUps' and method 'onClick'");
    target.mylayoutContactHigherUps = finder.castView(view, R.id.mylayout_contactHigherUps, "field 'mylayoutContactHigherUps'");
    unbinder.contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_contactHigherUps, "field 'relaContactHigherUps'");
    target.relaContactHigherUps = finder.castView(view, R.id.rela_contactHigherUps, "field 'relaContactHigherUps'");
    view = finder.findRequiredView(source, R.id.tv_upgrade, "field 'tvUpgrade'");
    target.tvUpgrade = finder.castView(view, R.id.tv_upgrade, "field 'tvUpgrade'");
    view = finder.findRequiredView(source, R.id.text_notify, "field 'textNotify'");
    target.textNotify = finder.castView(view, R.id.text_notify, "field 'textNotify'");
    // Like the other clickable views, the view is stored in the unbinder before its listener is
    // set, so unbind can reach it even though the fragment field is nulled first.
    view = finder.findRequiredView(source, R.id.mylayout_kaolabzj, "field 'mylayoutKaolabzj' and method 'onClick'");
    target.mylayoutKaolabzj = finder.castView(view, R.id.mylayout_kaolabzj, "field 'mylayoutKaolabzj'");
    unbinder.kaolabzjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.straight_to_signtheagency, "field 'straighttosigntheagency' and method 'onClick'");
    target.straighttosigntheagency = finder.castView(view, R.id.straight_to_signtheagency, "field 'straighttosigntheagency'");
    unbinder.signAgencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_customer_hotline, "field 'ivCustomerHotline' and method 'onClick'");
    target.ivCustomerHotline = finder.castView(view, R.id.iv_customer_hotline, "field 'ivCustomerHotline'");
    unbinder.hotlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_show_count, "field 'ivShowCount' and method 'onClick'");
    target.ivShowCount = finder.castView(view, R.id.iv_show_count, "field 'ivShowCount'");
    unbinder.showCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on views are bound only for clicks: the fragment keeps no field for them, so the
    // unbinder field is the only reference that lets unbind remove their listeners.
    view = finder.findRequiredView(source, R.id.mylayout_data, "method 'onClick'");
    unbinder.dataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_myMerchant, "method 'onClick'");
    unbinder.merchantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_myMachine, "method 'onClick'");
    unbinder.machineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_myAgent, "method 'onClick'");
    unbinder.agentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.get_the_task, "method 'onClick'");
    unbinder.taskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_examine, "method 'onClick'");
    unbinder.examineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned unbinder is the only handle on the recorded views for later cleanup.
    return unbinder;
  }

  /**
   * Called once per bind, so each bind gets a fresh unbinder tied to that target.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  /**
   * Holds the fragment and the twenty clickable views found by bind; being static, it keeps no
   * reference to the binder instance.
   */
  protected static class ViewUnbinder<T extends Fragment4> implements Unbinder {
    /**
     * Set to null by unbind, which doubles as the marker that the bindings are already cleared.
     */
    private T target;

    /**
     * Each View field mirrors one view that bind gave a listener to; they are package-private so
     * bind can fill them after construction.
     */
    View imageHeaderView;

    View policyView;

    View helpView;

    View newView;

    View setImageView;

    View setView;

    View notifyView;

    View takeView;

    View assetView;

    View contactView;

    View kaolabzjView;

    View signAgencyView;

    View hotlineView;

    View showCountView;

    /**
     * This and the five fields after it have no counterpart on Fragment4; they are the only way to
     * reach those views from here.
     */
    View dataView;

    View merchantView;

    View machineView;

    View agentView;

    View taskView;

    View examineView;

    /**
     * Stores only the target; the view fields stay null until bind assigns them, so unbindFields
     * must not run before bind has finished.
     */
    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * final so a subclass cannot skip the double-unbind check; it extends unbindFields instead.
     */
    @Override
    public final void unbind() {
      // A second call throws instead of touching views already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before target is nulled because unbindFields needs the fragment to
      // write the nulls into.
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      // Listeners are removed through the stored views rather than the fragment fields, which are
      // nulled right after and which do not exist for the last six views.
      imageHeaderView.setOnClickListener(null);
      target.imageHeader = null;
      target.textNickName = null;
      policyView.setOnClickListener(null);
      target.mylayoutPolicy = null;
      helpView.setOnClickListener(null);
      target.mylayoutHelp = null;
      newView.setOnClickListener(null);
      target.imageNew = null;
      setImageView.setOnClickListener(null);
      target.imageSet = null;
      setView.setOnClickListener(null);
      target.mylayoutSet = null;
      target.textMyMerchant = null;
      target.gocertification = null;
      target.textMyMachine = null;
      target.textMyAgent = null;
      target.toolbar = null;
      notifyView.setOnClickListener(null);
      target.linearNotify = null;
      target.textSellType = null;
      target.tvShowCount = null;
      target.tvFrozenCapital = null;
      target.imageCertifcation = null;
      takeView.setOnClickListener(null);
      target.mylayoutTake = null;
      assetView.setOnClickListener(null);
      target.mylayoutAsset = null;
      contactView.setOnClickListener(null);
      target.mylayoutContactHigherUps = null;
      target.relaContactHigherUps = null;
      target.tvUpgrade = null;
      target.textNotify = null;
      kaolabzjView.setOnClickListener(null);
      target.mylayoutKaolabzj = null;
      signAgencyView.setOnClickListener(null);
      target.straighttosigntheagency = null;
      hotlineView.setOnClickListener(null);
      target.ivCustomerHotline = null;
      showCountView.setOnClickListener(null);
      target.ivShowCount = null;
      // These six views had no fragment field, so only their listeners need clearing.
      dataView.setOnClickListener(null);
      merchantView.setOnClickListener(null);
      machineView.setOnClickListener(null);
      agentView.setOnClickListener(null);
      taskView.setOnClickListener(null);
      examineView.setOnClickListener(null);
    }
  }
}
