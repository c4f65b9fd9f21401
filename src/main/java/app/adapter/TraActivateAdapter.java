/*
 * RecyclerView adapter that lists TraActivateList records. Each row shows a fixed icon, terminal
 * serial, activation date, amount, shop name and merchant number. Each bind sets every text field
 * again from the item at that position, so recycled holders never keep old values. A tap on a row
 * sends its adapter position to the listener when one is set.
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
import com.veltavex.extend.entity.TraActivateList;
import com.veltavex.tools.utils.ImageLoader2;

import java.util.List;

public class TraActivateAdapter extends RecyclerView.Adapter<TraActivateAdapter.TraActivateViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<TraActivateList> traActivateList;
    private TraActivateItemClickListener listener;

    public TraActivateAdapter(Context context, List<TraActivateList> traActivateList) {
        this.inflater = LayoutInflater.from(context);
        this.traActivateList = traActivateList;
        this.context = context;
    }

    @Override
    public TraActivateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so the layout params on the item XML's root are
        // dropped. RecyclerView then applies its default params, which can differ from the widths
        // given in the layout.
        View view = inflater.inflate(R.layout.item_dq_activateincome_info, null);
        return new TraActivateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TraActivateViewHolder holder, int position) {
        //加载图标
        ImageLoader2 imageLoader2 = new ImageLoader2(context);
        String imageUrl = "http://static.shop.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png";
        imageLoader2.loadImage(imageUrl, holder.typeIcon);


        TraActivateList traActivate = traActivateList.get(position);
        holder.serialText.setText("终端号：" + traActivate.getSerial());
        holder.dateText.setText(traActivate.getActiveDate());
        // The amount is shown as received after the currency sign, with no number formatting.
        holder.todayAmount.setText("￥" + traActivate.getAmount());
        holder.custNameText.setText("店铺名称：" + traActivate.getCustName());
        holder.merchantNoText.setText("商户号: " + traActivate.getMerchantNo());

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can be attached before data is loaded.
        return traActivateList == null ? 0 : traActivateList.size();
    }

    public class TraActivateViewHolder extends RecyclerView.ViewHolder {
        private TextView serialText;
        private TextView todayAmount;
        private TextView dateText;
        private TextView merchantNoText;
        private TextView custNameText;
        private ImageView typeIcon;

        public TraActivateViewHolder(View itemView) {
            super(itemView);
           // Field names and view ids differ: the serial goes into tv_type_name and the merchant
           // number into tv_id.
           serialText = (TextView) itemView.findViewById(R.id.tv_type_name);
          todayAmount= (TextView) itemView.findViewById(R.id.tv_today_account);
          dateText = (TextView) itemView.findViewById(R.id.tv_date);
          merchantNoText = (TextView) itemView.findViewById(R.id.tv_id);
          custNameText = (TextView) itemView.findViewById(R.id.tv_merchantname);
          typeIcon = (ImageView) itemView.findViewById(R.id.iv_type_img);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the item was
                        // removed before layout ran, and the listener receives that value
                        // unchanged.
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface TraActivateItemClickListener {
        void onItemClick(int position);
    }
}
