/*
 * Connects the withdrawal detail screen's views to its activity fields and sends clicks on the
 * back button and help icon to the activity's onClick. bind looks up each view by id in the source
 * and casts it into the matching field. It also records the two clickable views on a
 * DetailUnbinder so their listeners can be removed later. That unbinder is the only state kept
 * between binding and teardown, and unbind may run once per bind, after which every bound field is
 * null again.
 */
package com.veltavex.agentmanage.drawcash;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.views.NumberRunningTextView;

/**
 * Typed on T so the same binder also serves subclasses of the detail activity; bind runs when the
 * activity calls ButterKnife.bind(this).
 */
public class DrawCashRecordDetailActivity$$ViewBinder<T extends DrawCashRecordDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    DrawCashRecordDetailActivity$$ViewBinder.DetailUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error quoting this description when the id is absent from the
    // layout, so a mismatched layout fails at bind time rather than later on a null field.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Stored on the unbinder so teardown can remove the listener through the unbinder's own
    // reference.
    unbinder.titleBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one fast double tap cannot call finish
    // or open the help dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures target, so the activity stays reachable from this view until
        // unbind clears the listener.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_drawMoney, "field 'textDrawMoney'");
    target.textDrawMoney = finder.castView(view, R.id.text_drawMoney, "field 'textDrawMoney'");
    view = finder.findRequiredView(source, R.id.text_drawHandFee, "field 'textDrawHandFee'");
    target.textDrawHandFee = finder.castView(view, R.id.text_drawHandFee, "field 'textDrawHandFee'");
    view = finder.findRequiredView(source, R.id.image_state1, "field 'imageState1'");
    target.imageState1 = finder.castView(view, R.id.image_state1, "field 'imageState1'");
    view = finder.findRequiredView(source, R.id.text_state1, "field 'textState1'");
    target.textState1 = finder.castView(view, R.id.text_state1, "field 'textState1'");
    view = finder.findRequiredView(source, R.id.image_state2, "field 'imageState2'");
    target.imageState2 = finder.castView(view, R.id.image_state2, "field 'imageState2'");
    view = finder.findRequiredView(source, R.id.text_state2, "field 'textState2'");
    target.textState2 = finder.castView(view, R.id.text_state2, "field 'textState2'");
    view = finder.findRequiredView(source, R.id.text_time2, "field 'textTime2'");
    target.textTime2 = finder.castView(view, R.id.text_time2, "field 'textTime2'");
    view = finder.findRequiredView(source, R.id.image_state3, "field 'imageState3'");
    target.imageState3 = finder.castView(view, R.id.image_state3, "field 'imageState3'");
    view = finder.findRequiredView(source, R.id.text_state3, "field 'textState3'");
    target.textState3 = finder.castView(view, R.id.text_state3, "field 'textState3'");
    view = finder.findRequiredView(source, R.id.text_time3, "field 'textTime3'");
    target.textTime3 = finder.castView(view, R.id.text_time3, "field 'textTime3'");
    view = finder.findRequiredView(source, R.id.text_accountName, "field 'textAccountName'");
    target.textAccountName = finder.castView(view, R.id.text_accountName, "field 'textAccountName'");
    view = finder.findRequiredView(source, R.id.text_accountNum, "field 'textAccountNum'");
    target.textAccountNum = finder.castView(view, R.id.text_accountNum, "field 'textAccountNum'");
    view = finder.findRequiredView(source, R.id.text_drawTime, "field 'textDrawTime'");
    target.textDrawTime = finder.castView(view, R.id.text_drawTime, "field 'textDrawTime'");
    // The help icon has no field in the activity; helpView is the only reference kept to it, and
    // it is bound only for its click.
    view = finder.findRequiredView(source, R.id.image_help, "method 'onClick'");
    unbinder.helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this unbinder to undo the bindings; without it the listeners stay
    // attached.
    return unbinder;
  }

  /**
   * bind obtains its unbinder only through this protected method, so a subclass binder can return
   * its own unbinder type.
   */
  protected DrawCashRecordDetailActivity$$ViewBinder.DetailUnbinder<T> createUnbinder(T target) {
    return new DrawCashRecordDetailActivity$$ViewBinder.DetailUnbinder(target);
  }

  protected static class DetailUnbinder<T extends DrawCashRecordDetailActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View helpView;

    protected DetailUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so teardown runs once per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after teardown so the unbinder no longer holds the activity.
      this.target = null;
    }

    protected void unbind(T target) {
      // Removing each listener drops the target reference it captured, and nulling the fields
      // stops the activity pointing at its views.
      titleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textDrawMoney = null;
      target.textDrawHandFee = null;
      target.imageState1 = null;
      target.textState1 = null;
      target.imageState2 = null;
      target.textState2 = null;
      target.textTime2 = null;
      target.imageState3 = null;
      target.textState3 = null;
      target.textTime3 = null;
      target.textAccountName = null;
      target.textAccountNum = null;
      target.textDrawTime = null;
      helpView.setOnClickListener(null);
    }
  }
}
