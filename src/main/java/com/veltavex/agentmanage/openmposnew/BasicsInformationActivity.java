/*
 * Form screen whose views and click routing are wired by its ViewBinder when onCreate calls
 * ButterKnife.bind. Tapping viewChooseType opens ChooseMachineTypeActivity for a result.
 * onActivityResult stores the returned machine_type in machineType. The next onResume then shows
 * the rows and sets the icon and label that match that type.
 */
package com.veltavex.agentmanage.openmposnew;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.Group;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;

public class BasicsInformationActivity extends BaseActivity {

    /**
     * Package-visible, not private, so the binder in the same package can assign them; they are
     * null before bind and after unbind.
     */
    TextView tvPhone;
    EditText etPhone;
    ImageView ivPhone;
    Group groupPhone;
    TextView tvSerialNumber;
    EditText etSerialNumber;
    ImageView ivSerialNumber;
    Group groupSerialNumber;
    TextView tvName;
    EditText etName;
    ImageView ivName;
    Group groupName;
    TextView tvIdcard;
    EditText etIdcard;
    Group groupIdcard;
    TextView tvValidity;
    EditText etValidity;
    ImageView ivValidity;
    Group groupValidity;
    TextView tvHint;
    TextView tvAccount;
    EditText etAccount;
    ImageView ivAccount;
    Group groupAccount;
    TextView tvDepositBank;
    EditText etDepositBank;
    ImageView ivDepositBank;
    Group groupDepositBank;
    TextView tvBranchBank;
    EditText etBranchBank;
    ImageView ivBranchBank;
    Group groupBranchBranch;
    View viewMengLayer;
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    View viewChooseType;
    ImageView ivType;
    TextView tvType;
    View viewChooseBg;
    Button btnCheck;
    Group groupChooseBg;
    TextView tvEmail;
    EditText etEmail;
    Group groupEmail;
    Button btnNextStep;

    /**
     * 0 until a result comes back; 1 to 3 select a layout in onResume; -1 if the result lacks the
     * extra.
     */
    private int machineType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basics_info);
        // Must follow setContentView, because the binder finds views in the inflated layout and
        // fails on any missing required id.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

    }

    @Override
    protected void onResume() {
        Log.d(pageName, "onResume: ");
        super.onResume();
        // Applied on every resume, before any type-specific change.
        groupAccount.setBackgroundResource(R.drawable.corn_top_5dp);
        // 0 means no machine type chosen yet
        switch (machineType) {
            case 0:
                break;
            // Only type 1 shows the serial number row; types 2 and 3 hide it. A value outside 0 to
            // 3, such as -1, matches no case and leaves the views as they were.
            case 1:
                groupPhone.setVisibility(View.VISIBLE);
                groupSerialNumber.setVisibility(View.VISIBLE);
                groupChooseBg.setVisibility(View.VISIBLE);
                ivType.setImageResource(R.mipmap.jinjian_icon_skbpos);
                tvType.setText(R.string.mpos_lakala);
                break;
            case 2:
                groupPhone.setVisibility(View.VISIBLE);
                groupSerialNumber.setVisibility(View.GONE);
                groupChooseBg.setVisibility(View.VISIBLE);
                ivType.setImageResource(R.mipmap.jinjian_icon_ctpos);
                tvType.setText(R.string.ctpos_lakala);
                break;
            case 3:
                groupPhone.setVisibility(View.VISIBLE);
                groupSerialNumber.setVisibility(View.GONE);
                groupChooseBg.setVisibility(View.VISIBLE);
                ivType.setImageResource(R.mipmap.jinjian_icon_znpos);
                tvType.setText(R.string.znpos_lakala);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(pageName, "onActivityResult: ");
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // onActivityResult runs just before onResume when this activity returns to the front,
            // so onResume applies the new type right away.
            machineType = data.getIntExtra("machine_type", -1);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_choose_type:
                // Passes 1, the same value onActivityResult checks requestCode against.
                ActivityLauncher.startForResult(BasicsInformationActivity.this, null, ChooseMachineTypeActivity.class, 1);
                break;
            case R.id.btn_check:
                // Clicks forwarded from ids without a case, such as the row icons and
                // viewMengLayer itself, reach this switch and change nothing.
                viewMengLayer.setVisibility(View.GONE);
                break;
            case R.id.image_title_back:
                finish();
                break;
        }
    }
}
