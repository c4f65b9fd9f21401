/*
 * Lists terminals in stock, showing terminal number and stock-in date, plus two icons chosen from
 * the item's fields. The first icon comes from the frozenAmt string, and the second is loaded by
 * URL according to macType. Each icon choice ends in an else that clears the image, so a recycled
 * row does not keep an icon from its previous item. A tap on a row goes to the listener field when
 * that field is non-null.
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

import java.util.List;

public class MachineNoAdapter3 extends RecyclerView.Adapter<MachineNoAdapter3.MachineNoHolder> {
    private LayoutInflater inflater;
    private List<MachineNo> items;
    private Context context;

    public MachineNoAdapter3(Context context, List<MachineNo> data) {
        this.inflater = LayoutInflater.from(context);
        this.items = data;
        this.context = context;
    }

    @Override
    public MachineNoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.listitem_traposfvunused_fragment,null);
        MachineNoHolder viewHolder = new MachineNoHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MachineNoHolder holder, int position) {
        MachineNo machineNo = items.get(position);
        holder.snView.setText("终端号："+machineNo.getPsamNo());
        holder.timeView.setText("入库时间："+machineNo.getInDate());
        // frozenAmt is compared as an exact string. "199", "299", "100" and "0" each pick an icon.
        // "199.00", " 199" or null match none of them and clear the icon.
        String frozenAmt = machineNo.getFrozenAmt();
        if ("199".equals(frozenAmt)) {
            holder.versionIconView.setImageResource(R.mipmap.kc_icon_yxjh_ct199);
        } else if ("299".equals(frozenAmt)) {
            holder.versionIconView.setImageResource(R.mipmap.kc_icon_yxjh_ct299);
        } else if ("100".equals(frozenAmt)) {
            holder.versionIconView.setImageResource(R.mipmap.kc_icon_yjb);
        }else if ("0".equals(frozenAmt)){
            holder.versionIconView.setImageResource(R.mipmap.kc_icon_yxjh_ct);
        } else {
            holder.versionIconView.setImageDrawable(null);
        }
        // macType is also matched as an exact string. "15" and "16" start a new ImageLoader2 load
        // from different URLs, and any other value, null included, clears the icon.
        String macType = machineNo.getMacType();
        if ("15".equals(macType)) {
            new ImageLoader2(context).loadImage("http://static.imagehost.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png",holder.userIconView);
         }else if ("16".equals(macType)) {
            new ImageLoader2(context).loadImage("http://static.imagehost.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", holder.userIconView);
        } else {
            holder.userIconView.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return items == null ? 0 : items.size();
    }
    public class MachineNoHolder extends RecyclerView.ViewHolder{
        private TextView snView;
        private TextView timeView;
        private ImageView versionIconView;
        private ImageView userIconView;
        public MachineNoHolder(View itemView) {
            super(itemView);
            snView = itemView.findViewById(R.id.text_sn);
            timeView = itemView.findViewById(R.id.text_time);
            versionIconView = itemView.findViewById(R.id.iv_frozen_version);
            userIconView = itemView.findViewById(R.id.image_UserIcon);
            // getAdapterPosition can return NO_POSITION (-1) for a holder that has no current
            // position, and that value is passed to the listener unchanged.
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

    private MachineNoClickListener listener;

    public interface MachineNoClickListener {
        void onItemClick(int position);
    }
}
