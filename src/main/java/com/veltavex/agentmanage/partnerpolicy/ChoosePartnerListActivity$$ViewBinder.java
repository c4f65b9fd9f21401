/*
 * Binds the activity's views from the given source: each one is looked up, cast to its field's
 * type and stored on the activity. The five views that take taps also get a listener that passes
 * the tapped view to target.onClick. The BindingUnbinder that is returned keeps those five views,
 * so unbind can later remove their listeners and null every bound field. unbind may run only once
 * per binding.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.view.View;
import android.widget.EditText;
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

public class ChoosePartnerListActivity$$ViewBinder<T extends ChoosePartnerListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it while it is
    // bound.
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout. The
    // description string names the field and method for that error message.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The raw view is kept on the unbinder, not read back from the activity field, so
    // clearBindings still has it to remove the listener.
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly. This stops a double
    // tap from starting two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onClick'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    unbinder.editSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onClick'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list, the swipe container, the centre title and the empty layout get no listener. They
    // are not recorded on the unbinder, and clearBindings only nulls their fields.
    view = finder.findRequiredView(source, R.id.listview_choosePartner, "field 'listviewChoosePartner'");
    target.listviewChoosePartner = finder.castView(view, R.id.listview_choosePartner, "field 'listviewChoosePartner'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.text_Select, "field 'textSelect' and method 'onClick'");
    target.textSelect = finder.castView(view, R.id.text_Select, "field 'textSelect'");
    unbinder.textSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_search, "field 'linearSearch' and method 'onClick'");
    target.linearSearch = finder.castView(view, R.id.linear_search, "field 'linearSearch'");
    unbinder.linearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return unbinder;
  }

  /**
   * This is an overridable hook: a subclass binder can return its own unbinder subclass that
   * clears extra bindings.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<T>(target);
  }

  /**
   * Holds the bound activity plus the five views whose click listeners must be detached.
   */
  protected static class BindingUnbinder<T extends ChoosePartnerListActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View editSearchView;

    View titleRightView;

    View textSelectView;

    View linearSearchView;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, so a second call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      this.target = null;
    }

    /**
     * For each clickable view the listener is removed before its field is nulled. This is reached
     * only through unbind, with a non-null target.
     */
    protected void clearBindings(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      editSearchView.setOnClickListener(null);
      target.editSearch = null;
      titleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      target.listviewChoosePartner = null;
      target.swipeContainer = null;
      textSelectView.setOnClickListener(null);
      target.textSelect = null;
      linearSearchView.setOnClickListener(null);
      target.linearSearch = null;
      target.textTitleCenter = null;
      target.linearEmpty = null;
    }
  }
}
