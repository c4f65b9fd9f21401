/*
 * Binds four TextView fields of MessageActivity by looking up required views by resource id in the
 * given source and casting them. It returns an Unbinder holding the target, which later sets those
 * same four fields back to null. bind must run before the fields are read, and unbind may run only
 * once.
 */
package com.veltavex.agentmanage.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the error ButterKnife reports when a required view id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.text_stategonggao, "field 'textStategonggao'");
    target.textStategonggao = finder.castView(view, R.id.text_stategonggao, "field 'textStategonggao'");
    view = finder.findRequiredView(source, R.id.text_statejiaoyi, "field 'textStatejiaoyi'");
    target.textStatejiaoyi = finder.castView(view, R.id.text_statejiaoyi, "field 'textStatejiaoyi'");
    view = finder.findRequiredView(source, R.id.text_stateyewu, "field 'textStateyewu'");
    target.textStateyewu = finder.castView(view, R.id.text_stateyewu, "field 'textStateyewu'");
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'text_titleCenter'");
    target.text_titleCenter = finder.castView(view, R.id.text_title_center, "field 'text_titleCenter'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own unbinder with extra clearing.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends MessageActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The first unbind nulls target, so a second call throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Clears exactly the four fields assigned in bind.
     */
    protected void clearFields(T target) {
      target.textStategonggao = null;
      target.textStatejiaoyi = null;
      target.textStateyewu = null;
      target.text_titleCenter = null;
    }
  }
}
