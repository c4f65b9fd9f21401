/*
 * Filter form for profit-share records. The user fills in a merchant number, a transaction date
 * range, a profit date range, an sn value and a merchant name, then confirms to return them to the
 * caller as Intent extras. All clicks arrive at onClick, which branches on view id. The four date
 * fields open showDatePicker, which shows a DatePicker in a full-screen popup and writes the
 * chosen day back into that field. While the popup is up, setBackgroundAlpha dims the window, and
 * the popup's dismiss listener restores it.
 */
package com.veltavex.agentmanage.shareprofit;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.agent.callback.PopupWindowListener;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.DateUtils;
import com.veltavex.tools.utils.ConfirmDialog;

import java.util.Calendar;
import java.util.Date;

public class LklShareSearchActivity extends BaseActivity {

	EditText editMerchantNum;
	EditText editTranDateBegin;
	EditText editTranDateEnd;
	EditText editSProfitDateBegin;
	EditText editSProfitDateEnd;
	EditText editSn;
	EditText editMerchantName;
	ImageButton imageTitleBack;// 返回
	TextView textTitleCenter;// 中间标题
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sprofit_lkl);
		// Binding must come before initTitle, which dereferences textTitleCenter.
		ButterKnife.bind(this);
		initTitle();
	}
	
	private void initTitle() {
		textTitleCenter.setText("筛选");
	}
	/**
	 * Dispatches by view id; ids with no case fall to default and do nothing.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.image_title_back:
			finish();
			break;
		case R.id.edit_SProfitDateBegin:
			showDatePicker(editSProfitDateBegin);
			break;
		case R.id.edit_SProfitDateEnd:
			showDatePicker(editSProfitDateEnd);
			break;
		case R.id.edit_TranDateBegin:
			showDatePicker(editTranDateBegin);
			break;
		case R.id.edit_TranDateEnd:
			showDatePicker(editTranDateEnd);
			break;
		case R.id.ll_doubt:
			// The listener passed to the dialog only dismisses the popup it is handed.
			new ConfirmDialog(LklShareSearchActivity.this, "终端号示例", "", "否", "我知道了", true, false, new PopupWindowListener() {
				@Override
				public void onPopupWindow(PopupWindow popupWindow) {
					popupWindow.dismiss();
				}
			});
			break;
		// Clears every filter field without closing the screen, so a later confirm returns empty
		// strings.
		case R.id.text_cancel:
			editMerchantNum.setText("");
			editTranDateBegin.setText("");
			editTranDateEnd.setText("");
			editSProfitDateBegin.setText("");
			editSProfitDateEnd.setText("");
			editSn.setText("");
			editMerchantName.setText("");
			break;
		// Each value is trimmed. An empty field yields an empty-string extra rather than a missing
		// one, so the caller receives all seven keys on every confirm.
		case R.id.text_confirm:
			String merchantNo = editMerchantNum.getText().toString().trim();
			String drawbegin = editTranDateBegin.getText().toString().trim();
			String drawend = editTranDateEnd.getText().toString().trim();
			String profitdatebegin = editSProfitDateBegin.getText().toString().trim();
			String profitdateend = editSProfitDateEnd.getText().toString().trim();
			String sn = editSn.getText().toString().trim();
			String merchantName = editMerchantName.getText().toString().trim();
			Intent intent = new Intent();
			intent.putExtra("merchantNo", merchantNo);
			intent.putExtra("drawbegin", drawbegin);
			intent.putExtra("drawend", drawend);
			intent.putExtra("profitdatebegin", profitdatebegin);
			intent.putExtra("profitdateend", profitdateend);
			intent.putExtra("merchantname", merchantName);
			intent.putExtra("sn", sn);
			// The caller gets result code 1 with these extras, while image_title_back finishes
			// without setting a result.
			setResult(1, intent);
			finish();
			break;
		default:
			break;
		}
		
	}

	/**
	 * Shows a date-picker popup over editText. On confirm, it writes the picked day into editText,
	 * formatted by DateUtils as yyyy-MM-dd and followed by one space.
	 */
	private void showDatePicker(final EditText editText) {
		// Dims the window to half opacity; the dismiss listener below sets it back to 1, so every
		// path that closes the popup restores it.
		setBackgroundAlpha(0.5f);
		Calendar cal = Calendar.getInstance();
		View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_ios_alert, null);
		final DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.date_picker);
		datePicker.setCalendarViewShown(false);
		datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
		// Starts at today's date. The change listener does nothing, because the value is read only
		// when confirm_btn is pressed.
		datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), new DatePicker.OnDateChangedListener() {
			@Override
			public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			}
		});
		final PopupWindow popupWindow = new PopupWindow(dialogView, LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.showAtLocation(editText, Gravity.CENTER, 0, 0);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				setBackgroundAlpha(1f);
			}

		});

		// 点击空白处时，隐藏掉pop窗口
		dialogView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
			}
		});
		
		// The dialog_ios_alert layout must contain date_picker, confirm_btn and cancel_btn,
		// because the popup's date reading and both buttons depend on them.
		Button btn_camera = (Button) dialogView.findViewById(R.id.confirm_btn);
		btn_camera.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				// Time fields are zeroed so the Date carries only the picked day. DatePicker
				// months are zero-based like Calendar's, so getMonth passes straight through; for
				// example, index 0 is January in both.
				Calendar calendar = Calendar.getInstance();
				calendar.set(Calendar.HOUR_OF_DAY, 0);
				calendar.set(Calendar.MINUTE, 0);
				calendar.set(Calendar.SECOND, 0);
				calendar.set(Calendar.MILLISECOND, 0);
				calendar.set(datePicker.getYear(),datePicker.getMonth(),datePicker.getDayOfMonth(),0,0,0);
				Date date =  calendar.getTime();  
				String msg = DateUtils.format(date, "yyyy-MM-dd");
				msg+=" ";
				editText.setText(msg);
			}
		});

		Button btn_gallery = (Button) dialogView.findViewById(R.id.cancel_btn);
		btn_gallery.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
	}

	/**
	 * Sets the alpha of the whole activity window, for example 0.5f while the date popup is open
	 * and 1f after; the usable range runs from 0 (transparent) to 1 (opaque).
	 */
	public void setBackgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp =
				getWindow().getAttributes();
		lp.alpha = bgAlpha;
		getWindow().setAttributes(lp);
	}
}
