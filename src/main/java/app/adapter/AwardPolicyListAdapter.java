/*
 * Shows AwardPolicy entries in a ListView, one row per policy, with the agent's name, mobile,
 * update time, template name and two sets of three rate figures. A flag set through
 * setShowCheckbox switches every row between a checkbox and an enter icon. The checkbox mirrors
 * each policy's isChecked value, but this adapter never changes that value. Rows are recycled
 * through AwardPolicyViewHolder, so each bind resets every field the row uses.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.AwardPolicy;

import java.util.List;

public class AwardPolicyListAdapter extends BaseAdapter {

    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater inflater;
    private List<AwardPolicy> policies;
    private boolean showCheckbox = false;

    public AwardPolicyListAdapter(Context context, List<AwardPolicy> data){
        this.inflater = LayoutInflater.from(context);
        this.policies = data;
    }

    /**
     * Only rows bound after this call are affected, because getView reads the flag. Visible rows
     * switch only after the caller refreshes the list, for example with notifyDataSetChanged.
     */
    public void setShowCheckbox(boolean isShow) {
        this.showCheckbox = isShow;
    }

    @Override
    public int getCount() {
        return policies.size();
    }

    @Override
    public Object getItem(int position) {
        return policies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AwardPolicyViewHolder holder;
        // Inflating against parent with attachToRoot false applies the layout's own layout params
        // while leaving it to the ListView to attach the row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_lower_the_reward, parent, false);
            holder = new AwardPolicyViewHolder();
            holder.agentName = (TextView) convertView.findViewById(R.id.tv_mname);
            holder.mobile = (TextView) convertView.findViewById(R.id.tv_cell_phonenumber);
            holder.creditCardRate = (TextView) convertView.findViewById(R.id.tv_pt_credit_card);
            holder.secondHandFee = (TextView) convertView.findViewById(R.id.tv_pt_second_hand);
            holder.vipCreditCardRate = (TextView) convertView.findViewById(R.id.tv_pt_vipsecond_hand);
            holder.creditCardPolicy = (TextView) convertView.findViewById(R.id.jl_credit_card);
            holder.secondHandPolicy = (TextView) convertView.findViewById(R.id.jl_second_hand);
            holder.vipCreditCardPolicy = (TextView) convertView.findViewById(R.id.jl_vipcredit_card);
            holder.updateTime = (TextView) convertView.findViewById(R.id.tv_update_time);
            holder.enterIcon = (ImageView) convertView.findViewById(R.id.iv_enter_into);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_check);
            holder.templateName = (TextView)convertView.findViewById(R.id.tv_moban_name);
            convertView.setTag(holder);
        } else {
            holder = (AwardPolicyViewHolder) convertView.getTag();
        }
        AwardPolicy policy = policies.get(position);
        holder.agentName.setText(policy.getAgentName());
        holder.mobile.setText("手机号码：" + policy.getMobile());
        holder.updateTime.setText("更新时间：" + policy.getCreateDate());
        // A null template name and an empty one both fall back to the placeholder text, so a
        // recycled row never shows another policy's template.
        if (policy.getTempName() != null && !policy.getTempName().equals("")) {
            holder.templateName.setText(policy.getTempName());
        }else{
            holder.templateName.setText("无");
        }
        // The first three lines show the getXxxGdPolicy values and the next three show the
        // matching getters without Gd, each followed by a unit suffix. Values are concatenated as
        // returned, so a null result prints as "null".
        holder.creditCardRate.setText("贷记卡：" + policy.getTradeGdPolicy()+"%");
        holder.secondHandFee.setText("秒到手续费：" + policy.getTkGdPolicy()+"元");
        holder.vipCreditCardRate.setText("贷记卡：" + policy.getTradeVipGdPolicy()+"%");
        holder.creditCardPolicy.setText("贷记卡：" + policy.getTradePolicy()+"%");
        holder.secondHandPolicy.setText("秒到手续费：" + policy.getTkPolicy()+"元");
        holder.vipCreditCardPolicy.setText("贷记卡：" + policy.getTradeVipPolicy()+"%");
        // The checkbox and the enter icon are mutually exclusive: exactly one of them is VISIBLE
        // on each row.
        if (showCheckbox) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.enterIcon.setVisibility(View.GONE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
            holder.enterIcon.setVisibility(View.VISIBLE);
        }
        // Set on every bind, even while the checkbox is hidden, so a recycled checkbox always
        // matches this policy's isChecked.
        holder.checkBox.setChecked(policy.isChecked());
        return convertView;
    }

    class AwardPolicyViewHolder {
        TextView agentName;
        TextView mobile;
        TextView creditCardRate;
        TextView secondHandFee;
        TextView updateTime;
        TextView templateName;
        TextView vipCreditCardRate;
        TextView creditCardPolicy;
        TextView secondHandPolicy;
        TextView vipCreditCardPolicy;
        CheckBox checkBox;
        ImageView enterIcon;
    }
}
