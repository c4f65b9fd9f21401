/*
 * Filter screen whose results go back to the activity that opened it. The user picks start and end
 * dates, types a merchant number, partner and serial number, and may choose at most one of eight
 * payment-type views. Each of those views toggles on or off and writes a fixed string code into
 * selectedMacType. A private flag per view, together with a reset of all the other flags and their
 * styles, keeps one selection at a time. Confirm packs the trimmed field texts and the current
 * code into an Intent, sets it as the result and finishes; cancel and back finish without setting
 * a result.
 */
package com.veltavex.agentmanage.profit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.agent.callback.PopupWindowListener;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.ConfirmDialog;
import com.veltavex.tools.utils.DatePickerUtils;

/**
 * View fields are package-visible, not private, because the view binder class assigns and clears
 * them directly.
 */
public class ChoiceProfitActivity extends BaseActivity {

    ImageButton imageTitleBack;

    TextView textTitleCenter;

    EditText editStartTime;              //起始时间

    EditText editEndTime;                //结束时间

    EditText editMerchantNum;            //商户号

    EditText editPartner;

    TextView textMpos;                //mPos

    TextView textTrapos;                   //traPos

    TextView textLklpos;               //LKLPos

    TextView textCancel;

    TextView textConfirm;

    TextView textsuper;

    TextView textcollectmoneybox;

    EditText editSn;

    TextView textSaleMpos;

    TextView textQM90;

    TextView tvtraposfv;

    LinearLayout llDoubt;

    /**
     * Result code passed to setResult on confirm; the opener compares it against this value. It is
     * static and non-final, so a change made anywhere affects later confirms.
     */
    public static int resultCode = 1;

    /**
     * Each of the eight flags mirrors whether its view is currently shown as selected. onClick
     * keeps at most one flag true at a time. selectedMacType is non-empty exactly when one flag is
     * true.
     */
    private boolean mposSelected = false;                 //定义MPOS按钮的选中与否

    private boolean trapoSelected = false;                //定义trapos按钮的选中与否

    private boolean lklposSelected = false;               //定义LKlpos按钮的选中与否

    private boolean superSelected = false;

    private boolean CollectBoxSelected = false;

    private boolean SaleMposSelected = false;

    private boolean QM90Selected = false;

    private boolean traposfvSelected = false;

