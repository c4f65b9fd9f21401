/*
 * Binds a list of AwardGrantTotal records to ListView rows, each showing an amount, a profit date,
 * a month header, a settlement state and one of two buttons. getView reuses recycled rows through
 * AwardGrantViewHolder. Taps on either button go to the AwardGrantClickListener given to
 * setContentItemClickListener, along with the row position. The list is stored as passed, so a
 * caller that changes it must call notifyDataSetChanged for the rows to follow.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.AwardGrantTotal;

import java.util.List;

public class AwardGrantTotalAdapter extends BaseAdapter {

    private Context context;
    private List<AwardGrantTotal> awardGrantTotals;
    private AwardGrantClickListener listener;

    public AwardGrantTotalAdapter(Context context, List<AwardGrantTotal> awardGrantTotals) {
        this.context = context;
        this.awardGrantTotals = awardGrantTotals;
    }

    /**
     * Callback for the two row buttons: onGrantClick comes from the button shown on unsettled
     * rows, and onDetailClick from the one shown on settled rows.
     */
    public interface AwardGrantClickListener {
        void onGrantClick(int position);

        void onDetailClick(int position);
    }

    /**
     * Must be called before any row button can be tapped, because the click handlers in getView
     * call the listener without a null check.
     */
    public void setContentItemClickListener(AwardGrantClickListener onContentItemClickListener) {
        this.listener = onContentItemClickListener;
    }

    @Override
    public int getCount() {
        return awardGrantTotals.size();
    }

    @Override
    public Object getItem(int position) {
        return awardGrantTotals.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AwardGrantViewHolder holder;
        // A null convertView means there is no recycled row, so the layout is inflated and its
        // views are looked up once and cached in the tag. Recycled rows reuse that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_awardgranttotal, null);
            holder = new AwardGrantViewHolder();
            holder.remainingSum = convertView.findViewById(R.id.text_remainingSum);
            holder.time = convertView.findViewById(R.id.text_time);
            holder.settleState = convertView.findViewById(R.id.text_settleState);
            holder.awardGrant = convertView.findViewById(R.id.text_awardGrant);
            holder.awardGrantDetail = convertView.findViewById(R.id.text_awardGrantDetail);
            holder.month = convertView.findViewById(R.id.text_month);
            convertView.setTag(holder);
        } else {
            holder = (AwardGrantViewHolder) convertView.getTag();
        }
        holder.remainingSum.setText("结算金额：" + awardGrantTotals.get(position).getAmount()+"元");
        holder.time.setText(awardGrantTotals.get(position).getProfitDate());
        holder.month.setText(awardGrantTotals.get(position).getMonth()+"月");
        // The month label works as a group header: it shows on the first row and on any row whose
        // month differs from the previous row's. For months 3, 3, 4 it shows at positions 0 and 2
        // and is hidden at 1. Equal months only share one header when they are adjacent in the
        // list.
        if(position == 0){
            holder.month.setVisibility(View.VISIBLE);
        }else if(awardGrantTotals.get(position).getMonth().equals(awardGrantTotals.get(position-1).getMonth())){
            holder.month.setVisibility(View.GONE);
        }else{
            holder.month.setVisibility(View.VISIBLE);
        }
        // Only billStatus "4" takes the settled branch, and any other value shows the unsettled
        // state with the grant button. Both branches set the text, the colour and both buttons'
        // visibility, so a recycled row never keeps the previous row's state.
        if (awardGrantTotals.get(position).getBillStatus().equals("4")) {
            holder.settleState.setText("已结算");
            holder.settleState.setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.awardGrant.setVisibility(View.GONE);
            holder.awardGrantDetail.setVisibility(View.VISIBLE);
        } else {
            holder.settleState.setText("未结算");
            holder.settleState.setTextColor(context.getResources().getColor(R.color.color_e90000));
            holder.awardGrant.setVisibility(View.VISIBLE);
            holder.awardGrantDetail.setVisibility(View.GONE);
        }
        // The listeners are replaced on every bind so that each captures the position now bound,
        // not the one the recycled view first showed.
        holder.awardGrant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onGrantClick(position);
            }
        });
        holder.awardGrantDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDetailClick(position);
            }
        });
        return convertView;
    }

    public class AwardGrantViewHolder {
       private TextView remainingSum;
       private TextView time;
       private TextView settleState;
       private TextView awardGrant;
       private TextView awardGrantDetail;
       private TextView month;
    }
}
