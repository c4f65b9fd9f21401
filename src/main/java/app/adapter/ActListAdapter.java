/*
 * Binds ActList records into RecyclerView rows that show an agent name, a valid-activation count
 * and an icon chosen by agent type. onCreateViewHolder inflates a row, and the ViewHolder looks up
 * its child views once. onBindViewHolder refills those views for each position. A tap on a row is
 * forwarded to the listener last given to setOnItemClickListener.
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
import com.veltavex.extend.entity.ActList;

import java.util.List;

/**
 * 活动列表
 *
 */
public class ActListAdapter extends RecyclerView.Adapter<ActListAdapter.ViewHolder> {

    private List<ActList> dataList;
    private LayoutInflater inflater;

    /**
     * The context is kept for resolving colors while binding. The list is held by reference, so a
     * null list shows zero rows instead of failing.
     */
    public ActListAdapter(Context context, List<ActList> dataList) {
        inflater = LayoutInflater.from(context);
        this.dataList = dataList;

        this.context=context;
    }
    private Context context;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v=inflater.inflate(R.layout.item_actlisttwo, null);
        ViewHolder holder=new ViewHolder(v);
        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // 数据填充
        ActList actList = dataList.get(position);
        // Only the row at position 0 gets the highlight color. The else branch must restore the
        // default color, because a recycled holder may still carry the highlight from position 0.
        if (position== 0){
            holder.agentName.setTextColor(context.getResources().getColor(R.color.color_4775f7));
        }else {
            holder.agentName.setTextColor(context.getResources().getColor(R.color.color_333333));
        }
        holder.agentName.setText(actList.getAgentName());
        // The count follows a label, so a count of 12 shows as "有效激活：12".
        holder.validNum.setText("有效激活：" + actList.getActiveCount());
        String agentType = actList.getAgentType();
        // P and C each select their own attestation icon. A null, empty or other value shows no
        // icon.
        holder.icon.setBackgroundResource(0);
        if (agentType != null && agentType.length() > 0) {
            if ("P".equals(agentType)){
                holder.icon.setBackgroundResource(R.mipmap.attestation_icon_geren);
            }else if ("C".equals(agentType)){
                holder.icon.setBackgroundResource(R.mipmap.attestation_icon_qiye);
            }
        }
    }

    private OnItemClickListener itemClickListener;

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * This is a non-static inner class, so each click reads the adapter's current
     * itemClickListener. A listener set after the rows exist still receives taps.
     */
    public  class ViewHolder extends RecyclerView.ViewHolder {
        private TextView agentName;
        private TextView validNum;
        private ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            agentName = (TextView) itemView.findViewById(R.id.tv_agentname);
            validNum = (TextView) itemView.findViewById(R.id.tv_valid_num);
            icon = (ImageView) itemView.findViewById(R.id.iv_img);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition can return RecyclerView.NO_POSITION (-1) if the tap lands
                    // while the row is being removed or rebound. The listener receives that value
                    // unchanged.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });

        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
