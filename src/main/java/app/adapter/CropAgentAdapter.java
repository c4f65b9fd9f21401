/*
 * Shows one row per CropAgentList with the agent name, the trade amount, the previous day's amount
 * and a status image chosen from amtStatus. Row taps are passed by adapter position to an optional
 * CropAgentClickListener, which can be set at any time through setOnItemClickListener.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.CropAgentList;

import java.util.List;

public class CropAgentAdapter extends RecyclerView.Adapter<CropAgentAdapter.CropAgentViewHolder> {

    private LayoutInflater inflater;
    private List<CropAgentList> data;
    private CropAgentClickListener listener;

    public CropAgentAdapter(Context context, List<CropAgentList> data) {
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }
    //由于我们使用了ViewHolder的模式，所以进行了声明和实例化
    @Override
    public CropAgentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_cropagenttrad, null);
        return new CropAgentViewHolder(view);
    }

    public void setOnItemClickListener(CropAgentClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    //这里呢是为每个item中填充数据的函数
    @Override
    public void onBindViewHolder(CropAgentViewHolder holder, int position) {
        CropAgentList cropAgentList = data.get(position);
        holder.nameView.setText(cropAgentList.getAgentName());
        holder.tradeAmountView.setText("￥"+cropAgentList.getTradeAmt());
        // The label is part of the text, e.g. lastTradeAmt "300" displays as "上日交易：￥300".
        holder.lastTradeView.setText("上日交易：￥"+cropAgentList.getLastTradeAmt());
        String amtStatus = cropAgentList.getAmtStatus();
        // Only the exact string "1" selects jh_icon_sz; any other value, null included, selects
        // jh_icon_xj. Both branches set the background, so a recycled row's image is always
        // overwritten.
        if("1".equals(amtStatus)){
            holder.photoView.setBackgroundResource(R.mipmap.jh_icon_sz);
        }else{
            holder.photoView.setBackgroundResource(R.mipmap.jh_icon_xj);
        }
    }

    /**
     * 返回列表的item数
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of failing.
        return data == null ? 0 : data.size();
    }

    public class CropAgentViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView tradeAmountView;
        private TextView lastTradeView;
        private ImageView photoView;

        public CropAgentViewHolder(View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(R.id.tv_agentName);
            this.tradeAmountView = (TextView) itemView.findViewById(R.id.tv_tradeAmt);
            this.lastTradeView = (TextView) itemView.findViewById(R.id.tv_lastTradeAmt);
            this.photoView = (ImageView) itemView.findViewById(R.id.iv_photo);
            // The listener is read when the tap happens, so it may be registered after holders
            // exist; with none set the tap is ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Receives the tapped row's adapter position, which indexes the list given to the constructor.
     */
    public interface CropAgentClickListener {
        void onItemClick(int position);
    }
}
