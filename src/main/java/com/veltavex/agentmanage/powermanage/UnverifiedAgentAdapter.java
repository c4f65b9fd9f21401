/*
 * Lists agents that are not yet verified in a RecyclerView, one row each with the registration
 * time and a formatted mobile number. The list is held by reference, and a null list shows as
 * empty. Tapping a row passes its current adapter position to a click listener stored in the
 * itemClickListener field, if one is present.
 */
package com.veltavex.agentmanage.powermanage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.MyAgent;
import com.veltavex.tools.utils.ValidateUtils;

import java.util.List;

/**
 * 未认证代理商列表
 */

public class UnverifiedAgentAdapter extends RecyclerView.Adapter<UnverifiedAgentAdapter.UnverifiedAgentViewHolder> {
    private LayoutInflater inflater;
    /**
     * Held by reference, so changes made by the caller appear after the usual RecyclerView notify
     * calls.
     */
    private List<MyAgent> agents;
    private AgentItemClickListener itemClickListener;

    public UnverifiedAgentAdapter(Context context, List<MyAgent> agents) {
        inflater = LayoutInflater.from(context);
        this.agents = agents;
    }

    @Override
    public UnverifiedAgentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_unverifidlist, null);
        UnverifiedAgentViewHolder holder = new UnverifiedAgentViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(UnverifiedAgentViewHolder holder, int position) {
        // RecyclerView only binds positions below getItemCount, so the lookup stays in range.
        MyAgent agent = agents.get(position);
        holder.dateTimeView.setText("注册时间：" + agent.getCreateDate());
        // This adapter formats getRegMobileAll, whereas AgentListAdapter formats getMobile for its
        // rows.
        holder.mobileView.setText("手机号码: " + ValidateUtils.formatMobile(agent.getRegMobileAll()));
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so binding never runs against it.
        return null == agents ? 0 : agents.size();
    }

    public class UnverifiedAgentViewHolder extends RecyclerView.ViewHolder {
        private TextView mobileView;
        private TextView dateTimeView;
        public UnverifiedAgentViewHolder(View itemView) {
            super(itemView);
            mobileView = (TextView) itemView.findViewById(R.id.tv_mobile);
            dateTimeView = (TextView) itemView.findViewById(R.id.tv_datetime);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != itemClickListener) {
                        // The position can be RecyclerView.NO_POSITION (-1) while an adapter
                        // update is pending; it is passed on unchanged.
                        itemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface AgentItemClickListener {
        void onItemClick(int position);
    }
}
