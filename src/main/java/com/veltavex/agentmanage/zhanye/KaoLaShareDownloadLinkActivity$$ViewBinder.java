/*
 * Wires the activity's views and clicks once its layout is set. bind looks up each view by id,
 * stores it in the matching activity field, and sends every clickable one to the activity's single
 * onViewClicked. Views that get a listener are also kept on a BindingUnbinder, which bind returns.
 * Calling its unbind once removes those listeners and nulls the activity fields, and a second call
 * throws.
 */
package com.veltavex.agentmanage.zhanye;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class KaoLaShareDownloadLinkActivity$$ViewBinder<T extends KaoLaShareDownloadLinkActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from source, and the quoted description names the
   * field or method in that error. castView casts to the field's declared type, so a widget of
   * another type under that id fails here.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept on the unbinder so unbindViews can remove the listener set just below.
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released, so a quick double tap does not share twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and the list get no listener, so they are not stored on the unbinder, and unbind
    // only nulls their fields.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.ll_weichat, "field 'llWeichat' and method 'onViewClicked'");
    target.llWeichat = finder.castView(view, R.id.ll_weichat, "field 'llWeichat'");
    unbinder.weichatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_circle_of_friends, "field 'llCircleOfFriends' and method 'onViewClicked'");
    target.llCircleOfFriends = finder.castView(view, R.id.ll_circle_of_friends, "field 'llCircleOfFriends'");
    unbinder.circleOfFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onViewClicked'");
    target.llQq = finder.castView(view, R.id.ll_qq, "field 'llQq'");
    unbinder.qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_copylink, "field 'llCopylink' and method 'onViewClicked'");
    target.llCopylink = finder.castView(view, R.id.ll_copylink, "field 'llCopylink'");
    unbinder.copylinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // but_more binds only the click method and has no activity field, so the unbinder's moreView
    // is the one reference used to detach it.
    view = finder.findRequiredView(source, R.id.but_more, "method 'onViewClicked'");
    unbinder.moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook: a subclass binder can return its own BindingUnbinder subclass whose
   * unbindViews clears further bindings.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus one View for each view that has a click listener.
   */
  protected static class BindingUnbinder<T extends KaoLaShareDownloadLinkActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View weichatView;

    View circleOfFriendsView;

    View qqView;

    View copylinkView;

    View moreView;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    /**
     * target doubles as the already-unbound flag. unbindViews runs while it is still set, then it
     * is nulled, so a second unbind throws IllegalStateException and does not touch the views
     * again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Each listener is removed before its field is cleared. Views without a listener only have
     * their field nulled.
     */
    protected void unbindViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      weichatView.setOnClickListener(null);
      target.llWeichat = null;
      circleOfFriendsView.setOnClickListener(null);
      target.llCircleOfFriends = null;
      qqView.setOnClickListener(null);
      target.llQq = null;
      copylinkView.setOnClickListener(null);
      target.llCopylink = null;
      target.recyclerView = null;
      moreView.setOnClickListener(null);
    }
  }
}
