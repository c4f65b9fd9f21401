/*
 * Lists partner agents (MyAgent records) in a RecyclerView. Each bound row shows name, agent id, a
 * sales-mode description with a placeholder when empty, a masked registration mobile and a
 * personal or company icon. Two buttons per row report clicks to MyPartnerButtonListener with the
 * bind-time position and a button id: 1 for the supersuPro view and 2 for the ring-up view. A tap
 * elsewhere on the row goes to the item click listener with the current adapter position.
 */
package com.veltavex.agentmanage.powermanage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.MyAgent;

import java.util.List;

public class MyPartnerAdapter extends RecyclerView.Adapter<MyPartnerAdapter.MyPartnerViewHolder>{

    private LayoutInflater inflater;
    private List<MyAgent> agents;
    private MyPartnerButtonListener buttonListener;
    private MyPartnerItemClickListener itemClickListener;

    public MyPartnerAdapter(Context context, List<MyAgent> data) {
        inflater = LayoutInflater.from(context);
        agents = data;
    }

    @Override
    public MyPartnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_mypartnerlist, null);
        MyPartnerViewHolder holder = new MyPartnerViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyPartnerViewHolder holder,final int position) {
        MyAgent item = agents.get(position);
        holder.nameView.setText(item.getAgentName());
        // Concatenating with "" makes setText receive the agent id as text.
        holder.agentIdView.setText(""+item.getAgentId());
        String corpTypeDesc = item.getCorpTypeDesc();
        // TextUtils.isEmpty treats null and "" alike, so both show the dashed placeholder.
        if(TextUtils.isEmpty(corpTypeDesc)){
            holder.legalPersonView.setText("销售模式: ---");
        }else{
            holder.legalPersonView.setText("销售模式: "+corpTypeDesc);
        }
        String mobile = item.getRegMobileAll();//注册手机号
        // The regex keeps the first three and last four digits of a run of eleven and stars out
        // the middle four, so 13812345678 becomes 138****5678. A value with no run of eleven
        // digits is shown unmasked.
        if(mobile != null && mobile.length() > 0){
            holder.phoneView.setText(mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }else{
            holder.phoneView.setText("--");
        }
        String agentType = item.getAgentType();//P个人 C企业
        if("P".equals(agentType)){
            holder.iconView.setBackgroundResource(R.mipmap.attestation_icon_geren);
        }else if("C".equals(agentType)){
            holder.iconView.setBackgroundResource(R.mipmap.attestation_icon_qiye);
        }
        // Both listeners are replaced on every bind and capture the position from that bind. If
        // the list changes without a rebind, they report the old index.
        holder.supersuProView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonListener != null) {
                    buttonListener.onButtonClick(v, position, 1);
                }
            }
        });
        holder.ringUpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonListener != null) {
                    buttonListener.onButtonClick(v, position, 2);
                }
            }
        });
    }

    public void setButtonListener(MyPartnerButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    @Override
    public int getItemCount() {
        return agents == null ? 0 : agents.size();
    }


    public class MyPartnerViewHolder extends RecyclerView.ViewHolder{

        private TextView nameView,legalPersonView,phoneView,supersuProView;
        private TextView agentIdView;
        private TextView ringUpView;
        private ImageView iconView;
        public MyPartnerViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            agentIdView = (TextView) itemView.findViewById(R.id.tv_agentid);
            legalPersonView = (TextView) itemView.findViewById(R.id.tv_legal_person);
            ringUpView = (TextView) itemView.findViewById(R.id.tv_ring_up);
            phoneView = (TextView) itemView.findViewById(R.id.tv_phone_number);
            supersuProView = (TextView) itemView.findViewById(R.id.tv_supersu_pro);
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

    public interface MyPartnerButtonListener{
        /**
         * butonId is 1 for the supersuPro view and 2 for the ring-up view, as passed in
         * onBindViewHolder.
         */
        void onButtonClick(View v, int position, int butonId);
    }

    public interface MyPartnerItemClickListener{
        void onItemClick(int position);
    }
}
