/*
 * Shows TraActivateList records in a RecyclerView. Each row carries a fixed remote device icon,
 * the serial as terminal number, the activation date, the amount after a currency sign, the
 * merchant number and the shop name. The holder finds its views once and forwards row taps by
 * adapter position to an optional TraActivateClickListener. onBindViewHolder refills every text
 * field for each record.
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

public class TraActivateAdapter2 extends RecyclerView.Adapter<TraActivateAdapter2.TraActivateViewHolder> {

    private List<TraActivateList> items;
    private LayoutInflater inflater;
    /**
     * Optional row-tap receiver, read by each holder's click handler at tap time.
     */
    private TraActivateClickListener itemClickListener;
    private Context context;

    public TraActivateAdapter2(Context context, List<TraActivateList> data) {
        this.inflater = LayoutInflater.from(context);
        items = data;
        this.context = context;
    }
    @Override
    public TraActivateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_traposfvactincome_info, null);
        return new TraActivateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TraActivateViewHolder holder, int position) {
        TraActivateList activateList = items.get(position);
        // A fresh loader is made per bind for the same URL, so every row shows the same icon.
        ImageLoader2 imageLoader3 = new ImageLoader2(context);
        imageLoader3.loadImage("http://static.agent-assets.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", holder.typeIcon);

        //设置终端号
        holder.typeNameText.setText("终端号："+activateList.getSerial());
        //时间
        holder.dateText.setText(activateList.getActiveDate());
        //金额
        holder.amountText.setText("￥"+activateList.getAmount());
        //商户号
        holder.idText.setText("商户号："+activateList.getMerchantNo());
        //商户名称
        String custName = activateList.getCustName();
        // A null or empty customer name shows a "--" placeholder after the label, so both branches
        // set the text and a recycled row never keeps an old name.
        if(custName!=null&&custName.length()>0){
            holder.merchantNameText.setText("店铺名称："+custName);
        }else {
            holder.merchantNameText.setText("店铺名称：--");
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return null == items ? 0 : items.size();
    }

    public class TraActivateViewHolder extends RecyclerView.ViewHolder {

        private TextView typeNameText;
        private TextView amountText;
        private ImageView typeIcon;
        private TextView dateText;
        private TextView idText;
        private TextView merchantNameText;

        public TraActivateViewHolder(View itemView) {
            super(itemView);
            typeNameText = (TextView)itemView.findViewById(R.id.tv_type_name);
            amountText = (TextView)itemView.findViewById(R.id.tv_today_account);
            typeIcon = (ImageView)itemView.findViewById(R.id.iv_type_img);
            dateText = (TextView)itemView.findViewById(R.id.tv_date);
            idText = (TextView)itemView.findViewById(R.id.tv_id);
            merchantNameText = (TextView)itemView.findViewById(R.id.tv_merchantname);

            // Attached once per holder; getAdapterPosition gives the position at tap time and can
            // be RecyclerView.NO_POSITION (-1) if the item was just removed.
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

    public interface TraActivateClickListener {
        void onItemClick(int position);
    }
}
