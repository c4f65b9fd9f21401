/*
 * Binds the card verification screen's views to the activity's fields by resource id, and sends
 * clicks on four of them (back, phone verification, enter merchant, commit) to the activity's
 * single onClick. bind looks up each required view, casts it into the matching field, and stores
 * the four clickable views on an unbinder so their listeners can be removed later. The unbinder
 * works once: unbind clears every bound field and listener, then drops the target, so a second
 * call throws.
 */
package com.veltavex.agentmanage.opentrapos;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class CardVerificaActivity$$ViewBinder<T extends CardVerificaActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as that
    // view is found.
    CardVerificaUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView fails when the id is absent from the source layout, and the description
    // string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // ButterKnife's DebouncingOnClickListener drops a repeat click that arrives before the
    // previous one has been handled. The anonymous listener captures target, which is why the
    // parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display and input views get no listener, so the unbinder does not keep a reference to them.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_merchantName, "field 'textMerchantName'");
    target.textMerchantName = finder.castView(view, R.id.text_merchantName, "field 'textMerchantName'");
    view = finder.findRequiredView(source, R.id.text_idCard, "field 'textIdCard'");
    target.textIdCard = finder.castView(view, R.id.text_idCard, "field 'textIdCard'");
    view = finder.findRequiredView(source, R.id.edit_CardNum, "field 'editCardNum'");
    target.editCardNum = finder.castView(view, R.id.edit_CardNum, "field 'editCardNum'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.text_errorMess, "field 'textErrorMess'");
    target.textErrorMess = finder.castView(view, R.id.text_errorMess, "field 'textErrorMess'");
    view = finder.findRequiredView(source, R.id.button_PhoneVerifica, "field 'buttonPhoneVerifica' and method 'onClick'");
    target.buttonPhoneVerifica = finder.castView(view, R.id.button_PhoneVerifica, "field 'buttonPhoneVerifica'");
    unbinder.phoneVerificaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_IntoMer, "field 'buttonIntoMer' and method 'onClick'");
    target.buttonIntoMer = finder.castView(view, R.id.button_IntoMer, "field 'buttonIntoMer'");
    unbinder.intoMerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_error, "field 'linearError'");
    target.linearError = finder.castView(view, R.id.linear_error, "field 'linearError'");
    view = finder.findRequiredView(source, R.id.button_CommitVerifica, "field 'buttonCommitVerifica' and method 'onClick'");
    target.buttonCommitVerifica = finder.castView(view, R.id.button_CommitVerifica, "field 'buttonCommitVerifica'");
    unbinder.commitVerificaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this unbinder to release the views and listeners later.
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder type.
   */
  protected CardVerificaUnbinder<T> createUnbinder(T target) {
    return new CardVerificaUnbinder<T>(target);
  }

  /**
   * Holds the target plus each view that got a click listener, because unbind must detach those
   * listeners as well as null the fields.
   */
  protected static class CardVerificaUnbinder<T extends CardVerificaActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View phoneVerificaView;

    View intoMerView;

    View commitVerificaView;

    protected CardVerificaUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      // The target is cleared only after unbindViews returns, so if that call throws, the bindings
      // still count as live.
      this.target = null;
    }

    /**
     * Listeners are detached in the same order the views were bound, and each bound field is set
     * to null so the activity keeps no view after unbinding.
     */
    protected void unbindViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textMerchantName = null;
      target.textIdCard = null;
      target.editCardNum = null;
      target.editPhone = null;
      target.textErrorMess = null;
      phoneVerificaView.setOnClickListener(null);
      target.buttonPhoneVerifica = null;
      intoMerView.setOnClickListener(null);
      target.buttonIntoMer = null;
      target.linearError = null;
      commitVerificaView.setOnClickListener(null);
      target.buttonCommitVerifica = null;
    }
  }
}