    /**
     * Starts empty, so confirming without choosing a payment type sends an empty mactype.
     */
    private String selectedMacType = "";                    //选择的终端型号 传值

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choiceprofit);

        // Binding must follow setContentView, because the views are looked up in the content just
        // set; before this call every view field is null.
        ButterKnife.bind(this);

        // Runs after binding because it writes to textTitleCenter, which is only assigned by the
        // bind step.
        initTitle();
    }

    private void initTitle() {

        textTitleCenter.setText("筛选");
    }

    /**
     * Single click handler for all fourteen clickable views, called through the view binder's
     * listeners and dispatched by view id. Ids with no matching case fall through the switch and
     * do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            // The back button closes the screen without calling setResult, so the caller receives
            // Android's default cancelled result.
            case R.id.image_title_back:
                finish();
                break;

            // Hands the start-time field to DatePickerUtils; its text is what confirm later reads
            // as begindate.
            case R.id.edit_startTime:

                DatePickerUtils.showDatePicker(ChoiceProfitActivity.this, editStartTime);
                break;

            case R.id.edit_endTime:

                DatePickerUtils.showDatePicker(ChoiceProfitActivity.this, editEndTime);
                break;

            // Payment-type toggle. First every other flag is cleared and every other view restyled
            // to the unselected look, then this view flips. Example: with nothing selected, a tap
            // finds mposSelected false, sets selectedMacType to "8", applies the choicered
            // background and white text, and sets the flag to true. A second tap finds it true,
            // sets the code back to "" and restores the choice background and color_999999 text.
            case R.id.text_mpos:

                trapoSelected = false;
                lklposSelected = false;
                superSelected = false;
                CollectBoxSelected = false;
                SaleMposSelected = false;
                QM90Selected = false;
                traposfvSelected = false;

                // The other seven views are reset both in style and in flag, so a selection made
                // earlier on another view is removed visually as well as in state.
                textTrapos.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textLklpos.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textsuper.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textcollectmoneybox.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textSaleMpos.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textQM90.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                tvtraposfv.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));

                textTrapos.setTextColor(getResources().getColor(R.color.color_999999));
                textLklpos.setTextColor(getResources().getColor(R.color.color_999999));
                textsuper.setTextColor(getResources().getColor(R.color.color_999999));
                textcollectmoneybox.setTextColor(getResources().getColor(R.color.color_999999));
                textSaleMpos.setTextColor(getResources().getColor(R.color.color_999999));
                textQM90.setTextColor(getResources().getColor(R.color.color_999999));
                tvtraposfv.setTextColor(getResources().getColor(R.color.color_999999));

                // The flag is tested before it is flipped, so true here means this view was
                // selected and the tap deselects it.
                if (mposSelected) {

                    selectedMacType = "";
                    textMpos.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                    textMpos.setTextColor(getResources().getColor(R.color.color_999999));
                } else {
                    selectedMacType = "8";
                    textMpos.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choicered));
                    textMpos.setTextColor(getResources().getColor(R.color.white));
                }

                // Flipped after the branch so that the branch sees the state from before the tap.
                mposSelected = !mposSelected;

                break;

            // Same toggle pattern with code "2". Example: with the mpos view selected, tapping
            // here sets mposSelected to false and restores the mpos style, then finds
            // trapoSelected false and so sets "2", selects this view and sets trapoSelected to
            // true.
            case R.id.text_trapos:

                mposSelected = false;
                lklposSelected = false;
                superSelected = false;
                CollectBoxSelected = false;
                SaleMposSelected = false;
                QM90Selected = false;
                traposfvSelected = false;


                textMpos.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textLklpos.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textsuper.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textcollectmoneybox.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textSaleMpos.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textQM90.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                tvtraposfv.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));

                textMpos.setTextColor(getResources().getColor(R.color.color_999999));
                textLklpos.setTextColor(getResources().getColor(R.color.color_999999));
                textsuper.setTextColor(getResources().getColor(R.color.color_999999));
                textcollectmoneybox.setTextColor(getResources().getColor(R.color.color_999999));
                textSaleMpos.setTextColor(getResources().getColor(R.color.color_999999));
                textQM90.setTextColor(getResources().getColor(R.color.color_999999));
                tvtraposfv.setTextColor(getResources().getColor(R.color.color_999999));
                if (trapoSelected) {

                    selectedMacType = "";
                    textTrapos.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                    textTrapos.setTextColor(getResources().getColor(R.color.color_999999));
                } else {
                    // Overwrites any code left by a previously selected view; only the last
                    // selection reaches the result.
                    selectedMacType = "2";
                    textTrapos.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choicered));
                    textTrapos.setTextColor(getResources().getColor(R.color.white));
                }

                trapoSelected = !trapoSelected;

                break;

            // Same toggle pattern, using code "9" when selecting and "" when deselecting.
            case R.id.text_lklpos:

                mposSelected = false;
                trapoSelected = false;
                superSelected = false;
                CollectBoxSelected = false;
                SaleMposSelected = false;
                QM90Selected = false;
                traposfvSelected = false;

                textMpos.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textTrapos.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textsuper.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textcollectmoneybox.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textSaleMpos.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textQM90.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                tvtraposfv.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));


                textMpos.setTextColor(getResources().getColor(R.color.color_999999));
                textTrapos.setTextColor(getResources().getColor(R.color.color_999999));
                textsuper.setTextColor(getResources().getColor(R.color.color_999999));
                textcollectmoneybox.setTextColor(getResources().getColor(R.color.color_999999));
                textSaleMpos.setTextColor(getResources().getColor(R.color.color_999999));
                textQM90.setTextColor(getResources().getColor(R.color.color_999999));
                tvtraposfv.setTextColor(getResources().getColor(R.color.color_999999));

                if (lklposSelected) {

                    selectedMacType = "";
                    textLklpos.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                    textLklpos.setTextColor(getResources().getColor(R.color.color_999999));
                } else {
                    selectedMacType = "9";
                    textLklpos.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choicered));
                    textLklpos.setTextColor(getResources().getColor(R.color.white));
                }

                lklposSelected = !lklposSelected;

                break;

            // Same toggle pattern; the code set when selecting is the two-character string "11",
            // passed on unchanged as the mactype extra.
            case R.id.text_super:

                mposSelected = false;
                trapoSelected = false;
                lklposSelected = false;
                CollectBoxSelected = false;
                SaleMposSelected = false;
                QM90Selected = false;
                traposfvSelected = false;

                textMpos.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textTrapos.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textLklpos.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textcollectmoneybox.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textSaleMpos.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textQM90.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                tvtraposfv.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));

                textMpos.setTextColor(getResources().getColor(R.color.color_999999));
                textTrapos.setTextColor(getResources().getColor(R.color.color_999999));
                textLklpos.setTextColor(getResources().getColor(R.color.color_999999));
                textcollectmoneybox.setTextColor(getResources().getColor(R.color.color_999999));
                textSaleMpos.setTextColor(getResources().getColor(R.color.color_999999));
                textQM90.setTextColor(getResources().getColor(R.color.color_999999));
                tvtraposfv.setTextColor(getResources().getColor(R.color.color_999999));

                if (superSelected) {

                    selectedMacType = "";
                    textsuper.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                    textsuper.setTextColor(getResources().getColor(R.color.color_999999));
                } else {

                    selectedMacType = "11";
                    textsuper.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choicered));
                    textsuper.setTextColor(getResources().getColor(R.color.white));
                }

                superSelected = !superSelected;

                break;

            // Same toggle pattern with code "10". The reset clears the same seven other flags as
            // the other cases, only listed in a different order.
            case R.id.text_collect_money_box:

                QM90Selected = false;
                mposSelected = false;
                trapoSelected = false;
                lklposSelected = false;
                superSelected = false;
                SaleMposSelected = false;
                traposfvSelected = false;

                textMpos.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textTrapos.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textLklpos.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textsuper.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textSaleMpos.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textQM90.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                tvtraposfv.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));

                textMpos.setTextColor(getResources().getColor(R.color.color_999999));
                textTrapos.setTextColor(getResources().getColor(R.color.color_999999));
                textLklpos.setTextColor(getResources().getColor(R.color.color_999999));
                textsuper.setTextColor(getResources().getColor(R.color.color_999999));
                textSaleMpos.setTextColor(getResources().getColor(R.color.color_999999));
                textQM90.setTextColor(getResources().getColor(R.color.color_999999));
                tvtraposfv.setTextColor(getResources().getColor(R.color.color_999999));

                if (CollectBoxSelected) {

                    selectedMacType = "";
                    textcollectmoneybox.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                    textcollectmoneybox.setTextColor(getResources().getColor(R.color.color_999999));
                } else {

                    selectedMacType = "10";
                    textcollectmoneybox.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choicered));
                    textcollectmoneybox.setTextColor(getResources().getColor(R.color.white));
                }

                CollectBoxSelected = !CollectBoxSelected;
                break;

            // Same toggle pattern with code "14"; all seven other payment-type views are reset
            // before this one flips.
            case R.id.text_QM90:

                mposSelected = false;
                trapoSelected = false;
                lklposSelected = false;
                superSelected = false;
                CollectBoxSelected = false;
                SaleMposSelected = false;
                traposfvSelected = false;

                textMpos.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textTrapos.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textLklpos.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textsuper.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textcollectmoneybox.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textSaleMpos.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                tvtraposfv.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));


                textMpos.setTextColor(getResources().getColor(R.color.color_999999));
                textTrapos.setTextColor(getResources().getColor(R.color.color_999999));
                textLklpos.setTextColor(getResources().getColor(R.color.color_999999));
                textsuper.setTextColor(getResources().getColor(R.color.color_999999));
                textcollectmoneybox.setTextColor(getResources().getColor(R.color.color_999999));
                textSaleMpos.setTextColor(getResources().getColor(R.color.color_999999));
                tvtraposfv.setTextColor(getResources().getColor(R.color.color_999999));

                if (QM90Selected) {

                    selectedMacType = "";
                    textQM90.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                    textQM90.setTextColor(getResources().getColor(R.color.color_999999));
                } else {

                    selectedMacType = "14";
                    textQM90.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choicered));
                    textQM90.setTextColor(getResources().getColor(R.color.white));
                }

                QM90Selected = !QM90Selected;
                break;

            // Same toggle pattern with code "13" for the text_sale_mpos view.
            case R.id.text_sale_mpos:

                QM90Selected = false;
                mposSelected = false;
                trapoSelected = false;
                lklposSelected = false;
                superSelected = false;
                CollectBoxSelected = false;
                traposfvSelected = false;

                textMpos.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textTrapos.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textLklpos.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textsuper.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textcollectmoneybox.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textQM90.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                tvtraposfv.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));

                textMpos.setTextColor(getResources().getColor(R.color.color_999999));
                textTrapos.setTextColor(getResources().getColor(R.color.color_999999));
                textLklpos.setTextColor(getResources().getColor(R.color.color_999999));
                textsuper.setTextColor(getResources().getColor(R.color.color_999999));
                textcollectmoneybox.setTextColor(getResources().getColor(R.color.color_999999));
                textQM90.setTextColor(getResources().getColor(R.color.color_999999));
                tvtraposfv.setTextColor(getResources().getColor(R.color.color_999999));

                if (SaleMposSelected) {

                    selectedMacType = "";
                    textSaleMpos.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                    textSaleMpos.setTextColor(getResources().getColor(R.color.color_999999));
                } else {

                    selectedMacType = "13";
                    textSaleMpos.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choicered));
                    textSaleMpos.setTextColor(getResources().getColor(R.color.white));
                }

                SaleMposSelected = !SaleMposSelected;
                break;

            // Same toggle pattern with code "15"; traposfvSelected is the only flag not reset
            // here, because this case flips it below.
            case R.id.tv_traposfv:

                mposSelected = false;
                trapoSelected = false;
                lklposSelected = false;
                superSelected = false;
                CollectBoxSelected = false;
                SaleMposSelected = false;
                QM90Selected = false;

                textMpos.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textTrapos.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textLklpos.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textsuper.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textcollectmoneybox.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textSaleMpos.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                textQM90.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));

                textMpos.setTextColor(getResources().getColor(R.color.color_999999));
                textTrapos.setTextColor(getResources().getColor(R.color.color_999999));
                textLklpos.setTextColor(getResources().getColor(R.color.color_999999));
                textsuper.setTextColor(getResources().getColor(R.color.color_999999));
                textcollectmoneybox.setTextColor(getResources().getColor(R.color.color_999999));
                textSaleMpos.setTextColor(getResources().getColor(R.color.color_999999));
                textQM90.setTextColor(getResources().getColor(R.color.color_999999));

                if (traposfvSelected) {

                    selectedMacType = "";
                    tvtraposfv.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choice));
                    tvtraposfv.setTextColor(getResources().getColor(R.color.color_999999));
                } else {

                    selectedMacType = "15";
                    tvtraposfv.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_edit_choicered));
                    tvtraposfv.setTextColor(getResources().getColor(R.color.white));
                }
                traposfvSelected = !traposfvSelected;
                break;

            // Shows a ConfirmDialog with the given strings and flags; it does not change any
            // filter state or the selected code.
            case R.id.ll_doubt:

                new ConfirmDialog(this, "终端号示例", "", "否", "我知道了", true, false, new PopupWindowListener() {
                    @Override
                    public void onPopupWindow(PopupWindow necessaryPopup) {
                        // The dialog callback only closes the popup it is handed; no value is
                        // returned to this screen.
                        necessaryPopup.dismiss();
                    }
                });
                break;



            // Like the back button, cancel finishes without setResult, so the caller sees a
            // cancelled result and no filter data.
            case R.id.text_cancel:

                finish();
                break;

            // Collects the filter and returns it. No field is required and the dates are not
            // checked against each other, so empty or reversed values are sent as typed.
            case R.id.text_confirm:

                // trim removes leading and trailing spaces, so a field holding only spaces is sent
                // as an empty string.
                String strStartTime = editStartTime.getText().toString().trim();
                String strEndTime = editEndTime.getText().toString().trim();
                String strMerchantNum = editMerchantNum.getText().toString().trim();
                String strPartner = editPartner.getText().toString().trim();
                String strSn = editSn.getText().toString().trim();
                // A new Intent with no target is used only to carry the extras back to the opener
                // through setResult.
                Intent i = new Intent();
                i.putExtra("merchantno", strMerchantNum);
                // Holds the code of the one selected payment-type view, or "" when none is
                // selected.
                i.putExtra("mactype", selectedMacType);
                i.putExtra("custname",strPartner);
                // The date strings are sent in whatever format the picker or the user left in the
                // fields.
                i.putExtra("begindate", strStartTime);
                i.putExtra("enddate",strEndTime);
                i.putExtra("sn",strSn);

                //将筛选条件返回给上一个Activity:resultCode:1
                setResult(resultCode, i);
                // finish after setResult delivers the Intent and resultCode to the opener's
                // onActivityResult.
                finish();
                break;
        }
    }
}
