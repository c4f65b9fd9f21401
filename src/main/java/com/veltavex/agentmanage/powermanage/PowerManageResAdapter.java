/*
 * Lists power-request audit records (PowerManageRes) in a RecyclerView, reusing the agent row
 * layout. Each row shows name, corporation, mobile, a personal or company icon and a status badge
 * in the view the agent list uses for allocation. onBindViewHolder maps the bill status to the
 * badge's text, colour and background. It sends badge taps to the button listener with id 1 and
 * the bind-time position. Row taps go to the item click listener with the current adapter
 * position.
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
import com.veltavex.extend.entity.PowerManageRes;

import java.util.List;

public class PowerManageResAdapter extends RecyclerView.Adapter<PowerManageResAdapter.PowerManageResViewHolder>{

    /**
     * Needed to read colour resources in onBindViewHolder. Holding it keeps that Context alive as
     * long as the adapter.
     */
    private Context context;
    private LayoutInflater inflater;
    private List<PowerManageRes> items;
    private PolicyTemplateAdapter3.PolicyButtonListener buttonListener;
    private PowerManageResItemClickListener itemClickListener;

    public PowerManageResAdapter(Context context, List<PowerManageRes> data) {
        inflater = LayoutInflater.from(context);
        items = data;
        this.context = context;
    }

    @Override
    public PowerManageResViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_authoritymanagement, null);
        PowerManageResViewHolder holder = new PowerManageResViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(PowerManageResViewHolder holder,final int position) {
        PowerManageRes item = items.get(position);
        holder.nameView.setText(item.getAgentName());
        holder.legalPersonView.setText("法人代表: "+item.getCorporation());
        holder.phoneView.setText("手机号码: "+item.getMobile());
        String agentType = item.getAgentType();//P个人 C企业
        if("P".equals(agentType)){
            holder.iconView.setBackgroundResource(R.mipmap.attestation_icon_geren);
        }else if("C".equals(agentType)){
            holder.iconView.setBackgroundResource(R.mipmap.attestation_icon_qiye);
        }
        // Only statuses 2, 4 and 5 are styled. Any other status shows its own description, unstyled.
        String billStatus = item.getBillStatus();//2:审核中 4：已通过 5：未通过
        if("2".equals(billStatus)){
            // Every branch sets colour, text and background together, so a recycled holder shows
            // nothing left over from the row it displayed before.
            holder.stateView.setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.stateView.setText("审核中");
            holder.stateView.setBackgroundResource(R.drawable.background_gray_groud);
        }else if("4".equals(billStatus)){
            holder.stateView.setTextColor(context.getResources().getColor(R.color.color_4775f7));
            holder.stateView.setText("已通过");
            holder.stateView.setBackgroundResource(R.drawable.background_trend_groud);
        }else if("5".equals(billStatus)){
            holder.stateView.setTextColor(context.getResources().getColor(R.color.color_FF4545));
            holder.stateView.setText("未通过");
            holder.stateView.setBackgroundResource(R.drawable.background_red_groud);
        }else{
            holder.stateView.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.stateView.setText(item.getBillStatusDesc());
            // Resource id 0 clears the background and removes any badge drawable a recycled row
            // had. For example, status "3" shows its description in color_333333 with no badge.
            holder.stateView.setBackgroundResource(0);
        }
        // The listener is rebuilt on every bind and captures the position at that time rather than
        // reading it when tapped.
        holder.stateView.setOnClickListener(new View.OnClickListener() {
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
        // A null list yields zero rows, so items.get is never reached.
        return items == null ? 0 : items.size();
    }
    public class PowerManageResViewHolder extends RecyclerView.ViewHolder{

        private TextView nameView,legalPersonView,phoneView,stateView;
        private ImageView iconView;
        public PowerManageResViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            legalPersonView = (TextView) itemView.findViewById(R.id.tv_legal_person);
            phoneView = (TextView) itemView.findViewById(R.id.tv_phone_number);
            // The badge is the layout's tv_allocation view, the same id MyAgentAdapter uses for
            // its allocation button.
            stateView = (TextView) itemView.findViewById(R.id.tv_allocation);
            iconView = (ImageView) itemView.findViewById(R.id.iv_img);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row is
                        // tapped while its item is being removed or before layout settles. The
                        // listener gets that value unchanged.
                        itemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }


    public interface PowerManageResItemClickListener{
        void onItemClick(int position);
    }
}
