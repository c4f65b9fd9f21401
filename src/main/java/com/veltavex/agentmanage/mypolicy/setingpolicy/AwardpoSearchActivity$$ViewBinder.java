/*
 * Wires the template search screen's views into its activity. bind finds each required view by id,
 * casts it to the matching field's type and assigns it on the target. Four views, the title back
 * button, the confirm text, the template row and the cancel text, get debounced listeners that all
 * call the target's single onClick, which switches on the view id. Those four views are stored on
 * the returned unbinder, whose unbind detaches their listeners, nulls all eleven fields and may
 * run only once.
 */
package com.veltavex.agentmanage.mypolicy.setingpolicy;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class AwardpoSearchActivity$$ViewBinder<T extends AwardpoSearchActivity>
    implements ViewBinder<T>
{

    @Override
    public Unbinder bind(Finder finder, final T target, Object source)
    {
        // Created up front so each clickable view can be saved on it right after it is found.
        AwardpoSearchUnbinder<T> unbinder = createUnbinder(target);
        // The description is used in the error raised when the layout has no view with this id, so
        // a missing id fails during bind rather than later.
        View view = (View)finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
        target.imageTitleBack = (ImageButton)finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        unbinder.imageTitleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }

        });
        view = (View)finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = (TextView)finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = (View)finder.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onClick'");
        target.textConfirm = (TextView)finder.castView(view, R.id.text_confirm, "field 'textConfirm'");
        unbinder.textConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }

        });
        view = (View)finder.findRequiredView(source, R.id.tv_choose_award, "field 'tvChooseAward'");
        target.tvChooseAward = (TextView)finder.castView(view, R.id.tv_choose_award, "field 'tvChooseAward'");
        view = (View)finder.findRequiredView(source, R.id.bt_dropdown, "field 'btDropdown'");
        // bt_dropdown is bound as a LinearLayout but gets no listener; only rl_choose_policy
        // reacts to taps.
        target.btDropdown = (LinearLayout)finder.castView(view, R.id.bt_dropdown, "field 'btDropdown'");
        view = (View)finder.findRequiredView(source, R.id.rl_choose_policy, "field 'rlChoosePolicy' and method 'onClick'");
        target.rlChoosePolicy = (RelativeLayout)finder.castView(view, R.id.rl_choose_policy, "field 'rlChoosePolicy'");
        unbinder.rlChoosePolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }

        });
        view = (View)finder.findRequiredView(source, R.id.edit_MerchantName, "field 'editMerchantName'");
        target.editMerchantName = (EditText)finder.castView(view, R.id.edit_MerchantName, "field 'editMerchantName'");
        view = (View)finder.findRequiredView(source, R.id.text_cancel, "field 'textCancel' and method 'onClick'");
        target.textCancel = (TextView)finder.castView(view, R.id.text_cancel, "field 'textCancel'");
        unbinder.textCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }

        });
        view = (View)finder.findRequiredView(source, R.id.tv_value, "field 'tvValue'");
        // tv_value is cast to EditText, so the layout's view with this id must be an EditText, not
        // just a TextView, or castView fails.
        target.tvValue = (EditText)finder.castView(view, R.id.tv_value, "field 'tvValue'");
        view = (View)finder.findRequiredView(source, R.id.iv_right_img, "field 'ivRightImg'");
        target.ivRightImg = (ImageView)finder.castView(view, R.id.iv_right_img, "field 'ivRightImg'");
        view = (View)finder.findRequiredView(source, R.id.edit_phone_number, "field 'editPhoneNumber'");
        target.editPhoneNumber = (EditText)finder.castView(view, R.id.edit_phone_number, "field 'editPhoneNumber'");
        return unbinder;
    }

    /**
     * Protected hook that lets a subclass binder return an extended unbinder.
     */
    protected AwardpoSearchUnbinder<T> createUnbinder(T target)
    {
        return new AwardpoSearchUnbinder<>(target);
    }

    protected static class AwardpoSearchUnbinder<T extends AwardpoSearchActivity>
        implements butterknife.Unbinder
    {

        private T target;
        View imageTitleBackView;
        View rlChoosePolicyView;
        View textCancelView;
        View textConfirmView;

        /**
         * Taking target into a local and clearing it at the end makes a repeat call throw
         * IllegalStateException rather than clearing the fields twice.
         */
        @Override
        public final void unbind()
        {
            T boundTarget = target;
            if (boundTarget == null)
            {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(boundTarget);
            target = null;
        }

        /**
         * Each stored clickable view loses its listener before its field is nulled, because the
         * listeners capture the target and would otherwise keep the activity reachable from those
         * views.
         */
        protected void releaseViews(T target)
        {
            imageTitleBackView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            textConfirmView.setOnClickListener(null);
            target.textConfirm = null;
            target.tvChooseAward = null;
            target.btDropdown = null;
            rlChoosePolicyView.setOnClickListener(null);
            target.rlChoosePolicy = null;
            target.editMerchantName = null;
            textCancelView.setOnClickListener(null);
            target.textCancel = null;
            target.tvValue = null;
            target.ivRightImg = null;
            target.editPhoneNumber = null;
        }

        /**
         * Holds the target until unbind; a null target marks the bindings as cleared.
         */
        protected AwardpoSearchUnbinder(T target)
        {
            this.target = target;
        }
    }

}
