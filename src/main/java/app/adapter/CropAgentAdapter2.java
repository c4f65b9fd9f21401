/*
 * Feeds a RecyclerView with one row per CropAgentActive entry, showing the agent name, activated
 * unit count, amount and an icon chosen by agent type. The constructor fixes both the list and a
 * listType string, and listType picks the caption text for every row. Each holder looks up its
 * views once. Bind then fills them from the entry at the given position. Row taps go to the
 * listener set through setOnItemClickListener, if one is set.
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
import com.veltavex.extend.entity.CropAgentActive;

import java.util.List;

/**
 * 代理商激活列表适配器
 */

public class CropAgentAdapter2 extends RecyclerView.Adapter<CropAgentAdapter2.CropAgentViewHolder> {
    private LayoutInflater inflater;
    private List<CropAgentActive> cropAgents;
    /**
     * Only the exact value "LC" switches the caption to the retention label; null or any other
     * value gives the total-amount label.
     */
    private String listType; //集合类型

    /**
     * May stay null; taps are then ignored.
     */
    private CropAgentItemClickListener itemClickListener;

    /**
     * 设置item点击事件
     */
    public interface CropAgentItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(CropAgentItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public CropAgentAdapter2(Context context, List<CropAgentActive> cropAgents, String listType) {
        this.inflater = LayoutInflater.from(context);
        this.cropAgents = cropAgents;
        this.listType = listType;
    }

    @Override
    public CropAgentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_traposfv_partneractivate, null);
        CropAgentViewHolder holder = new CropAgentViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(CropAgentViewHolder holder, int position) {
        CropAgentActive cropAgent = cropAgents.get(position);
        holder.nameView.setText(cropAgent.getAgentName());
        // Values are concatenated as they are, e.g. qty 5 gives 激活：5台, and amount 120 gives 120元
        // on the next line.
        holder.activateNumView.setText("激活：" + cropAgent.getQty() + "台");
        holder.moneyView.setText(cropAgent.getAmount() + "元");
        if ("LC".equals(listType)) { //留存
            holder.contentView.setText("激活返留存：");
        } else { //激活返
            holder.contentView.setText("激活返总金额：");
        }
        String agentType = cropAgent.getAgentType();
        // Only "P" and "C" set an icon; a null, empty or other type leaves the icon background as
        // it already was on this holder.
        if (agentType != null && agentType.length() > 0) { //类型不空
            if ("P".equals(agentType)) { //个人
                holder.iconView.setBackgroundResource(R.mipmap.attestation_icon_geren);
            } else if ("C".equals(agentType)) { //企业
                holder.iconView.setBackgroundResource(R.mipmap.attestation_icon_qiye);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return cropAgents == null ? 0 : cropAgents.size();
    }

    public class CropAgentViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView activateNumView;
        private TextView moneyView;
        private TextView contentView;
        private ImageView iconView;

        public CropAgentViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            activateNumView = (TextView) itemView.findViewById(R.id.tv_activate_num);
            moneyView = (TextView) itemView.findViewById(R.id.text_jhf_money);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            iconView = (ImageView) itemView.findViewById(R.id.iv_img);
            //item点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The position is read at click time, and RecyclerView returns NO_POSITION
                        // (-1) if the row is no longer bound to adapter data.
                        itemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
