/*
 * Lists TradeInfo summaries as RecyclerView rows, each showing the month, transaction count and
 * total amount. A row click passes the holder's adapter position to the listener set through
 * setOnItemClickListener. With no listener set, clicks are ignored.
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

public class TradeInfoAdapter extends RecyclerView.Adapter<TradeInfoAdapter.TradeInfoViewHolder> {

    private List<TradeInfo> tradeInfos;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public TradeInfoAdapter(Context context,List<TradeInfo> data) {
        this.inflater = LayoutInflater.from(context);
        this.tradeInfos = data;
    }
    @Override
    public TradeInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.item_tradeinfo_list,null);
        return new TradeInfoViewHolder(view);
    }
    /**
     * Holders read this field only when clicked, so it can be set after the adapter is attached.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    @Override
    public void onBindViewHolder(TradeInfoViewHolder holder,int position){
        TradeInfo tradeInfo = tradeInfos.get(position);
        holder.dateText.setText(tradeInfo.getMonth());
        // Count and total are joined as-is. For example, a count of 4 and a total of 120 show as 4
        // followed by the unit suffix, and ¥120.
        holder.strokeCountText.setText(tradeInfo.getJyCount() + "笔");
        holder.transactionText.setText("¥" + tradeInfo.getTotalAmt());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return tradeInfos == null ? 0 : tradeInfos.size();
    }
    public class TradeInfoViewHolder extends RecyclerView.ViewHolder {
        private TextView dateText;
        private TextView strokeCountText;
        private TextView transactionText;


        public TradeInfoViewHolder(View itemView){
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            strokeCountText = (TextView) itemView.findViewById(R.id.tv_stroke_count);
            transactionText = (TextView) itemView.findViewById(R.id.tv_transaction);
            // getAdapterPosition is -1 (NO_POSITION) when the holder is not bound to a current
            // position, and the listener receives that value unchanged.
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
