/*
 * Fills ListView rows with award grant details: the profit date plus six policy values, four shown
 * as credit card percentages and two as instant-settlement fees in yuan. Rows are recycled through
 * a view holder kept in the row's tag, so the eight view lookups happen once per inflated row. The
 * icon's background cycles through three drawables by position, giving the list a repeating
 * stripe.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.AwardGrantDetail;

import java.util.List;

public class AwardGrantDetailAdapter extends BaseAdapter {
    private List<AwardGrantDetail> awardGrantDetails;
    private Context context;

    public AwardGrantDetailAdapter(Context context, List<AwardGrantDetail> awardGrantDetailList) {
        this.context = context;
        awardGrantDetails = awardGrantDetailList;
    }

    @Override
    public int getCount() {
        return awardGrantDetails.size();
    }

    @Override
    public Object getItem(int position) {
        return awardGrantDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Id equals position, so it is not tied to the record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AwardGrantDetailAdapter.AwardHistoryViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_historyawardp, null);
            holder = new AwardGrantDetailAdapter.AwardHistoryViewHolder();
            holder.dateView = (TextView) convertView.findViewById(R.id.text_date);
            holder.iconView = (TextView) convertView.findViewById(R.id.text_icon);
            holder.tradeGdPolicyView = (TextView) convertView.findViewById(R.id.text_tradeGdPolicy);
            holder.tradeVipGdPolicyView = (TextView) convertView.findViewById(R.id.text_tradeVipGdPolicy);
            holder.tradePolicyView = (TextView) convertView.findViewById(R.id.text_tradePolicy);
            holder.tkPolicyView = (TextView) convertView.findViewById(R.id.text_tkPolicy);
            holder.tradeVipPolicyView = (TextView) convertView.findViewById(R.id.text_tradeVipPolicy);
            holder.tkGdPolicyView = (TextView) convertView.findViewById(R.id.text_tkGdPolicy);
            convertView.setTag(holder);
        } else {
            // A recycled row carries the holder set in its tag when it was inflated, so no lookups
            // are repeated.
            holder = (AwardGrantDetailAdapter.AwardHistoryViewHolder) convertView.getTag();
        }
        holder.dateView.setText(awardGrantDetails.get(position).getProfitDate());
        // Each label is a prefix, the raw value and a unit, so a value of 0.55 shows as
        // "贷记卡:0.55%"; a null value is concatenated as the text "null".
        holder.tradeGdPolicyView.setText("贷记卡:"+awardGrantDetails.get(position).getTradeGdPolicy()+"%");
        holder.tradeVipGdPolicyView.setText("贷记卡:"+awardGrantDetails.get(position).getTradeVipGdPolicy()+"%");
        holder.tkGdPolicyView.setText("秒到手续费"+awardGrantDetails.get(position).getTkGdPolicy()+"元");
        holder.tradePolicyView.setText("贷记卡:"+awardGrantDetails.get(position).getTradePolicy()+"%");
        holder.tkPolicyView.setText("秒到手续费"+awardGrantDetails.get(position).getTkPolicy()+"元");
        holder.tradeVipPolicyView.setText("贷记卡:"+awardGrantDetails.get(position).getTradeVipPolicy()+"%");

        // Position modulo 3 picks the background: position 0 gives left, 4 gives left1 (4 % 3 = 1)
        // and 5 gives left2. The three cases cover every non-negative position, so a recycled row
        // always gets its background replaced.
        switch (position % 3) {
            case 0:
                holder.iconView.setBackgroundResource(R.drawable.background_historyawardpolicy_left);
                break;
            case 1:
                holder.iconView.setBackgroundResource(R.drawable.background_historyawardpolicy_left1);
                break;
            case 2:
                holder.iconView.setBackgroundResource(R.drawable.background_historyawardpolicy_left2);
                break;
        }
        return convertView;
    }

    /**
     * Holds the eight views of a row so getView finds them without searching the layout again;
     * iconView only takes a background, never text.
     */
    class AwardHistoryViewHolder {
        private TextView dateView;
        private TextView iconView;
        private TextView tradeGdPolicyView;
        private TextView tradeVipGdPolicyView;
        private TextView tkGdPolicyView;
        private TextView tradePolicyView;
        private TextView tkPolicyView;
        private TextView tradeVipPolicyView;
    }
}
