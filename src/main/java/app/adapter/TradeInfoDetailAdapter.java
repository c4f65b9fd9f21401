/*
 * Shows individual TradeInfo entries as RecyclerView rows with trade time, amount and type
 * description. It reads different getters of TradeInfo than TradeInfoAdapter does.
 * onBindViewHolder rewrites all three texts on every bind. Row clicks go to onItemClickListener
 * only while it is non-null.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.TradeInfo;

import java.util.List;

public class TradeInfoDetailAdapter extends RecyclerView.Adapter<TradeInfoDetailAdapter.TradeInfoDetailViewHolder> {

    private List<TradeInfo> tradeInfos;
    private LayoutInflater inflater;
    /**
     * Read when a row is clicked; while it is null, clicks do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public TradeInfoDetailAdapter(Context context,List<TradeInfo> data) {
        this.inflater = LayoutInflater.from(context);
        this.tradeInfos = data;
    }
    @Override
    public TradeInfoDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.item_tradeinfodetails_list,null);
        return new TradeInfoDetailViewHolder(view);
    }
    @Override
    public void onBindViewHolder(TradeInfoDetailViewHolder holder, int position){
        TradeInfo tradeInfo = tradeInfos.get(position);
        holder.dateText.setText(tradeInfo.getTradeTime());
        // The amount gets a ¥ prefix with no formatting. For example, 88.8 shows as ¥88.8.
        holder.amountText.setText("¥" + tradeInfo.getTradeAmt());
        holder.tradeTypeText.setText(tradeInfo.getTradeTypeDesc());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return tradeInfos == null ? 0 : tradeInfos.size();
    }
    public class TradeInfoDetailViewHolder extends RecyclerView.ViewHolder {
        private TextView dateText;
        private TextView amountText;
        private TextView tradeTypeText;


        public TradeInfoDetailViewHolder(View itemView){
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            amountText = (TextView) itemView.findViewById(R.id.tv_sm_transaction);
            tradeTypeText = (TextView) itemView.findViewById(R.id.tv_tradeTypeDesc);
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
