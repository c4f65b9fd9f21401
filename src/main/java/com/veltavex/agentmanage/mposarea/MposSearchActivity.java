/*
 * Shows a search-filter screen and returns the chosen filters to the screen that started it. The
 * flag extra decides the date caption and which machine-state choices appear. initData fills a
 * machine-state list and a merchant-type list, each shown in a grid whose click handler keeps at
 * most one entry checked. The bound views send clicks to onClick. Cancel clears both selections,
 * and the two date fields open a popup picker that writes the chosen date back. Confirm turns the
 * checked positions into code strings, puts them and the trimmed text fields into an Intent, sets
 * it as the result and finishes.
 */
package com.veltavex.agentmanage.mposarea;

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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.DateUtils;
import com.veltavex.tools.views.GridViewForScrollView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MposSearchActivity extends BaseActivity {

	/**
	 * These fields are assigned by the view binder during onCreate and are nulled again when it
	 * unbinds.
	 */
	ImageButton imageTitleBack;
	TextView textTitleCenter;
	GridViewForScrollView gridviewMachineState;
	GridViewForScrollView gridviewMerchantType;
	EditText editPartner;
	EditText editMachineNum;
	EditText editOpenDateBegin;
	EditText editOpenDateEnd;
	TextView textCancel;
	TextView textConfirm;
	TextView textDate;
	LinearLayout linearMachineState;

	private MerchantTypeAdapter merchantTypeAdapter;
	private MachineStateAdapter machineStateAdapter;
	// 机器状态
	private StateItem allState;
	private StateItem pendingActivationState;
	private StateItem notOnlineState;
	private StateItem activatedState;
	private StateItem activationExpiredState;
	private StateItem pendingActiveState;
	private StateItem activeState;
	private StateItem activeExpiredState;
	/**
	 * The order of entries matters: on confirm, each checked position is mapped to a code string,
	 * so reordering the adds in initData changes what is sent back.
	 */
	private List<StateItem> machineStates;
	// 商户类型
	private TypeItem personalVersionType;// 个人版
	private TypeItem merchantVersionType;// 商户版
	private TypeItem allType;
	/**
	 * Always holds three entries. On confirm, position 0 sends an empty type, and positions 1 and
	 * 2 send M and P.
	 */
	private List<TypeItem> merchantTypes;

	/**
	 * Holds the flag extra. It is read in initData to build the state list and again on confirm to
	 * choose the position-to-code table.
	 */
	private String sourceFlag; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mpossearch);
		// Binding must come before initData, which writes to the bound views.
		ButterKnife.bind(this);

		initData();

	}

	private void initData() {
		textTitleCenter.setText("条件查询");
		// The flag extra must be present and non-null, because switching on a String dereferences
		// it.
		sourceFlag = this.getIntent().getExtras().getString("flag");
		machineStates = new ArrayList<StateItem>();
		// Flag 2 shows only the three activity states. Flag 5 hides the state row and leaves
		// machineStates empty. Any other value shows all eight states, with the all entry first.
		switch (sourceFlag) {
		case "2":
			textDate.setText("激活达标日期");
			linearMachineState.setVisibility(View.VISIBLE);
			
			pendingActiveState = new StateItem(false, "待活跃");
			activeState = new StateItem(false, "已活跃");
			activeExpiredState = new StateItem(false, "活跃失效");

			machineStates.add(pendingActiveState);// 待活跃
			machineStates.add(activeState);// 已活跃
			machineStates.add(activeExpiredState);// 活跃失效
			break;
		case "5":
			textDate.setText("活跃达标日期");
			linearMachineState.setVisibility(View.GONE);

			break;	
		default:
			textDate.setText("开通日期");
			linearMachineState.setVisibility(View.VISIBLE);
			
			// 机器状态列表
			allState = new StateItem(false, "全部");
			notOnlineState = new StateItem(false, "未入网");
			pendingActivationState = new StateItem(false, "待激活");
			activatedState = new StateItem(false, "已激活");
			activationExpiredState = new StateItem(false, "激活失效");
			pendingActiveState = new StateItem(false, "待活跃");
			activeState = new StateItem(false, "已活跃");
			activeExpiredState = new StateItem(false, "活跃失效");

			
			machineStates.add(allState);// 全部
			machineStates.add(notOnlineState);// 未入网
			machineStates.add(pendingActivationState);// 待激活
			machineStates.add(activatedState);// 已激活
			machineStates.add(activationExpiredState);// 激活失效
			machineStates.add(pendingActiveState);// 待活跃
			machineStates.add(activeState);// 已活跃
			machineStates.add(activeExpiredState);// 活跃失效
			
			break;
		}
		
		// The adapter and click listener are set up even when the list is empty, which gives an
		// empty grid.
		machineStateAdapter = new MachineStateAdapter();
		gridviewMachineState.setAdapter(machineStateAdapter);
		gridviewMachineState
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Tapping the checked entry unchecks it, so a selection can be cleared.
						// Tapping another entry checks it and unchecks the rest. Example: with
						// position 2 checked, tapping 5 leaves only 5 checked, and tapping 5 again
						// leaves none.
						if (machineStates.get(position).checked == true) {// 处与点击
							machineStates.get(position).setChecked(false);
						} else {
							for (int i = 0; i < machineStates.size(); i++) {
								if (i == position) {
									machineStates.get(position).setChecked(true);
								} else {
									machineStates.get(i).setChecked(false);
								}
							}
						}
						machineStateAdapter.notifyDataSetChanged();
					}
				});
		/**
		 * 商户类型相关
		 */
		merchantTypes = new ArrayList<TypeItem>();
		allType = new TypeItem(false, "全部");
		merchantVersionType = new TypeItem(false, "商户版");
		personalVersionType = new TypeItem(false, "个人版");
		merchantTypes.add(allType);
		merchantTypes.add(merchantVersionType);
		merchantTypes.add(personalVersionType);
		merchantTypeAdapter = new MerchantTypeAdapter();
		gridviewMerchantType.setAdapter(merchantTypeAdapter);
		gridviewMerchantType
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// This is the same single-choice toggle as the machine-state grid, applied
						// to the merchant types.
						if (merchantTypes.get(position).checked == true) {// 处与点击
							merchantTypes.get(position).setChecked(false);
						} else {
							for (int i = 0; i < merchantTypes.size(); i++) {
								if (i == position) {
									merchantTypes.get(position).setChecked(true);
								} else {
									merchantTypes.get(i).setChecked(false);
								}
							}
						}
						merchantTypeAdapter.notifyDataSetChanged();
					}
				});
	}

	/**
	 * Shared click handler for the five views the binder wires up, dispatched on view id.
	 */
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.image_title_back:
			finish();
			break;
		case R.id.edit_openDateBegin:
			showDatePicker(editOpenDateBegin);
			break;
		case R.id.edit_openDateEnd:
			showDatePicker(editOpenDateEnd);
			break;
		// Only the two grids are reset; the four text fields keep their contents.
		case R.id.text_cancel:
			for (int i = 0; i < machineStates.size(); i++) {
				machineStates.get(i).setChecked(false);
			}
			for (int i = 0; i < merchantTypes.size(); i++) {
				merchantTypes.get(i).setChecked(false);
			}
			machineStateAdapter.notifyDataSetChanged();
			merchantTypeAdapter.notifyDataSetChanged();
			break;
		case R.id.text_confirm:
			// 终端状态
			String machinesState = "";
			// Because the grid keeps at most one item checked, at most one assignment happens; the
			// loop only finds that position.
			for (int i = 0; i < machineStates.size(); i++) {
				// Under flag 2 the list holds just the last three states, so its positions 0 to 2
				// give the codes that positions 5 to 7 give in the full list. Example: activeState
				// is position 1 here and position 6 in the full list, and both yield 5.
				if(sourceFlag.equals("2")){
					if (machineStates.get(i).checked == true) {// 处于点击状态
						switch (i) {
						case 0:
							machinesState = "4";//待活跃
							break;
						case 1:
							machinesState = "5";//已活跃
							break;
						case 2:
							machinesState = "6";//活跃失效
							break;
						default:
							break;
						}
					}
				}else{
					if (machineStates.get(i).checked == true) {// 处于点击状态
						switch (i) {
						case 0:
							machinesState = "";//全部
							break;
						case 1:
							machinesState = "0";//未入网
							break;
						case 2:
							machinesState = "1";//待激活
							break;
						case 3:
							machinesState = "2";//已激活
							break;
						case 4:
							machinesState = "3";//激活失效
							break;
						case 5:
							machinesState = "4";//待活跃
							break;
						case 6:
							machinesState = "5";//已活跃
							break;
						case 7:
							machinesState = "6";//活跃失效
							break;
						default:
							break;
						}
					}
				}
			}
			// 商户类型
			String merchantType = "";
			for (int i = 0; i < merchantTypes.size(); i++) {
				if (merchantTypes.get(i).checked == true) {// 处于点击状态
					switch (i) {
					case 0:
						merchantType = "";//全部
						break;
					case 1:
						merchantType = "M";//商户版
						break;
					case 2:
						merchantType = "P";//个人版
						break;
					default:
						break;
					}
				}
			}
			// Trimming also strips the trailing space that showDatePicker appends to dates.
			String strPartner = editPartner.getText().toString().trim();
			String strMachineNum = editMachineNum.getText().toString().trim();
			String strDateBegin = editOpenDateBegin.getText().toString().trim();
			String strDateEnd = editOpenDateEnd.getText().toString().trim();
			Intent intent = new Intent();
			intent.putExtra("machinesState", machinesState);
			intent.putExtra("merchantType", merchantType);
			intent.putExtra("strPartner", strPartner);
			intent.putExtra("strMachineNum", strMachineNum);
			intent.putExtra("strDateBegin", strDateBegin);
			intent.putExtra("strDateEnd", strDateEnd);
			// MposListActivity.searchRequestCode is passed as the result code, so the caller's
			// result handling has to compare against that value.
			setResult(MposListActivity.searchRequestCode, intent);
			finish();
			break;
		default:
			break;
		}
	}

	private void showDatePicker(final EditText editText) {

		// Dims the activity window while the picker is open. The dismiss listener restores full
		// opacity, however the popup gets closed.
		setBackgroundAlpha(0.5f);

		Calendar cal = Calendar.getInstance();
		final View dialogView = LayoutInflater.from(MposSearchActivity.this)
				.inflate(R.layout.dialog_ios_alert, null);// 得到加载view

		final DatePicker datePicker = (DatePicker) dialogView
				.findViewById(R.id.date_picker);
		// 隐藏日历视图
		datePicker.setCalendarViewShown(false);
		// 禁止日历输入
		datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
		// The picker starts at today's date. Its change listener does nothing, so the picked date
		// is read only when confirm is pressed.
		datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
				cal.get(Calendar.DAY_OF_MONTH),
				new DatePicker.OnDateChangedListener() {

					@Override
					public void onDateChanged(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {

					}

				});

		// The popup fills the screen. Taps on the dialog root that no child handles reach the root
		// listener below, which dismisses the popup.
		final PopupWindow popupWindow = new PopupWindow(dialogView,
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);// 创建PopupWindow对象，指定宽度和高度
		popupWindow.setFocusable(true);// 设置窗口可以获取焦点
		popupWindow.setOutsideTouchable(true);
		// The background drawable goes with setOutsideTouchable; on older platform versions a
		// PopupWindow without a background ignores outside touches and the back key.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.showAtLocation(editText, Gravity.CENTER, 0, 0);// 在根节点View中显示该窗口
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				setBackgroundAlpha(1f);
			}
		});

		// The isShowing check keeps a tap that arrives during dismissal from dismissing twice.
		dialogView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
			}
		});

		Button btn_camera = (Button) dialogView.findViewById(R.id.confirm_btn);
		btn_camera.setOnClickListener(new View.OnClickListener() {// 确定

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				// These time fields are overwritten by the six-argument set below. That call does
				// not touch milliseconds, so the millisecond reset here is the one that matters.
				Calendar calendar = Calendar.getInstance();
				calendar.set(Calendar.HOUR_OF_DAY, 0);
				calendar.set(Calendar.MINUTE, 0);
				calendar.set(Calendar.SECOND, 0);
				calendar.set(Calendar.MILLISECOND, 0);
				// 重置cal为当天0点时间
				// DatePicker months are zero-based like Calendar's, so 5 March gives month 2 and
				// formats as "…-03-05 ". The time is set to 00:00:00.
				calendar.set(datePicker.getYear(), datePicker.getMonth(),
						datePicker.getDayOfMonth(), 0, 0, 0);
				Date scannerDate = calendar.getTime();
				String datetime = DateUtils.format(scannerDate,
						"yyyy-MM-dd")
						+ " ";
				// The text goes into whichever field opened the picker, so the begin and end dates
				// share this code.
				editText.setText(datetime);

			}
		});

		Button btn_gallery = (Button) dialogView.findViewById(R.id.cancel_btn);
		btn_gallery.setOnClickListener(new View.OnClickListener() {// 取消

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});

	}

	/**
	 * Sets the alpha of the whole activity window: 0.5 dims it behind the popup and 1 restores it.
	 */
	public void setBackgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha;
		getWindow().setAttributes(lp);
	}

	/**
	 * 机器状态活跃列表
	 *
	 */
	private class StateItem {
		/**
		 * The outer class and both adapters read checked directly, since this class has no getter
		 * for it.
		 */
		private boolean checked = false;
		private String label;

		public StateItem(boolean isclick, String state) {
			this.checked = isclick;
			this.label = state;
		}

		public void setChecked(boolean isclick) {
			this.checked = isclick;
		}

		public String getLabel() {
			return label;
		}
	}

	/**
	 * 商户类型
	 *
	 */
	private class TypeItem {
		/**
		 * Like StateItem, checked is read directly from outside, and the constructor's first
		 * argument sets its initial value.
		 */
		private boolean checked = false;
		private String label;

		public TypeItem(boolean isclick, String state) {
			this.checked = isclick;
			this.label = state;
		}

		public void setChecked(boolean isclick) {
			this.checked = isclick;
		}

		public String getLabel() {
			return label;
		}
	}

	/**
	 * 商户类型适配器
	 *
	 */
	private class MerchantTypeAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Reads the shared list live, so after each toggle the grid only needs
			// notifyDataSetChanged.
			return merchantTypes.size();
		}

		@Override
		public Object getItem(int position) {
			return merchantTypes.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position serves as the id; the lists never change size after initData.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled cell carries its holder in the tag, so the text view is looked up only
			// when a cell is first inflated.
			MerchantTypeViewHolder viewHolder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(MposSearchActivity.this)
						.inflate(R.layout.griditem_ordersearch, null);
				viewHolder = new MerchantTypeViewHolder();
				viewHolder.stateText = (TextView) convertView
						.findViewById(R.id.text_orderstate);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (MerchantTypeViewHolder) convertView.getTag();
			}
			viewHolder.stateText.setText(merchantTypes.get(position).getLabel());
			// Both branches set the background and the text color, because a recycled cell may
			// still show the other state.
			if (merchantTypes.get(position).checked == true) {// 选中状态
				viewHolder.stateText
						.setBackgroundResource(R.drawable.background_edit_choicered);// 更换选择的颜色
				viewHolder.stateText.setTextColor(getResources().getColor(
						R.color.white));
			} else {// 未选中状态
				viewHolder.stateText
						.setBackgroundResource(R.drawable.background_edit_choice);
				viewHolder.stateText.setTextColor(getResources().getColor(
						R.color.color_999999));
			}
			return convertView;
		}

		class MerchantTypeViewHolder {
			TextView stateText;

		}
	}

	/**
	 * 机器状态活跃列表
	 *
	 */
	private class MachineStateAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Returns 0 under flag 5, where no states are added.
			return machineStates.size();
		}

		@Override
		public Object getItem(int position) {
			return machineStates.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MachineStateViewHolder viewHolder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(MposSearchActivity.this)
						.inflate(R.layout.griditem_ordersearch, null);
				viewHolder = new MachineStateViewHolder();
				viewHolder.stateText = (TextView) convertView
						.findViewById(R.id.text_orderstate);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (MachineStateViewHolder) convertView.getTag();
			}
			// This works the same way as the merchant-type adapter, but reads machineStates.
			viewHolder.stateText.setText(machineStates.get(position).getLabel());
			if (machineStates.get(position).checked == true) {// 选中状态
				viewHolder.stateText
						.setBackgroundResource(R.drawable.background_edit_choicered);// 更换选择的颜色
				viewHolder.stateText.setTextColor(getResources().getColor(
						R.color.white));
			} else {// 未选中状态
				viewHolder.stateText
						.setBackgroundResource(R.drawable.background_edit_choice);
				viewHolder.stateText.setTextColor(getResources().getColor(
						R.color.color_999999));
			}
			return convertView;
		}

		class MachineStateViewHolder {
			TextView stateText;

		}
	}
}
