/*
 * Binds MyMerchant records into a RecyclerView, filling each row's terminal number, merchant
 * number and opening-time fields. The macType string given at construction selects, for every row,
 * which MyMerchant getters feed those three fields. Each view holder attaches a click handler
 * once, when it is created, and that handler forwards the row's current adapter position to
 * itemClickListener when that field is not null.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.MyMerchant;

import java.util.List;

public class MerchantAdapter2 extends RecyclerView.Adapter<MerchantAdapter2.MerchantViewHolder>{
    private List<MyMerchant> merchants;
    /**
     * Fixed for the adapter's lifetime and compared with "12" on every bind.
     */
    private String macType;
    private LayoutInflater inflater;
    private MerchantItemClickListener itemClickListener;
    public MerchantAdapter2(Context context, List<MyMerchant> data,String mactype) {
        this.inflater = LayoutInflater.from(context);
        this.merchants = data;
        this.macType = mactype;
    }

    public interface MerchantItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public MerchantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.item_indirect_list, null);
        return new MerchantViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MerchantViewHolder holder, final int position) {
        MyMerchant merchant = merchants.get(position);
        // For macType "12" the row uses activation time, member number and device number. Any
        // other value, including null, uses the MAC serial, merchant number and open date. Both
        // branches set all three views, so a recycled holder never keeps text from the row it
        // showed before.
        if("12".equals(macType)){
            holder.openDateText.setText("开通时间： "+merchant.getActivationTime());
            holder.merchantNoText.setText("商户号： "+merchant.getMemberNo());
            holder.snText.setText("终端号： "+merchant.getDeviceNo());
        }else {
            holder.snText.setText("终端号： "+merchant.getMacSerial());
            holder.merchantNoText.setText("商户号： "+merchant.getMerchantNo());
            holder.openDateText.setText("开通时间： "+merchant.getOpenDate());
        }

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return this.merchants == null ? 0 : this.merchants.size();
    }

    public class MerchantViewHolder extends RecyclerView.ViewHolder {
        private TextView snText,merchantNoText,openDateText;
        public MerchantViewHolder(View itemView) {
            super(itemView);
            this.snText = (TextView) itemView.findViewById(R.id.text_sn);
            this.merchantNoText = (TextView) itemView.findViewById(R.id.text_merchantNo);
            this.openDateText = (TextView) itemView.findViewById(R.id.text_opening_date);

            TextView tvIsSign = (TextView) itemView.findViewById(R.id.tv_issign);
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
}
