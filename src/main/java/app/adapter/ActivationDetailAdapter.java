/*
 * Binds each ActivationDetail into a list row that shows a serial number, partner name, open date
 * and a three-stage tracker: first-level activation, advanced activation and first-level active.
 * fillData first blanks the recycled row's amount and time fields and hides the hint row. For an
 * SX item it shows only the reason. For any other item it fills amounts and dates from the
 * calcCondition list and builds a remaining-transaction hint from conditions whose time window
 * covers now. Last, the jhFlag string decides which stage icons and connecting lines get the
 * active or inactive style. The context field serves both the agent-grade preference read and
 * color lookups.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.ActivationDetail;
import com.veltavex.tools.utils.AmountUtils;
import com.veltavex.tools.utils.DateUtils;
import com.veltavex.tools.utils.SharedPrefs;

import java.util.Date;

public class ActivationDetailAdapter extends BGARecyclerViewAdapter<ActivationDetail> {
	/**
	 * Used while binding to read the agent grade preference and to resolve color resources; it is
	 * not passed to the base class.
	 */
	private Context context;

	/**
	 * Every row uses the single layout listitem_activationdetail; the RecyclerView goes to the
	 * base adapter.
	 */
	public ActivationDetailAdapter(Context context, RecyclerView recyclerView) {
		super(recyclerView, R.layout.listitem_activationdetail);
		this.context = context;
	}

	/**
	 * No child views get click listeners, so rows bound here handle no per-view taps.
	 */
	@Override
	public void setItemChildListener(BGAViewHolderHelper viewHolderHelper, int viewType) {

	}

	@Override
	protected void fillData(BGAViewHolderHelper helper, int position, ActivationDetail model) {
		helper.setText(R.id.text_serialNo, model.getSerialNo());
		// Only an agent grade of "0" shows the activity type with the activity suffix; every other
		// value shows the parent grade field instead, and "1" is what is passed as the default
		// argument.
		if (SharedPrefs.getPref(context, SharedPrefs.agentGradeKey, "1").toString().equals("0")) {
				helper.setText(R.id.text_activity, model.getActivityType() + "活动");
		} else {
			helper.setText(R.id.text_activity, model.getAbcGradeParent());
		}
		helper.setText(R.id.text_agentName, "合作伙伴：" + model.getAgentName());
		helper.setText(R.id.text_openDate, "开通时间：" + model.getOpenDate());
		// Rows are recycled, so every amount and time field is blanked and the hint row hidden
		// before this model is read; without this, an SX row reusing a view that last showed a DY
		// amount would still display that amount.
		helper.setText(R.id.text_YiActivationNum, "");
		helper.setText(R.id.text_GaoJiActivationNum, "");
		helper.setText(R.id.text_YiHuoYueNum, "");
		helper.setText(R.id.text_YiActivationTime, "");
		helper.setText(R.id.text_GaoJiActivationTime, "");
		helper.setText(R.id.text_YiHuoYueTime, "");
		helper.getView(R.id.linear_Trans).setVisibility(View.GONE);
		//如果为失效，只显示失效原因
		if (model.getJhFlag().equals("SX")) {
			// The flag must be non-null, because equals is called on it here and the switch below
			// also reads it; the SX path never enters either condition loop, so all amount fields
			// stay blank.
			helper.getView(R.id.linear_Trans).setVisibility(View.VISIBLE);
			helper.setText(R.id.text_Trans, "失效原因：" + model.getRemark());
			helper.setText(R.id.text_YiActivationTime, "");
			helper.setText(R.id.text_GaoJiActivationTime, "");
			helper.setText(R.id.text_YiHuoYueTime, "");
		} else {
			// Condition names other than DY, DYL and DYCY are skipped. If a name appears more than
			// once, the later entry's amount and date win. A name that is absent leaves its fields
			// blank.
			for (int i = 0; i < model.getCalcCondition().size(); i++) {
				// Names are compared with equals, so each must be non-null; each amount is shown
				// as its raw string plus the currency suffix, and each date goes through
				// DateUtils.formatDate.
				String name = model.getCalcCondition().get(i).getName();
				if (name.equals("DY")) {//名称为一级激活，显示一级激活金额和时间
					helper.setText(R.id.text_YiActivationNum, model.getCalcCondition().get(i).getAmount() + "元");
					helper.setText(R.id.text_YiActivationTime, DateUtils.formatDate(model.getCalcCondition().get(i).getDbDate()));
				} else if (name.equals("DYL")) {//名称为高级激活，显示高级激活金额和时间
					helper.setText(R.id.text_GaoJiActivationNum, model.getCalcCondition().get(i).getAmount() + "元");
					helper.setText(R.id.text_GaoJiActivationTime, DateUtils.formatDate(model.getCalcCondition().get(i).getDbDate()));
				} else if (name.equals("DYCY")) {//名称为一级活跃，显示一级活跃金额和时间
					helper.setText(R.id.text_YiHuoYueNum, model.getCalcCondition().get(i).getAmount() + "元");
					helper.setText(R.id.text_YiHuoYueTime, DateUtils.formatDate(model.getCalcCondition().get(i).getDbDate()));
				}
			}

			// Only conditions whose begin–end window contains now and whose status is "0" write a
			// hint. When several match, the last one in list order decides both the text_Trans
			// wording and the linear_Trans visibility. Conditions outside their window change
			// nothing, so with no match the hint row stays hidden.
			for (int i = 0; i < model.getCalcCondition().size(); i++) {
				// The current time is read again on every pass and compared against that
				// condition's own begin and end dates.
				Date nowDate = DateUtils.getNowDate();
				// 如果当前时间在开始和结束时间之间，并且状态为未完成
				if (DateUtils.isBetween(nowDate, model.getCalcCondition().get(i).getBeginDate(), model.getCalcCondition().get(i).getEndDate())) {
					if (model.getCalcCondition().get(i).getStatus().equals("0")) {
						// A name other than DY, DYL or DYCY matches no case and leaves the hint
						// row as it was.
						switch (model.getCalcCondition().get(i).getName()) {
							case "DY":
								String amount = model.getCalcCondition().get(i).getAmount();
								String sumTransMoney = model.getCalcCondition().get(i).getSumTransMoney();
								helper.getView(R.id.linear_Trans).setVisibility(View.VISIBLE);
								// The hint text is AmountUtils.subtract applied to the condition's
								// amount and its sumTransMoney, both passed as strings.
								helper.setText(R.id.text_Trans, "距离已激活还需交易：" + AmountUtils.subtract(amount, sumTransMoney) + "元");
								break;
							case "DYL":
								// A WJH item never shows the DYL hint and hides the row even if an
								// earlier condition made it visible, though text_Trans keeps that
								// earlier text.
								if (!model.getJhFlag().equals("WJH")) {
									String amount1 = model.getCalcCondition().get(i).getAmount();
									String sumTransMoney1 = model.getCalcCondition().get(i).getSumTransMoney();
									helper.getView(R.id.linear_Trans).setVisibility(View.VISIBLE);
									helper.setText(R.id.text_Trans, "距离高级激活I还需交易：" + AmountUtils.subtract(amount1, sumTransMoney1) + "元");
								} else {
									helper.getView(R.id.linear_Trans).setVisibility(View.GONE);
								}
								break;
							case "DYCY":
								String amount2 = model.getCalcCondition().get(i).getAmount();
								String sumTransMoney2 = model.getCalcCondition().get(i).getSumTransMoney();
								helper.getView(R.id.linear_Trans).setVisibility(View.VISIBLE);
								helper.setText(R.id.text_Trans, "距离高级激活II还需交易：" + AmountUtils.subtract(amount2, sumTransMoney2) + "元");
								break;
						}
					} else {
						// An in-window condition whose status is not "0" hides the row without
						// touching text_Trans, so it can cancel an earlier hint: with DY (status
						// "0") then DYCY (status "1"), both in window, DY shows its hint and DYCY
						// then hides it.
						helper.getView(R.id.linear_Trans).setVisibility(View.GONE);
					}
				}
			}
		}
		// 激活状态判断
		switch (model.getJhFlag()) {
			case "SX"://失效
				// SX is the only case that shows text_state; every other listed case hides it.
				helper.getView(R.id.text_state).setVisibility(View.VISIBLE);//状态显示
				//三个标签图标全部为灰
				helper.setBackgroundRes(R.id.text_YiActivation, R.drawable.background_mpos_noactivation);
				helper.setBackgroundRes(R.id.text_GaoJiActivation, R.drawable.background_mpos_noactivation);
				helper.setBackgroundRes(R.id.text_YiHuoYue, R.drawable.background_mpos_noactivation);
				//各部分连接线全部为灰色
				helper.setBackgroundColor(R.id.view_yi_1, context.getResources().getColor(R.color.color_cccccc));
				helper.setBackgroundColor(R.id.view_up_1, context.getResources().getColor(R.color.color_cccccc));
				helper.setBackgroundColor(R.id.view_up_2, context.getResources().getColor(R.color.color_cccccc));
				helper.setBackgroundColor(R.id.view_down_1, context.getResources().getColor(R.color.color_cccccc));
				helper.setBackgroundColor(R.id.view_down_2, context.getResources().getColor(R.color.color_cccccc));
				break;
			// An empty flag renders exactly like WJH, with all three stages and all five
			// connecting lines in the inactive style.
			case ""://未激活
				helper.getView(R.id.text_state).setVisibility(View.GONE);//状态隐藏
				//三个标签图标全部为灰
				helper.setBackgroundRes(R.id.text_YiActivation, R.drawable.background_mpos_noactivation);
				helper.setBackgroundRes(R.id.text_GaoJiActivation, R.drawable.background_mpos_noactivation);
				helper.setBackgroundRes(R.id.text_YiHuoYue, R.drawable.background_mpos_noactivation);
				//各部分连接线全部为灰色
				helper.setBackgroundColor(R.id.view_yi_1, context.getResources().getColor(R.color.color_cccccc));
				helper.setBackgroundColor(R.id.view_up_1, context.getResources().getColor(R.color.color_cccccc));
				helper.setBackgroundColor(R.id.view_up_2, context.getResources().getColor(R.color.color_cccccc));
				helper.setBackgroundColor(R.id.view_down_1, context.getResources().getColor(R.color.color_cccccc));
				helper.setBackgroundColor(R.id.view_down_2, context.getResources().getColor(R.color.color_cccccc));
				break;
			// Only the first-stage icon turns active; the single view_yi_1 line stays grey until a
			// second stage is reached.
			case "DY"://一级激活
				helper.getView(R.id.text_state).setVisibility(View.GONE);//状态隐藏
				helper.setBackgroundRes(R.id.text_YiActivation, R.drawable.background_mpos_activation);//一级为蓝色
				//其他为灰色
				helper.setBackgroundRes(R.id.text_GaoJiActivation, R.drawable.background_mpos_noactivation);
				helper.setBackgroundRes(R.id.text_YiHuoYue, R.drawable.background_mpos_noactivation);
				//各部分连接线全部灰色
				helper.setBackgroundColor(R.id.view_yi_1, context.getResources().getColor(R.color.color_cccccc));
				helper.setBackgroundColor(R.id.view_up_1, context.getResources().getColor(R.color.color_cccccc));
				helper.setBackgroundColor(R.id.view_up_2, context.getResources().getColor(R.color.color_cccccc));
				helper.setBackgroundColor(R.id.view_down_1, context.getResources().getColor(R.color.color_cccccc));
				helper.setBackgroundColor(R.id.view_down_2, context.getResources().getColor(R.color.color_cccccc));
				break;
			// Icons and lines pair up: the up segments lead to text_GaoJiActivation and the down
			// segments to text_YiHuoYue, so each of these cases colors only the segments of the
			// stage it activates.
			case "DY,DYL"://二级激活
				helper.getView(R.id.text_state).setVisibility(View.GONE);//状态隐藏
				helper.setBackgroundRes(R.id.text_YiActivation, R.drawable.background_mpos_activation);//一级为蓝色
				helper.setBackgroundRes(R.id.text_GaoJiActivation, R.drawable.background_mpos_activation);//二级为蓝色
				//其他为灰色
				helper.setBackgroundRes(R.id.text_YiHuoYue, R.drawable.background_mpos_noactivation);
				//各部分连接线上面蓝色 下面灰色
				helper.setBackgroundColor(R.id.view_yi_1, context.getResources().getColor(R.color.color_4877f9));
				helper.setBackgroundColor(R.id.view_up_1, context.getResources().getColor(R.color.color_4877f9));
				helper.setBackgroundColor(R.id.view_up_2, context.getResources().getColor(R.color.color_4877f9));
				helper.setBackgroundColor(R.id.view_down_1, context.getResources().getColor(R.color.color_cccccc));
				helper.setBackgroundColor(R.id.view_down_2, context.getResources().getColor(R.color.color_cccccc));
				break;
			// The advanced stage is skipped here, so the third icon is active while the middle
			// icon stays inactive.
			case "DY,DYCY"://一级激活和一级活跃
				helper.getView(R.id.text_state).setVisibility(View.GONE);//状态隐藏
				helper.setBackgroundRes(R.id.text_YiActivation, R.drawable.background_mpos_activation);//一级为蓝色
				//others
				helper.setBackgroundRes(R.id.text_GaoJiActivation, R.drawable.background_mpos_noactivation);
				helper.setBackgroundRes(R.id.text_YiHuoYue, R.drawable.background_mpos_activation);
				//各部分连接线三个材蓝色 中间灰色
				helper.setBackgroundColor(R.id.view_yi_1, context.getResources().getColor(R.color.color_4877f9));
				helper.setBackgroundColor(R.id.view_up_1, context.getResources().getColor(R.color.color_cccccc));
				helper.setBackgroundColor(R.id.view_up_2, context.getResources().getColor(R.color.color_cccccc));
				helper.setBackgroundColor(R.id.view_down_1, context.getResources().getColor(R.color.color_4877f9));
				helper.setBackgroundColor(R.id.view_down_2, context.getResources().getColor(R.color.color_4877f9));
				break;
			// Only this case makes all three icons and all five lines active.
			case "DY,DYL,DYCY"://完全激活
				helper.getView(R.id.text_state).setVisibility(View.GONE);//状态隐藏
				//others
				helper.setBackgroundRes(R.id.text_YiActivation, R.drawable.background_mpos_activation);
				helper.setBackgroundRes(R.id.text_GaoJiActivation, R.drawable.background_mpos_activation);
				helper.setBackgroundRes(R.id.text_YiHuoYue, R.drawable.background_mpos_activation);
				//线全部蓝色
				helper.setBackgroundColor(R.id.view_yi_1, context.getResources().getColor(R.color.color_4877f9));
				helper.setBackgroundColor(R.id.view_up_1, context.getResources().getColor(R.color.color_4877f9));
				helper.setBackgroundColor(R.id.view_up_2, context.getResources().getColor(R.color.color_4877f9));
				helper.setBackgroundColor(R.id.view_down_1, context.getResources().getColor(R.color.color_4877f9));
				helper.setBackgroundColor(R.id.view_down_2, context.getResources().getColor(R.color.color_4877f9));
				break;
			// WJH also affects the hint loop above, where it hides the DYL hint.
			case "WJH"://未激活
				helper.getView(R.id.text_state).setVisibility(View.GONE);//状态隐藏
				//三个标签图标全部为灰
				helper.setBackgroundRes(R.id.text_YiActivation, R.drawable.background_mpos_noactivation);
				helper.setBackgroundRes(R.id.text_GaoJiActivation, R.drawable.background_mpos_noactivation);
				helper.setBackgroundRes(R.id.text_YiHuoYue, R.drawable.background_mpos_noactivation);
				//各部分连接线全部为灰色
				helper.setBackgroundColor(R.id.view_yi_1, context.getResources().getColor(R.color.color_cccccc));
				helper.setBackgroundColor(R.id.view_up_1, context.getResources().getColor(R.color.color_cccccc));
				helper.setBackgroundColor(R.id.view_up_2, context.getResources().getColor(R.color.color_cccccc));
				helper.setBackgroundColor(R.id.view_down_1, context.getResources().getColor(R.color.color_cccccc));
				helper.setBackgroundColor(R.id.view_down_2, context.getResources().getColor(R.color.color_cccccc));
				break;
		}
	}
}
