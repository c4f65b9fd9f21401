/*
 * Binds terminal records into RecyclerView rows showing terminal number, activation time, merchant
 * number and shop name. The constructor reads the stored agent id from preferences once. On each
 * bind the shop name is shown only when that stored id equals the agent id passed to the adapter.
 * The frozen amount picks a badge from a fixed set of values and the machine type picks a remote
 * icon; any other value clears the image. Row taps report the adapter position to the item
 * listener when one is set.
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
import com.veltavex.extend.entity.MachineNo;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.SharedPrefs;

import java.util.List;

public class MachineNoAdapter4 extends RecyclerView.Adapter<MachineNoAdapter4.MachineViewHolder> {

    private LayoutInflater inflater;
    private List<MachineNo> items;
    private MachineItemClickListener listener;
    private Context context;
    private String agentId;
    /**
     * Read once at construction, so a later change to the stored preference does not reach an
     * existing adapter.
     */
    private final String saved_AgentId;

    public MachineNoAdapter4(Context context, List<MachineNo> data, String agentId) {
        this.inflater = LayoutInflater.from(context);
        this.items = data;
        this.context = context;
        this.agentId = agentId;
        // Defaults to an empty string, so the equality check during binding is never called on
        // null.
        saved_AgentId = SharedPrefs.getPref(context, SharedPrefs.agentIdKey, "").toString();
    }

    @Override
    public MachineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = this.inflater.inflate(R.layout.item_activate_list_trapos, null);
        MachineViewHolder viewHolder = new MachineViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MachineViewHolder holder, final int position) {
        MachineNo machineNo = items.get(position);
        holder.snText.setText("终端号：" + machineNo.getPsamNo());

        String activationdate = machineNo.getActivateDate();
        // A null or empty date shows a dash instead.
        if (activationdate != null && activationdate.length() > 0) {
            holder.timeText.setText("激活时间：" + activationdate);
        } else {
            holder.timeText.setText("激活时间：--");
        }
        holder.merchantNoText.setText("商户号：" + machineNo.getMerchantNo());
        holder.shopNameText.setText("店铺名称：" + machineNo.getCustName());
        // Both branches set visibility so a reused row never keeps another record's state. For
        // example, stored id "A" with adapter id "A" shows the name, while adapter id "B" or null
        // hides it.
        if (saved_AgentId.equals(agentId)) {
            holder.shopNameText.setVisibility(View.VISIBLE);
        } else {
            holder.shopNameText.setVisibility(View.GONE);
        }
        String frozenAmt = machineNo.getFrozenAmt();
        // Matched as exact strings. "199", "299", "100" and "0" each have a badge, so a value such
        // as "199.00" falls to the last branch.
        if ("199".equals(frozenAmt)) {
            holder.versionImage.setImageResource(R.mipmap.kc_icon_yxjh_ct199);

        } else if ("299".equals(frozenAmt)) {
            holder.versionImage.setImageResource(R.mipmap.kc_icon_yxjh_ct299);

        } else if ("100".equals(frozenAmt)) {
            holder.versionImage.setImageResource(R.mipmap.kc_icon_yjb);

        } else if ("0".equals(frozenAmt)) {
            holder.versionImage.setImageResource(R.mipmap.kc_icon_yxjh_ct);
        } else {
            // Clearing the drawable keeps a recycled row from showing a badge left over from an
            // earlier record.
            holder.versionImage.setImageDrawable(null);
        }

        String macType = machineNo.getMacType();
        // Only types "15" and "16" load an icon, each from a fixed remote file, and a new loader
        // is created on each bind.
        if ("15".equals(macType)) {
            ImageLoader2 loader2 = new ImageLoader2(context);
            loader2.loadImage("http://static.cdn.example/app/app_tuku/jiju_tuku/" + "kc_icon_ctposhdb.png", holder.iconImage);
        } else if ("16".equals(macType)) {
            ImageLoader2 loader21 = new ImageLoader2(context);
            loader21.loadImage("http://static.cdn.example/app/app_tuku/jiju_tuku/" + "kc_icon_dqsmpos.png", holder.iconImage);
        } else {
            // Clears the icon for any other type, for the same recycling reason as the badge.
            holder.iconImage.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class MachineViewHolder extends RecyclerView.ViewHolder {

        private TextView snText;
        private TextView timeText;
        private TextView merchantNoText;
        private TextView shopNameText;
        private ImageView iconImage;
        private ImageView versionImage;

        public MachineViewHolder(View itemView) {
            super(itemView);
            snText = itemView.findViewById(R.id.text_sn);
            timeText = itemView.findViewById(R.id.text_time);
            merchantNoText = itemView.findViewById(R.id.text_merchantNo);
            shopNameText = itemView.findViewById(R.id.text_merchantName);
            versionImage = itemView.findViewById(R.id.iv_frozen_version);
            iconImage = itemView.findViewById(R.id.image_UserIcon);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked at tap time, and the position is read then, so it follows list
                    // changes made after binding.
                    if (listener != null) {
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Callback for a row tap, given the row's adapter position.
     */
    public interface MachineItemClickListener {
        public void onItemClick(int position);
    }
}
