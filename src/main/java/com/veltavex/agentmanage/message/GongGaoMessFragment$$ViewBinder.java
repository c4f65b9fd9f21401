/*
 * Connects GongGaoMessFragment's annotated view fields to views looked up by id in a source view,
 * and sends clicks on the back button and the right title text to the fragment's onViewClicked.
 * bind needs the fragment's layout to be inflated already. It returns a Bindings object that keeps
 * the two clickable views, so unbind can detach their listeners and null every bound field. A
 * second unbind throws IllegalStateException.
 */
package com.veltavex.agentmanage.message;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.demievil.library.RefreshLayout;
import com.veltavex.agentmanage.R;

public class GongGaoMessFragment$$ViewBinder<T extends com.veltavex.agentmanage.message.GongGaoMessFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    Bindings<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup passes a quoted description naming the field so that an error about a missing or
    // mistyped view identifies it; castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.listview_message, "field 'listviewMessage'");
    target.listviewMessage = finder.castView(view, R.id.listview_message, "field 'listviewMessage'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.include_emple, "field 'includeEmple'");
    target.includeEmple = finder.castView(view, R.id.include_emple, "field 'includeEmple'");
    view = finder.findRequiredView(source, R.id.include_noNet, "field 'includeNoNet'");
    target.includeNoNet = finder.castView(view, R.id.include_noNet, "field 'includeNoNet'");
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The raw view is kept on the unbinder so clearFields can remove this listener later, because
    // the target field itself gets nulled.
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener ignores repeat clicks arriving in quick succession, so one tap opens
    // at most one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.textTitleRightView = view;
    // This uses the same debounced wiring as the back button; onViewClicked tells the two apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    return unbinder;
  }

  /**
   * This is a protected factory hook, so a subclass binder can return a Bindings subclass that
   * clears extra fields.
   */
  protected Bindings<T> createUnbinder(T target) {
    return new Bindings<T>(target);
  }

  protected static class Bindings<T extends com.veltavex.agentmanage.message.GongGaoMessFragment> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View textTitleRightView;

    protected Bindings(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails with this exception instead
      // of touching fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.listviewMessage = null;
      target.swipeContainer = null;
      target.includeEmple = null;
      target.includeNoNet = null;
      // The listeners are cleared through the stored views because they are anonymous classes
      // holding the target, and the matching target fields are nulled alongside.
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      textTitleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      target.toolbar = null;
    }
  }
}
