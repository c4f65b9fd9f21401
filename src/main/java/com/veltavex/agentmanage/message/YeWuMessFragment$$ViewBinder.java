/*
 * Looks up each view of a YeWuMessFragment by resource id inside the source view and casts it into
 * the matching fragment field. It also hooks the back image and the right title text to the
 * fragment's onViewClicked through debounced click listeners. The returned FragmentUnbinder keeps
 * the target and those two clickable views, so unbinding can null every field and detach both
 * listeners. bind must run before the fragment touches any of these fields, and unbind may run
 * only once per bind.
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

// Generated code from Butter Knife. Do not modify!
public class YeWuMessFragment$$ViewBinder<T extends YeWuMessFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so the clickable views can be recorded on it while they are
    // bound.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the source
    // view, so every id used here must exist in the inflated layout.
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
    // The view is kept on the unbinder because unbindViews needs it to remove the click listener
    // once the target's fields are nulled.
    unbinder.backView = view;
    // A DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // so a rapid double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply an unbinder subclass that clears extra fields.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  protected static class FragmentUnbinder<T extends YeWuMessFragment> implements Unbinder {
    private T target;

    View backView;

    View rightView;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Clearing the target marks the bindings as spent; a second unbind finds null and throws
      // IllegalStateException.
      this.target = null;
    }

    /**
     * Fields are nulled so the fragment holds no views after unbinding; the two listeners are
     * removed through the stored views rather than through the target fields.
     */
    protected void unbindViews(T target) {
      target.listviewMessage = null;
      target.swipeContainer = null;
      target.includeEmple = null;
      target.includeNoNet = null;
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      rightView.setOnClickListener(null);
      target.textTitleRight = null;
      target.toolbar = null;
    }
  }
}
