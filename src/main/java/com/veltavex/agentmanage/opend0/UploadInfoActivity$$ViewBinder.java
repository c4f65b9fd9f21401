/*
 * Wires UploadInfoActivity's fields to its layout views. Taps on the back button, the phone row,
 * both credit images and the submit button all go to the single onClick(View) method, which tells
 * them apart by view id. Every view is looked up with findRequiredView, so a missing id fails at
 * bind time with a message naming the field. Each of the five clickable views is stored in the
 * unbinder so unbind() can detach its listener before the activity's fields are nulled. unbind()
 * works once and then throws.
 */
package com.veltavex.agentmanage.opend0;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class UploadInfoActivity$$ViewBinder<T extends UploadInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookups so each clickable view can be recorded in it as soon as it is
    // found.
    UploadInfoActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets onClick switch on v.getId(). All five listeners call this same method.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.edit_D0Fee, "field 'editD0Fee'");
    target.editD0Fee = finder.castView(view, R.id.edit_D0Fee, "field 'editD0Fee'");
    // imagePhone gets no listener of its own; taps in that area reach onClick through the
    // liearPhone row bound next.
    view = finder.findRequiredView(source, R.id.image_phone, "field 'imagePhone'");
    target.imagePhone = finder.castView(view, R.id.image_phone, "field 'imagePhone'");
    view = finder.findRequiredView(source, R.id.liear_phone, "field 'liearPhone' and method 'onClick'");
    target.liearPhone = finder.castView(view, R.id.liear_phone, "field 'liearPhone'");
    unbinder.liearPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image_handCredit, "field 'imageHandCredit' and method 'onClick'");
    target.imageHandCredit = finder.castView(view, R.id.image_handCredit, "field 'imageHandCredit'");
    unbinder.handCreditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image_Credit, "field 'imageCredit' and method 'onClick'");
    target.imageCredit = finder.castView(view, R.id.image_Credit, "field 'imageCredit'");
    unbinder.creditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // linearCredit only has its visibility switched by the activity, so it gets no listener and no
    // unbinder reference.
    view = finder.findRequiredView(source, R.id.linear_credit, "field 'linearCredit'");
    target.linearCredit = finder.castView(view, R.id.linear_credit, "field 'linearCredit'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own unbinder type.
   */
  protected UploadInfoActivityUnbinder<T> createUnbinder(T target) {
    return new UploadInfoActivityUnbinder<T>(target);
  }

  protected static class UploadInfoActivityUnbinder<T extends UploadInfoActivity> implements Unbinder {
    private T target;

    View backView;

    View liearPhoneView;

    View handCreditView;

    View creditView;

    View commitView;

    protected UploadInfoActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The first call clears target, so any later call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.target = null;
    }

    protected void unbindFields(T target) {
      // Each listener is cleared through the view stored at bind time, then the matching field is
      // nulled. Views without listeners are only nulled.
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.editD0Fee = null;
      target.imagePhone = null;
      liearPhoneView.setOnClickListener(null);
      target.liearPhone = null;
      handCreditView.setOnClickListener(null);
      target.imageHandCredit = null;
      creditView.setOnClickListener(null);
      target.imageCredit = null;
      target.linearCredit = null;
      commitView.setOnClickListener(null);
      target.btnCommit = null;
    }
  }
}
