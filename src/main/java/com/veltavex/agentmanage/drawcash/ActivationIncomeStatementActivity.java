/*
 * Shows a fixed screen with a title and one activation amount passed in through the launching
 * intent, and closes when the back button is pressed.
 */
package com.veltavex.agentmanage.drawcash;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;

public class ActivationIncomeStatementActivity extends BaseActivity {

	ImageButton imageTitleBack;
	TextView textTitleCenter;
	TextView tvJhAmt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activation_income_statement);
		// This call must come after setContentView, because binding finds the views in the
		// inflated layout. It must also come before showIncomeInfo, which writes to those views.
		ButterKnife.bind(this);

		showIncomeInfo();
	}

	private void showIncomeInfo() {

		textTitleCenter.setText("考拉畅付激活收入说明");

		Bundle bundle = getIntent().getExtras();
		// With no extras at all, only the title is set and the amount view keeps whatever the
		// layout gives it.
		if (bundle != null) {
			String jhAmt = bundle.getString("jhAmt");
			tvJhAmt.setText(jhAmt+"/台");

		}

	}

	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.image_title_back:
			finish();
			break;
		}
	}
}
