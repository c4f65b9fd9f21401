/*
 * Shows a RecyclerView list of activation records, each row giving terminal number, activation
 * time, merchant ID, partner and first amount, with a collapsible detail section that holds the
 * remark. Expanded state lives on each ActivateList item in its showDown flag. Every bind
 * reapplies that flag to the recycled row, and the arrow click flips both the flag and the visible
 * section. A tap on a whole row passes its adapter position to the listener field when that field
 * is non-null.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.ActivateList;
import com.veltavex.tools.utils.ImageLoader2;

import java.util.List;

public class ActivateListAdapter2 extends RecyclerView.Adapter<ActivateListAdapter2.ActivateListHolder> {
    private LayoutInflater inflater;
    /**
     * The list is held by reference. getItemCount treats null as zero rows, while onBindViewHolder
     * indexes it directly.
     */
    private List<ActivateList> items;
    private Context context;

    public ActivateListAdapter2(Context context, List<ActivateList> data) {
        this.inflater = LayoutInflater.from(context);
        this.items = data;
        this.context = context;
    }

    @Override
    public ActivateListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_invaliddetil_list, null);
        ActivateListHolder viewHolder = new ActivateListHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ActivateListHolder holder, int position) {
        // Each bind starts a fresh ImageLoader2 load of the same icon URL into the row's icon
        // view, so a recycled row receives the icon again.
        new ImageLoader2(context).loadImage("http://static.imagehost.example/app/app_tuku/jiju_tuku/kc_icon_klcf.png", holder.userIconView);
        ActivateList activateList = items.get(position);
        holder.deviceNoView.setText("终端号："+activateList.getDeviceNo());
        holder.activationTimeView.setText("激活时间："+activateList.getActivationTime());
        holder.merchantIdView.setText("商户ID："+activateList.getMemberNo());
        holder.partnerView.setText("合作伙伴："+activateList.getAgentName());
        holder.firstAmountView.setText(activateList.getFirstAmount() + "元");
        // A new click listener replaces the old one on every bind, so the captured activateList
        // and holder always belong to the item shown now. For example, if a view that showed row 3
        // is rebound to row 8, its arrow then toggles row 8's flag and leaves row 3's flag as it
        // was.
        holder.downArrowLayout .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!activateList.isShowDown()) {
                    activateList.setShowDown(true);
                    holder.detailLayout.setVisibility(View.VISIBLE);
                    holder.downArrowView.animate().rotation(180);
                } else {
                    activateList.setShowDown(false);
                    holder.detailLayout.setVisibility(View.GONE);
                    holder.downArrowView.animate().rotation(0);
                }
            }
        });
        // The recycled holder may still show the previous item's open section and rotated arrow,
        // so the stored flag is applied here. 180 degrees marks expanded and 0 marks collapsed.
        if (activateList.isShowDown()) {
            holder.detailLayout.setVisibility(View.VISIBLE);
            holder.downArrowView.animate().rotation(180);
        } else {
            holder.detailLayout.setVisibility(View.GONE);
            holder.downArrowView.animate().rotation(0);
        }
        String reason = activateList.getRemark();
        holder.remarkView.setText(reason);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    public class ActivateListHolder extends RecyclerView.ViewHolder {
        private LinearLayout downArrowLayout;
        private LinearLayout detailLayout;
        private TextView deviceNoView;
        private TextView activationTimeView;
        private TextView merchantIdView;
        private TextView firstAmountView;
        private TextView remarkView;
        private TextView partnerView;
        private ImageView downArrowView;
        private ImageView userIconView;

        public ActivateListHolder(View itemView) {
            super(itemView);
            downArrowLayout = itemView.findViewById(R.id.linear_imageDown);
            detailLayout = itemView.findViewById(R.id.linear_down);
            deviceNoView = itemView.findViewById(R.id.text_merchantName);
            activationTimeView = itemView.findViewById(R.id.text_activatetime);
            merchantIdView = itemView.findViewById(R.id.text_merchant);
            firstAmountView = itemView.findViewById(R.id.text_first_brush_money);
            remarkView = itemView.findViewById(R.id.tv_reason);
            partnerView = itemView.findViewById(R.id.text_partner);
            downArrowView = itemView.findViewById(R.id.image_down);
            userIconView = itemView.findViewById(R.id.image_UserIcon);
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) when the holder has no
            // current adapter position, and that value is passed on unchanged.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    private ActivateListClickListener listener;

    public interface ActivateListClickListener {
        void onItemClick(int position);
    }
}
