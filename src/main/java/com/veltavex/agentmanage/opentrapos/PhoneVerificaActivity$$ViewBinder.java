/*
 * Connects the phone-verification screen's views to PhoneVerificaActivity fields, and returns an
 * unbinder that undoes the connection. Each view is found with findRequiredView, which in
 * ButterKnife throws when the id is absent, and is then cast to the field's declared type by
 * castView. The quoted description names the field in that failure message. Views that get
 * listeners are also kept on the unbinder, because unbinding must clear their listeners as well as
 * the fields. bind must run before unbind, and unbind works once.
 */
package com.veltavex.agentmanage.opentrapos;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.utils.ContentWithSpaceEditText;

/**
 * Binds the ten views by id. Four of them send clicks to target.onClick through
 * DebouncingOnClickListener, which drops rapid repeat clicks.
 */
public class PhoneVerificaActivity$$ViewBinder<T extends PhoneVerificaActivity> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("ConstantConditions")
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups so each clickable view can be recorded on it the
    // moment it is found.
    PhoneVerificaUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_merchantName, "field 'textMerchantName'");
    target.textMerchantName = finder.castView(view, R.id.text_merchantName, "field 'textMerchantName'");
    view = finder.findRequiredView(source, R.id.text_idCard, "field 'textIdCard'");
    target.textIdCard = finder.castView(view, R.id.text_idCard, "field 'textIdCard'");
    // The view at edit_phone must really be a ContentWithSpaceEditText, the activity's field type.
    // Otherwise castView fails while binding.
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.text_errorMess, "field 'textErrorMess'");
    target.textErrorMess = finder.castView(view, R.id.text_errorMess, "field 'textErrorMess'");
    view = finder.findRequiredView(source, R.id.button_cardVerifica, "field 'buttonCardVerifica' and method 'onClick'");
    target.buttonCardVerifica = finder.castView(view, R.id.button_cardVerifica, "field 'buttonCardVerifica'");
    unbinder.buttonCardVerificaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.button_IntoMer, "field 'buttonIntoMer' and method 'onClick'");
    target.buttonIntoMer = finder.castView(view, R.id.button_IntoMer, "field 'buttonIntoMer'");
    unbinder.buttonIntoMerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.button_CommitVerifica, "field 'buttonCommitVerifica' and method 'onClick'");
    target.buttonCommitVerifica = finder.castView(view, R.id.button_CommitVerifica, "field 'buttonCommitVerifica'");
    unbinder.buttonCommitVerificaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The error container has no listener. The activity only changes its visibility after a failed
    // phone check.
    view = finder.findRequiredView(source, R.id.lienar_Error, "field 'lienarError'");
    target.lienarError = finder.castView(view, R.id.lienar_Error, "field 'lienarError'");
    return unbinder;
  }

  /**
   * bind gets its unbinder from here. Each call returns a fresh unbinder that holds the target and
   * no views yet.
   */
  protected PhoneVerificaUnbinder<T> createUnbinder(T target) {
    return new PhoneVerificaUnbinder<>(target);
  }

  protected static class PhoneVerificaUnbinder<T extends PhoneVerificaActivity> implements Unbinder {
    /**
     * Stays non-null from construction until unbind runs. unbind uses it to detect a repeated
     * call.
     */
    private T target;

    View imageTitleBackView;

    View buttonCardVerificaView;

    View buttonIntoMerView;

    View buttonCommitVerificaView;

    protected PhoneVerificaUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws IllegalStateException because the first call already nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Listeners are cleared as well as fields because each anonymous DebouncingOnClickListener
     * captures target. Leaving them set would keep the activity reachable from the button views.
     */
    protected void unbindViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textMerchantName = null;
      target.textIdCard = null;
      target.editPhone = null;
      target.textErrorMess = null;
      buttonCardVerificaView.setOnClickListener(null);
      target.buttonCardVerifica = null;
      buttonIntoMerView.setOnClickListener(null);
      target.buttonIntoMer = null;
      buttonCommitVerificaView.setOnClickListener(null);
      target.buttonCommitVerifica = null;
      target.lienarError = null;
    }
  }
}
