/*
 * Search filter screen that collects merchant number, machine number, phone, settlement person, a
 * begin and end date and an optional sign state, and hands them back to the caller as result
 * extras. onCreate inflates the layout, binds views with ButterKnife, then builds the two-item
 * sign-state grid, whose selection lives in signStateItems and is drawn by SignStateAdapter. The
 * date fields open a full-screen popup date picker that dims the window and writes the chosen date
 * into the field. Confirm turns the selection into a flag, puts every trimmed value in the result
 * and finishes; cancel clears all inputs and stays on the screen.
 */
package com.veltavex.agentmanage.mymerchant_new;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyMerchantSearchActivity extends BaseActivity {
	/**
	 * Passed to setResult on confirm; as a public static it is shared by every instance of the
	 * screen.
	 */
	public static int resultCode = 1;
	private String macType;
	/**
	 * Holds "1" for the first sign item, "0" for the second, or "" when none is selected; it is
	 * set only on confirm or cancel.
	 */
	private String signFlag;
	private List<SignStateItem> signStateItems;
	private SignStateAdapter signStateAdapter;
	ImageButton imageTitleBack;
	TextView textTitleCenter;
	EditText editMerchantNum;
	EditText editMachineNum;
	EditText editPhone;
	EditText editSettlementPerson;
	EditText editEnableDateBegin;
	EditText editEnableDateEnd;
	LinearLayout linear1;
	ScrollView scroll1;
	TextView textCancel;
	TextView textConfirm;
	LinearLayout linear2;
	GridView gridviewMactype;
	TextView textSign;
	LinearLayout linearSign;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mymerchantsearch);
		// Must run before initViews, which reads the bound fields.
		ButterKnife.bind(this);
		initViews();
	}

	private void initViews() {
		textTitleCenter.setText("搜索商户");

		// When the mactype extra equals "8", both the sign label and its row are hidden.
		macType = getIntent().getStringExtra("mactype");
		if (macType.equals("8")) {//类型8不显示商户签约
			textSign.setVisibility(View.GONE);
			linearSign.setVisibility(View.GONE);
		}

		// Item order matters: confirm maps index 0 to "1" and index 1 to "0".
		signStateItems = new ArrayList<>();

		SignStateItem machinesTypeData1 = new SignStateItem("已签约");
		SignStateItem machinesTypeData2 = new SignStateItem("未签约");

		signStateItems.add(machinesTypeData1);
		signStateItems.add(machinesTypeData2);

		signStateAdapter = new SignStateAdapter();
		gridviewMactype.setAdapter(signStateAdapter);
		// Single-choice toggle, so at most one item is ever selected: tapping the selected item
		// clears it, and tapping another selects it and clears the rest. With item 0 selected,
		// tapping item 1 sets item 0 false and item 1 true.
		gridviewMactype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (signStateItems.get(position).selected) {
					signStateItems.get(position).setSelected(false);
				} else {
					for (int i = 0; i < signStateItems.size(); i++) {
						if (i == position) {
							signStateItems.get(position).setSelected(true);
						} else {
							signStateItems.get(i).setSelected(false);
						}
					}
				}

				signStateAdapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * Shared handler wired by the view binder for the back image, both date fields, cancel and
	 * confirm.
	 */
	public void onClick(View view) {

		switch (view.getId()) {
			case R.id.image_title_back:
				finish();
				break;
			case R.id.edit_enableDateBegin:

				showDatePicker(editEnableDateBegin);
				break;
			case R.id.edit_enableDateEnd:
				showDatePicker(editEnableDateEnd);
				break;
			case R.id.text_cancel:
				// Resets the flag, every text field and every grid selection, then refreshes the
				// grid; the screen stays open.
				signFlag = "";
				editEnableDateEnd.setText("");
				editSettlementPerson.setText("");
				editEnableDateBegin.setText("");
				editMerchantNum.setText("");
				editMachineNum.setText("");
				editPhone.setText("");
				editSettlementPerson.setText("");
				for (int i = 0; i < signStateItems.size(); i++) {
					signStateItems.get(i).setSelected(false);
				}

				signStateAdapter.notifyDataSetChanged();

				break;
			case R.id.text_confirm:

				// Starts from "" so that with nothing selected the issign extra is empty;
				// otherwise the one selected item sets "1" or "0".
				signFlag = "";
				for (int i = 0; i < signStateItems.size(); i++) {
					if (signStateItems.get(i).selected) {
						if (i == 0) {//已签约
							signFlag = "1";
						} else if (i == 1) {//未签约
							signFlag = "0";
						}
					}


				}
				// trim also strips the trailing space the date picker appends to the date fields.
				String macserial = editMachineNum.getText().toString().trim();//机具号
				String begindate = editEnableDateBegin.getText().toString().trim();
				String enddate = editEnableDateEnd.getText().toString().trim();
				String merchantno = editMerchantNum.getText().toString().trim();
				String mobile = editPhone.getText().toString().trim();
				String accountname = editSettlementPerson.getText().toString().trim();
				Intent intent = new Intent();
				intent.putExtra("macserial", macserial);
				intent.putExtra("issign", signFlag);
				intent.putExtra("begindate", begindate);
				intent.putExtra("enddate", enddate);
				intent.putExtra("merchantno", merchantno);
				intent.putExtra("mobile", mobile);
				intent.putExtra("accountname", accountname);
				// The result is always returned with resultCode, which is 1 unless changed
				// elsewhere.
				setResult(resultCode, intent);

				finish();
				break;
		}
	}

	/**
	 * 设置添加屏幕的背景透明度
	 */
	public void setWindowAlpha(float bgAlpha) {
		// lp.alpha changes the transparency of the whole window; the date picker sets it to 0.5
		// while shown and the dismiss listener sets it back to 1.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha; //0.0-1.0
		getWindow().setAttributes(lp);
	}


	/**
	 * 显示日期选择器
	 */
	private void showDatePicker(final EditText editText) {
		setWindowAlpha((float) 0.5);
		final Calendar cal = Calendar.getInstance();
		View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_ios_alert, null);
		final DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.date_picker);
		datePicker.setCalendarViewShown(false);//隐藏日历视图
		datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
		// The picker starts at today's date; its change listener does nothing, since the date is
		// read only when the confirm button is pressed.
		datePicker.init(cal.get(Calendar.YEAR),cal.get(Calendar.MONTH),cal.get(Calendar.DAY_OF_MONTH),
				new DatePicker.OnDateChangedListener() {
					@Override
					public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					}
				});

		// The popup fills the window and is focusable and outside-touchable, so touches outside
		// its content close it.
		final PopupWindow popupWindow = new PopupWindow(dialogView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.showAtLocation(editText, Gravity.CENTER, 0, 0);
		// Runs on every close path (confirm, cancel button, background tap), so the dimming is
		// always undone.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				setWindowAlpha((float) 1);
			}
		});
		//点击外部屏幕关闭
		dialogView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
			}
		});
		// 操作
		Button btn_camera = (Button) dialogView.findViewById(R.id.confirm_btn);
		// Closes the popup and writes the picked date into editText as "yyyy-MM-dd" followed by
		// one space.
		btn_camera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				Calendar calendar = Calendar.getInstance();
				calendar.set(Calendar.HOUR_OF_DAY, 0);
				calendar.set(Calendar.MINUTE, 0);
				calendar.set(Calendar.SECOND, 0);
				// Needed because the six-argument set below changes year through second but leaves
				// milliseconds untouched.
				calendar.set(Calendar.MILLISECOND,
						0);
				// getMonth is zero-based like Calendar.MONTH, so it can be passed unchanged.
				calendar.set(datePicker.getYear(),
						datePicker.getMonth(),
						datePicker.getDayOfMonth(),
						0,
						0,
						0);
				Date date = calendar.getTime();
				String msg = DateUtils.format(date, "yyyy-MM-dd") + " ";
				editText.setText(msg);
			}
		});
		// Only closes the popup; editText keeps its previous text.
		Button btn_gallery = (Button) dialogView.findViewById(R.id.cancel_btn);
		btn_gallery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
	}

	/**
	 * One sign-state choice: the label shown in the grid and whether it is selected; the activity
	 * and adapter read selected directly.
	 */
	class SignStateItem {
		private boolean selected;
		private String label;

		public SignStateItem(String state) {
			selected = false;
			label = state;
		}

		public void setSelected(boolean isclick) {

			selected = isclick;
		}

		public String getLabel() {
			return label;
		}
	}

	/**
	 * Reads signStateItems on every call, so notifyDataSetChanged shows the latest selections.
	 */
	private class SignStateAdapter extends BaseAdapter {

		// 返回item的数量
		@Override
		public int getCount() {
			return signStateItems.size();
		}

		@Override
		public Object getItem(int position) {
			return signStateItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			SignStateViewHolder viewHolder;
			// A new item view is inflated only when none can be reused, and its TextView is cached
			// in the tag so later calls skip findViewById.
			if (convertView == null) {
				convertView = LayoutInflater.from(MyMerchantSearchActivity.this).inflate(R.layout.griditem_ordersearch, null);
				viewHolder = new SignStateViewHolder();

				viewHolder.stateText = (TextView) convertView.findViewById(R.id.text_orderstate);

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (SignStateViewHolder) convertView.getTag();
			}
			viewHolder.stateText.setText(signStateItems.get(position).getLabel());
			// Selected items use the choicered background with white text; others use the plain
			// choice background with color_999999 text.
			if (signStateItems.get(position).selected) {
				viewHolder.stateText.setBackgroundResource(R.drawable.background_edit_choicered);
				viewHolder.stateText.setTextColor(getResources().getColor(R.color.white));
			} else {
				viewHolder.stateText.setBackgroundResource(R.drawable.background_edit_choice);
				viewHolder.stateText.setTextColor(getResources().getColor(R.color.color_999999));
			}
			return convertView;
		}

		class SignStateViewHolder {
			TextView stateText;
		}
	}

}
