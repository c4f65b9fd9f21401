/*
 * Collects filter values for a merchant user search and hands them back to the screen that opened
 * it. Tapping a date field opens a picker, and cancel empties every input while keeping the screen
 * open. Confirm trims all six inputs, adds a prefix to a non-empty device number, returns them as
 * extras with result code 1 and closes.
 */
package com.veltavex.agentmanage.mymerchant_new;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.DatePickerUtils;

public class KaoLaUsersSearchActivity extends BaseActivity {

	ImageButton imageTitleBack;
	TextView textTitleCenter;
	EditText editmerid;
	EditText editBeginDate;
	EditText editEndDate;
	EditText editMername;
	EditText editAccountname;
	EditText editDeviceno;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kaolauserssearch);
		ButterKnife.bind(this);
		initTitle();
	}

	private void initTitle() {
		textTitleCenter.setText("筛选");
	}

	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.edit_BeginDate:
				DatePickerUtils.showDatePicker(this, editBeginDate);
				break;
			case R.id.edit_EndDate:
				DatePickerUtils.showDatePicker(this, editEndDate);
				break;
			case R.id.image_title_back:
				finish();
				break;
			case R.id.text_cancel:
				editBeginDate.setText("");
				editEndDate.setText("");
				editmerid.setText("");
				editMername.setText("");
				editAccountname.setText("");
				editDeviceno.setText("");
				break;
			case R.id.text_confirm:
				// Every value is trimmed, so an input made only of spaces is sent as an empty
				// string.
				String beginactivedate = editBeginDate.getText().toString().trim();
				String endactivedate = editEndDate.getText().toString().trim();
				String merid = editmerid.getText().toString().trim();
				String mername = editMername.getText().toString().trim();
				String accountname = editAccountname.getText().toString().trim();
				String deviceno = editDeviceno.getText().toString().trim();

				// Only a non-empty device number gets the fixed prefix; an empty one is returned
				// empty.
				if(!TextUtils.isEmpty(deviceno)){
					deviceno = "CBC3A3B"+deviceno;
				}

				Intent intent=new Intent();
				intent.putExtra("beginactivedate",beginactivedate);
				intent.putExtra("endactivedate",endactivedate);
				intent.putExtra("merid",merid);
				intent.putExtra("mername",mername);
				intent.putExtra("accountname",accountname);
				intent.putExtra("deviceno",deviceno);
				// Code 1 equals RESULT_FIRST_USER, not RESULT_OK, so a caller that tests for
				// RESULT_OK will not pick up these extras.
				setResult(1,intent);
				finish();
				break;
			
			default:
				break;
		}
		
	}

}
