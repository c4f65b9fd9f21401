/*
 * Lists AwardPolicy entries, each row showing the agent name and an icon chosen by the policy
 * type. Only the icon is clickable. Each bind attaches a listener that passes the tapped view and
 * the bound position to the OnAwardPolicyClickListener registered through setOnItemClickListener.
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
import com.veltavex.extend.entity.AwardPolicy;

import java.util.List;

public class AwardPolicyAdapter extends RecyclerView.Adapter<AwardPolicyAdapter.AwardPolicyViewHolder> {
    private LayoutInflater inflater;
    /**
     * Held by reference to the caller's list; getItemCount treats null as no rows.
     */
    private List<AwardPolicy> policies;

    //声明item的监听对象
    private OnAwardPolicyClickListener clickListener;


    public AwardPolicyAdapter(Context context, List<AwardPolicy> data) {
        this.inflater = LayoutInflater.from(context);
        policies = data;
    }

    public void setOnItemClickListener(OnAwardPolicyClickListener buttonInterface) {
        this.clickListener = buttonInterface;
    }

    @Override
    public AwardPolicyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_relevance_list, null);
        return new AwardPolicyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AwardPolicyViewHolder holder, final int position) {
        AwardPolicy policy = policies.get(position);
        holder.name.setText(policy.getAgentName());
        // Type "1" picks the first icon and every other value picks the second; the type must be
        // non-null because equals is called on it.
        if(policy.getType().equals("1")){
            holder.icon.setBackgroundResource(R.mipmap.jlzc_icon_tjdl);
        }else {
            holder.icon.setBackgroundResource(R.mipmap.attestation_icon_geren);
        }

        // The listener field is read at tap time, so one set after binding still receives taps;
        // the position is the one captured when the row was bound.
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception.
        return policies == null ? 0 : policies.size();
    }

    public class AwardPolicyViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private ImageView icon;

        public AwardPolicyViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            icon = (ImageView) itemView.findViewById(R.id.iv_img);
        }
    }

    public interface OnAwardPolicyClickListener {
        void onItemClick(View view, int pos);
    }


}
