/*
 * Binds MachineNo records to RecyclerView rows showing the device number, the stock-in date, the
 * custom and platform tags, and the activation and bond amounts. The constructor reads
 * agentGradeKey from SharedPrefs once, and that one value decides for every row whether the bond
 * section is shown. Each holder looks up its views once, and each bind only sets text, visibility
 * and the icon.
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

public class MachineNoAdapter2 extends RecyclerView.Adapter<MachineNoAdapter2.MachineNoViewHolder> {

    private LayoutInflater inflater;
    private List<MachineNo> machines;
    private MachineNoItemClickListener itemClickListener;
    private Context context;
    /**
     * Read once at construction, with "-1" as the default when the preference is unset. A later
     * change to the preference takes effect only in an adapter created afterwards.
     */
    private String bzjFlag;

    public MachineNoAdapter2(Context context, List<MachineNo> data) {
        this.inflater = LayoutInflater.from(context);
        this.machines = data;
        this.context = context;
        this.bzjFlag = (String) SharedPrefs.getPref(context, SharedPrefs.agentGradeKey, "-1");
    }

    @Override
    public MachineNoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.listitem_unused_kl, null);
        return new MachineNoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MachineNoViewHolder holder, int position) {
        // Every row loads the same fixed icon, through a new ImageLoader2 on each bind.
        String avatar_url = "http://static.assets.example/app/app_tuku/jiju_tuku/kc_icon_klcf.png";
        new ImageLoader2(context).loadImage(avatar_url, holder.userIcon);
        MachineNo machineNo = machines.get(position);
        holder.sn.setText("终端号：" + machineNo.getDeviceNo());
        holder.inDate.setText("入库时间：" + machineNo.getInDate());
        String tagsName = machineNo.getTagsName();
        // A null tag name and an empty one both show the "--" placeholder, so a recycled row never
        // keeps another machine's tags.
        if (tagsName != null && tagsName.length() > 0) {
            holder.tagsText.setText("自定标签：" + tagsName);
        } else {
            holder.tagsText.setText("自定标签：--");
        }
        holder.platformTag.setText("平台标签：" + machineNo.getTypeDesc());
        // Both amounts are concatenated exactly as returned and then given the unit suffix; no
        // formatting or rounding happens here.
        holder.activeAmount.setText(machineNo.getAgentactiveAmt() + "元");
        holder.bondAmount.setText(machineNo.getAgentBondAmt() + "元");
        // Only the value "0" shows the bond section, while the default "-1" and every other value
        // hide it. Both branches set the visibility, so a recycled row never keeps a stale state.
        if ("0".equals(bzjFlag)) {
            holder.bondLayout.setVisibility(View.VISIBLE);
        } else {
            holder.bondLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any data is supplied.
        return machines == null ? 0 : machines.size();
    }

    public class MachineNoViewHolder extends RecyclerView.ViewHolder {
        private TextView sn;
        private TextView inDate;
        private TextView platformTag;
        private TextView tagsText;
        private ImageView userIcon;
        private TextView activeAmount;
        private TextView bondAmount;
        private LinearLayout bondLayout;

        public MachineNoViewHolder(View itemView) {
            super(itemView);
            sn = itemView.findViewById(R.id.text_sn);
            inDate = itemView.findViewById(R.id.text_time);
            userIcon = itemView.findViewById(R.id.image_UserIcon);
            tagsText = itemView.findViewById(R.id.text_tagsName);
            platformTag = itemView.findViewById(R.id.text_pingtai_tag);
            activeAmount = itemView.findViewById(R.id.tv_act_money);
            bondAmount = itemView.findViewById(R.id.tv_bzj_money);
            bondLayout = itemView.findViewById(R.id.ll_bzj);
            // Reports getAdapterPosition at click time, which follows moves made after binding.
            // The click is dropped when no listener is set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface MachineNoItemClickListener {
        void onItemClick(int position);
    }
}
