/*
 * Shows one RecyclerView row per AwardPolicy, with agent name, mobile number, update time, a
 * checkbox, a template name and two groups of three rate figures. onBindViewHolder writes every
 * view from the model each time a holder is bound. setOnItemClickListener supplies the callback
 * that receives the adapter position of a clicked row. The checkbox only displays the model's
 * isChecked value, and nothing in this class writes a changed check state back to the model.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.AwardPolicy;

import java.util.List;

public class AwardPolicyAdapter2 extends RecyclerView.Adapter<AwardPolicyAdapter2.AwardPolicyViewHolder> {

    private List<AwardPolicy> awardPolicies;
    private LayoutInflater inflater;
    /**
     * Read when a row is clicked, so it can be set before or after the rows exist.
     */
    private OnItemClickListener onItemClickListener;

    public AwardPolicyAdapter2(Context context,List<AwardPolicy> data) {
        this.inflater = LayoutInflater.from(context);
        this.awardPolicies = data;
    }
    /**
     * Passing null turns off row click reporting, because each holder checks this field for null
     * before calling it.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    @Override
    public AwardPolicyViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.item_issuelist,null);
        return new AwardPolicyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(AwardPolicyViewHolder holder, int position){
        AwardPolicy awardPolicy = awardPolicies.get(position);
        holder.agentNameText.setText(awardPolicy.getAgentName());
        holder.phoneText.setText("手机号码：" + awardPolicy.getMobile());
        holder.updateTimeText.setText("更新时间：" + awardPolicy.getCreateDate());
        // Set on every bind so a recycled row never keeps the previous item's check state.
        holder.checkBox.setChecked(awardPolicy.isChecked());
        // A null or empty template name shows a fixed placeholder label instead of an empty field.
        if(null != awardPolicy.getTempName() && !awardPolicy.getTempName().equals("")) {
            holder.templateNameText.setText(awardPolicy.getTempName());
        } else {
            holder.templateNameText.setText("无");
        }
        //直营
        holder.creditCardText.setText("贷记卡：" + awardPolicy.getTradeGdPolicy() + "%");
        holder.secondHandText.setText("秒到手续费：" + awardPolicy.getTkGdPolicy() + "元");
        // vipSecondHandText receives the VIP card rate with a percent unit, in the same form as
        // the plain card rate line.
        holder.vipSecondHandText.setText("贷记卡：" + awardPolicy.getTradeVipGdPolicy() + "%");
        //经销
        holder.tradeCreditCardText.setText("贷记卡：" + awardPolicy.getTradePolicy() + "%");
        holder.tradeSecondHandText.setText("秒到手续费：" + awardPolicy.getTkPolicy() + "元");
        holder.tradeVipCreditCardText.setText("贷记卡：" + awardPolicy.getTradeVipPolicy() + "%");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return awardPolicies == null ? 0 : awardPolicies.size();
    }
    public class AwardPolicyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Package-private views, looked up once in the constructor and rewritten by each
         * onBindViewHolder call.
         */
        CheckBox checkBox;
        TextView agentNameText;
        TextView phoneText;
        TextView updateTimeText;
        TextView templateNameText;
        //直营 贷记卡，秒到手续费，vip贷记卡
        TextView creditCardText;
        TextView secondHandText;
        TextView vipSecondHandText;
        //经销 贷记卡,秒到手续费,vip贷记卡
        TextView tradeCreditCardText;
        TextView tradeSecondHandText;
        TextView tradeVipCreditCardText;

        public AwardPolicyViewHolder(View itemView){
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.cb_check);
            agentNameText =  (TextView) itemView.findViewById(R.id.tv_mname);
            phoneText = (TextView) itemView.findViewById(R.id.tv_cell_phonenumber);
            updateTimeText = (TextView) itemView.findViewById(R.id.tv_update_time);
            templateNameText = (TextView) itemView.findViewById(R.id.tv_moban_name);
            creditCardText = (TextView) itemView.findViewById(R.id.tv_pt_credit_card);
            secondHandText = (TextView) itemView.findViewById(R.id.tv_pt_second_hand);
            vipSecondHandText = (TextView) itemView.findViewById(R.id.tv_pt_vipsecond_hand);
            tradeCreditCardText = (TextView) itemView.findViewById(R.id.jl_credit_card);
            tradeSecondHandText = (TextView) itemView.findViewById(R.id.jl_second_hand);
            tradeVipCreditCardText = (TextView) itemView.findViewById(R.id.jl_vipcredit_card);
            // Forwards the holder's current adapter position, which is -1 (NO_POSITION) when the
            // holder is not bound to a current position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null != onItemClickListener){
                        onItemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
    /**
     * Callback for row clicks, given the adapter position at the moment of the click.
     */
    public interface OnItemClickListener {
        public void onItemClick(int position);
    }
}
