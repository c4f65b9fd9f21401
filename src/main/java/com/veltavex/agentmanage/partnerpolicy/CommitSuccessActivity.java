/*
 * Confirms a submission or allocation and, on leaving, sends the user to the screen named by the
 * incoming "tag" extra. initViews reads the extras, shows the date with "00:00" appended, and
 * chooses the wording: five known tags get one text, and every other tag, null included, gets the
 * other. Both the confirm button and the back key call goToNextPage. That method closes a fixed
 * set of earlier screens by name, opens the destination for the tag and finishes this one.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.base.BaseApplication;
import com.veltavex.tools.utils.DateUtils;

public class CommitSuccessActivity extends BaseActivity {

	TextView tvTime;
	Button btnSure;
	private String macType;
	private String cardAppType;
	private String tag = "";
	private String agentId;
	private String isAll;
    TextView tvCommit;
    TextView tvCommit2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commitsuccess);
		ButterKnife.bind(this);
		initViews();
	}

	private void initViews() {
		Intent intent = getIntent();
		tag = intent.getStringExtra("tag");
		// macType is read from the lowercase key "mactype" here, but goToNextPage forwards it
		// under "macType".
		macType = intent.getStringExtra("mactype");
		cardAppType = intent.getStringExtra("cardAppType");
		agentId = intent.getStringExtra("agentId");
		isAll = intent.getStringExtra("isall");
		tvTime.setText(DateUtils.getDate() + "00:00");
		if ("PolicyAllocationActivity".equals(tag)||"TooChoosePolicyTemplateActivity".equals(tag)||"fsy".equals(tag)||"lklmbsz".equals(tag)||"lklfp".equals(tag) ) {
			tvCommit.setText("提交成功");
			tvCommit2.setText("提交成功");
		}else {
			tvCommit.setText("分配成功");
			tvCommit2.setText("分配成功");
		}
	}

	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_sure:
				goToNextPage();
				break;
			default:
				break;
		}
	}

	private void goToNextPage() {
		Intent mintent = new Intent();

		// These closures run for every tag, before any new screen is started.
		BaseApplication.getInstance().finishActivity( "TemplateSettingActivity" );
		BaseApplication.getInstance().finishActivity( "ChoosePolicyTemplateActivity" );
		BaseApplication.getInstance().finishActivity( "TooChoosePolicyTemplateActivity" );
		BaseApplication.getInstance().finishActivity( "AllConnectedAccountActivity" );
		BaseApplication.getInstance().finishActivity( "ConnectedAccountActivity" );
		BaseApplication.getInstance().finishActivity( "PolicyTempDetilActivity" );
		// Tag "lklmbsz" opens TemplateSettingActivity, "lklfp" opens ChoosePolicyTemplateActivity,
		// "TooChoosePolicyTemplateActivity" opens AllConnectedAccountActivity, and "fsy" opens
		// TooChoosePolicyTemplateActivity; "PolicyAllocationActivity", null or any other tag opens
		// nothing.
		if ("lklmbsz".equals( tag )){
			mintent.setClass(this, TemplateSettingActivity.class);
			mintent.putExtra("macType", macType);
			mintent.putExtra("cardAppType", cardAppType);
			startActivity(mintent);
		}else if ("lklfp".equals(tag)){
			mintent.setClass(this, ChoosePolicyTemplateActivity.class);
			mintent.putExtra("macType", macType);
			mintent.putExtra("cardAppType", cardAppType);
			startActivity(mintent);
		}else if ("TooChoosePolicyTemplateActivity".equals(tag)){
			mintent.setClass(this, AllConnectedAccountActivity.class);
			mintent.putExtra("macType", macType);
			mintent.putExtra("cardAppType", cardAppType);
			startActivity(mintent);
		}
		else if ("fsy".equals(tag)){//负收益
			mintent.setClass(this, TooChoosePolicyTemplateActivity.class);
			mintent.putExtra("macType", macType);
			mintent.putExtra("cardAppType", cardAppType);
			// Only the "fsy" route forwards isall and agentId and passes its own tag on as "mtag".
			mintent.putExtra("tag", "MinusYieldfragmentAdapter");
			mintent.putExtra("isall", isAll);
			mintent.putExtra("mtag", tag);
			mintent.putExtra("agentId", agentId);
			startActivity(mintent);
		}

		finish();
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed runs first and goToNextPage after it, so the back key also closes
		// the named screens and opens the tag's destination.
		super.onBackPressed();
		goToNextPage();
	}
}
