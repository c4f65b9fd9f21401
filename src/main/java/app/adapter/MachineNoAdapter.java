/*
 * RecyclerView adapter that lists MachineNo terminals. Each row shows a fixed icon, device number,
 * activation time, merchant number, platform tag, activation and bond amounts, custom tags and an
 * activation badge. The agent grade is read once from SharedPrefs when the adapter is built. That
 * grade decides, for all rows alike, whether the shop name and bond amount row are shown. A tap on
 * a row sends its adapter position to the listener when one is set.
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
import com.veltavex.extend.entity.MachineNo;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.SharedPrefs;

import java.util.List;

public class MachineNoAdapter extends RecyclerView.Adapter<MachineNoAdapter.MachineNoViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<MachineNo> machineNos;
    private MachineNoItemClickListener listener;
    private String agentLevel;

    public MachineNoAdapter(Context context, List<MachineNo> machineNos, String mAgentid) {
        this.inflater = LayoutInflater.from(context);
        this.machineNos = machineNos;
        this.context = context;
        // The grade is read a single time, defaulting to "-1" when nothing is stored. A later
        // change in preferences shows only after a new adapter is created. The stored value must
        // be a String for this cast to succeed.
        agentLevel = (String) SharedPrefs.getPref(context, SharedPrefs.agentGradeKey, "-1");
    }

    @Override

    public MachineNoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_used_list_kaola, parent, false);
        return new MachineNoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MachineNoViewHolder holder, int position) {
        //加载图标
        ImageLoader2 imageLoader2 = new ImageLoader2(context);
        String imageUrl = "http://static.shop.example/app/app_tuku/jiju_tuku/kc_icon_klcf.png";
        imageLoader2.loadImage(imageUrl, holder.userIcon);

        MachineNo machineNo = machineNos.get(position);
        holder.snText.setText("终端号：" + machineNo.getDeviceNo());
        String time = machineNo.getActivationTime();
        // A null or empty time shows "--" instead.
        if (time != null && time.length() > 0) {
            holder.activationTimeText.setText("激活时间：" + time);
        } else {
            holder.activationTimeText.setText("激活时间：--");
        }

        holder.merchantNoText.setText("商户号：" + machineNo.getMemberNo());
        holder.merchantNameText.setText("店铺名称：" + machineNo.getMerchantName());
        holder.platformTagText.setText("平台标签：" + machineNo.getTypeDesc());
        String amount = machineNo.getAgentactiveAmt();
        // Amounts are shown as received, with no number formatting, and "元" appended.
        holder.activeAmountText.setText(amount + "元");
        String bond = machineNo.getAgentBondAmt();
        holder.bondAmountText.setText(bond + "元");
        String tagName = machineNo.getTagsName();
        if (tagName != null && tagName.length() > 0) {
            holder.tagsText.setText("自定标签：" + tagName);
        } else {
            holder.tagsText.setText("自定标签：--");
        }

        // Only grade "0" sees the shop name and bond row. The default "-1" and every other grade
        // hide both.
        if ("0".equals(agentLevel)) {
            holder.merchantNameText.setVisibility(View.VISIBLE);
            holder.bondLayout.setVisibility(View.VISIBLE);
        } else {
            holder.bondLayout.setVisibility(View.GONE);
            holder.merchantNameText.setVisibility(View.GONE);
        }

        // The status is trimmed before testing, so a null, empty or blank value hides the badge.
        // For example, " Y " becomes "Y" and shows the activated icon, while any other non-blank
        // value such as "N" shows the other icon.
        String s = machineNo.getActiveStatus();
        if (s != null) {
            s = s.trim();
        }
        if (s != null && s.length() > 0){
            holder.activeStatusIcon.setVisibility(View.VISIBLE);
            if ("Y".equals(s)){
                holder.activeStatusIcon.setImageResource(R.mipmap.kc_icon_yxjh);
            }else {
                holder.activeStatusIcon.setImageResource(R.mipmap.kc_icon_wxjh);
            }
        }else {
            holder.activeStatusIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return machineNos == null ? 0 : machineNos.size();
    }

    public class MachineNoViewHolder extends RecyclerView.ViewHolder {
        private TextView snText;
        private TextView activationTimeText;
        private TextView merchantNoText;
        private TextView merchantNameText;
        private TextView platformTagText;
        private TextView tagsText;
        private ImageView userIcon;
        private TextView activeAmountText;
        private TextView bondAmountText;
        private LinearLayout bondLayout;
        private ImageView activeStatusIcon;

        public MachineNoViewHolder(View itemView) {
            super(itemView);
            snText = (TextView) itemView.findViewById(R.id.text_sn);
            activationTimeText = (TextView) itemView.findViewById(R.id.text_time);
            merchantNoText = (TextView) itemView.findViewById(R.id.text_merchantNo);
            merchantNameText = (TextView) itemView.findViewById(R.id.text_merchantName);
            activeStatusIcon = (ImageView) itemView.findViewById(R.id.iv_jh_state);
            userIcon = (ImageView) itemView.findViewById(R.id.image_UserIcon);
            tagsText = (TextView) itemView.findViewById(R.id.text_tagsName);
            platformTagText = (TextView) itemView.findViewById(R.id.text_pingtai_tag);
            activeAmountText = (TextView) itemView.findViewById(R.id.tv_act_money);
            bondAmountText = (TextView) itemView.findViewById(R.id.tv_bzj_money);
            bondLayout = (LinearLayout) itemView.findViewById(R.id.ll_bzj);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is checked on each tap, so it can be set or cleared at any time
                    // after the holder is built.
                    if (listener != null) {
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface MachineNoItemClickListener {
        void onItemClick(int position);
    }
}
