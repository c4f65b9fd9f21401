/*
 * Lists agents with their policy template in an AdapterView, showing name, legal representative,
 * phone, template name and an individual-or-company icon. Each row's change-policy view opens one
 * of two template-picker activities, chosen by the flag given to the constructor, and passes the
 * agent ID and other extras. A second view passes its click and row position to the listener set
 * through setButtonInterface. macType, cardAppType and cateFlag are fixed for each adapter
 * instance and shared by all rows.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.partnerpolicy.HfTooChoosePolicyTemplateActivity;
import com.veltavex.agentmanage.partnerpolicy.TooChoosePolicyTemplateActivity;
import com.veltavex.extend.entity.MinusYield;

import java.util.List;

public class MinusYieldAdapter2 extends BaseAdapter {
	private List<MinusYield> items;
	private LayoutInflater inflater;
	private Context context;
	private String macType;
	private String cardAppType;
	/**
	 * The "" default is always overwritten by the constructor. A null prdtflag is stored as null,
	 * and it then picks the Hf activity because "".equals(null) is false.
	 */
	private String cateFlag = "";
	/**
	 * context is used to start activities with no new-task flag, so it is expected to be an
	 * Activity.
	 */
	public MinusYieldAdapter2(Context context,List<MinusYield> data,String mactype,String cardapptype,String prdtflag) {
		this.inflater=LayoutInflater.from(context);
		this.items=data;
		this.context = context;
		this.macType = mactype;
		this.cardAppType = cardapptype;
		this.cateFlag = prdtflag;
	}

	@Override
	public int getCount() {
		// A null list throws here.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MinusYieldHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_minusfragment,parent,false);
			viewHolder = new MinusYieldHolder();
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			viewHolder.legalPersonView = (TextView) convertView.findViewById(R.id.tv_legal_person);
			viewHolder.phoneView = (TextView) convertView.findViewById(R.id.tv_phone_number);
			viewHolder.changePolicyView = (TextView) convertView.findViewById(R.id.change_policy);
			viewHolder.templateNameView = (TextView) convertView.findViewById(R.id.tv_template_name);
			viewHolder.agentTypeIconView = (ImageView) convertView.findViewById(R.id.iv_img);
			viewHolder.checkTimeView = (TextView)convertView.findViewById(R.id.check_the_time);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MinusYieldHolder) convertView.getTag();
		}
		MinusYield minusYield = items.get(position);
		viewHolder.nameView.setText(minusYield.getAgentName());
		viewHolder.legalPersonView.setText("法人代表: "+minusYield.getCorporation());
		viewHolder.phoneView.setText("手机号码: "+minusYield.getMobile());
		String tempName = minusYield.getTempName();
		String agentType = minusYield.getAgentType();
		String tempNameTomro = minusYield.getTempNameTomro();
		// A non-empty tempNameTomro marks the template as changed and puts "(已更换)" before the
		// current tempName. A null or empty value shows the plain "模板名称：" label. For example,
		// tempNameTomro "A" with tempName "B" shows "(已更换)B".
		if (tempNameTomro != null && tempNameTomro.length() > 0) {
			viewHolder.templateNameView.setText("(已更换)"+tempName);
		} else {
			viewHolder.templateNameView.setText("模板名称："+tempName);
		}
		// "P" shows the individual icon and "C" shows the company icon. Background 0 removes
		// whatever icon a recycled row still carries.
		if ("P".equals(agentType)) {
			viewHolder.agentTypeIconView.setBackgroundResource(R.mipmap.attestation_icon_geren);
		} else if ("C".equals(agentType)) {
			viewHolder.agentTypeIconView.setBackgroundResource(R.mipmap.attestation_icon_qiye);
		} else {
			viewHolder.agentTypeIconView.setBackgroundResource(0);
		}

		// Both listeners are set again on every getView, so the captured position is the row bound
		// now, and the item is read from items at click time.
		viewHolder.changePolicyView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = null;
				// An empty cateFlag opens TooChoosePolicyTemplateActivity with macType and
				// cardAppType. Any other value, null included, opens
				// HfTooChoosePolicyTemplateActivity with cateFlag instead. Both send the same
				// agentId, tag, isall "0" and mtag "fsy" extras.
				if ("".equals(cateFlag)) {
					i = new Intent(context, TooChoosePolicyTemplateActivity.class);
					MinusYield minusYield = items.get(position);
					String agentId = minusYield.getAgentId();
					i.putExtra("agentId", agentId);
					i.putExtra("tag", "MinusYieldfragmentAdapter");
					i.putExtra("macType", macType);
					i.putExtra("cardAppType", cardAppType);
					i.putExtra("isall", "0");
					i.putExtra("mtag", "fsy");
					context.startActivity(i);
				} else {
					i = new Intent(context, HfTooChoosePolicyTemplateActivity.class);
					MinusYield minusYield = items.get(position);
					String agentId = minusYield.getAgentId();
					i.putExtra("agentId", agentId);
					i.putExtra("tag", "MinusYieldfragmentAdapter");
					i.putExtra("cateFlag", cateFlag);
					i.putExtra("isall", "0");
					i.putExtra("mtag", "fsy");
					context.startActivity(i);
				}

			}
		});
		viewHolder.checkTimeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener registered, taps on this view do nothing.
				if (listener != null) {
					listener.onButtonClick(v, position);
				}
			}
		});
		return convertView;
	}
	class MinusYieldHolder {
		TextView nameView;
		TextView legalPersonView;
		TextView phoneView;
		TextView changePolicyView;
		TextView templateNameView;

		TextView checkTimeView;
		ImageView agentTypeIconView;
	}

	private MinusYieldButtonListener listener;
	public interface MinusYieldButtonListener {
		public void onButtonClick(View v, int position);
	}
	/**
	 * One listener is kept, so a later call replaces the earlier one.
	 */
	public void setButtonInterface(MinusYieldButtonListener buttonInterface) {
		this.listener = buttonInterface;
	}
}
