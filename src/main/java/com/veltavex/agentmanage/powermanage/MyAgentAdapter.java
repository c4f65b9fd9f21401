/*
 * Lists MyAgent records in a RecyclerView, each row showing name, corporation, mobile number, a
 * personal or company icon and an allocation button. onCreateViewHolder inflates each row once and
 * caches its views in the holder, and onBindViewHolder refills them for each position. A tap on
 * the allocation view goes to the button listener set through setButtonListener, with button id 1.
 * A tap on the whole row goes to the item click listener with the row's current position.
 */
package com.veltavex.agentmanage.powermanage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.PolicyTemplateAdapter3;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.MyAgent;

import java.util.List;

public class MyAgentAdapter extends RecyclerView.Adapter<MyAgentAdapter.MyAgentViewHolder>{

    private LayoutInflater inflater;
    private List<MyAgent> agents;
    /**
     * Optional: every click checks it for null, so it may be set or replaced at any time, and
     * clicks made while it is null are dropped.
     */
    private PolicyTemplateAdapter3.PolicyButtonListener buttonListener;
    private MyAgentItemClickListener itemClickListener;

    public MyAgentAdapter(Context context, List<MyAgent> data) {
        inflater = LayoutInflater.from(context);
        agents = data;
    }

    @Override
    public MyAgentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_authoritymanagement, null);
        MyAgentViewHolder holder = new MyAgentViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyAgentViewHolder holder,final int position) {
        MyAgent item = agents.get(position);
        holder.nameView.setText(item.getAgentName());
        holder.legalPersonView.setText("法人代表: "+item.getCorporation());
        holder.phoneView.setText("手机号码: "+item.getMobile());
        // Only "P" and "C" pick an icon. For any other value, including null, the icon's
        // background is left unchanged.
        String agentType = item.getAgentType();//P个人 C企业
        if("P".equals(agentType)){
            holder.iconView.setBackgroundResource(R.mipmap.attestation_icon_geren);
        }else if("C".equals(agentType)){
            holder.iconView.setBackgroundResource(R.mipmap.attestation_icon_qiye);
        }
        // A new listener replaces the previous one on each bind. It reports the position captured
        // at bind time rather than reading it when tapped.
        holder.allocationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonListener != null) {
                    buttonListener.onButtonClick(v, position, 1);
                }
            }
        });
    }

    public void setButtonListener(PolicyTemplateAdapter3.PolicyButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is not called and agents.get is not
        // reached.
        return agents == null ? 0 : agents.size();
    }


    public class MyAgentViewHolder extends RecyclerView.ViewHolder{

        private TextView nameView;
        private TextView legalPersonView;
        private TextView allocationView;
        private TextView phoneView;
        private ImageView iconView;
        public MyAgentViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            legalPersonView = (TextView) itemView.findViewById(R.id.tv_legal_person);
            phoneView = (TextView) itemView.findViewById(R.id.tv_phone_number);
            allocationView = (TextView) itemView.findViewById(R.id.tv_allocation);
            iconView = (ImageView) itemView.findViewById(R.id.iv_img);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface MyAgentItemClickListener{
        void onItemClick(int position);
    }
}
