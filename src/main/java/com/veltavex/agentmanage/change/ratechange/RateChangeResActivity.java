/*
 * Shows the outcome of one merchant rate change: it reads a MyMerchant from the launching intent's
 * "myMerchantList" extra, sets a pass or fail icon and message from its bill status, and fills the
 * audit time, remarks and the old and new fee values. Views are bound in onCreate before
 * setupResultView runs, and the back button finishes the screen.
 */
package com.veltavex.agentmanage.change.ratechange;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.MyMerchant;

public class RateChangeResActivity extends BaseActivity {

	ImageButton imageTitleBack;
	TextView textTitleCenter;
	TextView textOldChargeFee;
	TextView textNewChargeFee;
	TextView textOldCapValue;
	TextView textNewCapValue;
	TextView textOldCreditChargeFee;
	TextView textNewCreditChargeFee;
	ImageView imageIcon;
	TextView textMessage;
	TextView textTime;
	TextView textRemarks;

	private MyMerchant myMerchant;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ratechangeres);
		// Binding must come before setupResultView, which writes to these fields; until bind runs
		// they are null.
		ButterKnife.bind(this);

		setupResultView();
	}

	private void setupResultView() {
		// The screen needs the launcher to put a MyMerchant under this key, since the value is
		// used without a null check.
		myMerchant = (MyMerchant) getIntent().getSerializableExtra("myMerchantList");

		textTitleCenter.setText("审核结果");

		// Only status "4" and "5" set an icon and message; any other status leaves those two views
		// as the layout defines them.
		if (myMerchant.getBillStatus().equals("4")) {//成功
			imageIcon.setImageResource(R.mipmap.submit_pass_blue);
			textMessage.setText("变更成功");
		} else if (myMerchant.getBillStatus().equals("5")) {//失败
			imageIcon.setImageResource(R.mipmap.submit_defeated);
			textMessage.setText("变更失败");
		}

		// Audit date and reject reason are shown as given, without the dash used for the fee
		// values below.
		textTime.setText(myMerchant.getAuditDate());
		textRemarks.setText(myMerchant.getRejectReason());

		// Each fee value falls back to "-" when null or empty, as TextUtils.isEmpty covers both;
		// an old charge fee of "" shows "-", while "0.38" shows as is.
		textOldChargeFee.setText(!TextUtils.isEmpty(myMerchant.getOldChargefee()) ? myMerchant.getOldChargefee() : "-");

		textNewChargeFee.setText(!TextUtils.isEmpty(myMerchant.getChargefee()) ? myMerchant.getChargefee() : "-");

		textOldCapValue.setText(!TextUtils.isEmpty(myMerchant.getOldCapValue()) ? myMerchant.getOldCapValue() : "-");

		textNewCapValue.setText(!TextUtils.isEmpty(myMerchant.getCapValue()) ? myMerchant.getCapValue() : "-");

		textOldCreditChargeFee.setText(!TextUtils.isEmpty(myMerchant.getOldCreditChargeFee()) ? myMerchant.getOldCreditChargeFee() : "-");

		textNewCreditChargeFee.setText(!TextUtils.isEmpty(myMerchant.getCreditChargeFee()) ? myMerchant.getCreditChargeFee() : "-");
	}

	public void onClick(View view) {
		// Only the back button is routed here by the binder.
		if (view.getId() == R.id.image_title_back) {
			finish();
		}
	}
}
