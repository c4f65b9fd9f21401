/*
 * Lists records awaiting a stamp grant in RecyclerView rows. Each row shows terminal number,
 * activation time, merchant number, shop name and amount, each with a label, plus a fixed remote
 * icon. Each row's grant view reports taps to the listener set through setButtonInterface, passing
 * the clicked view and the row position.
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
import com.veltavex.extend.entity.WithoutStamps;
import com.veltavex.tools.utils.ImageLoader2;

import java.util.List;

/**
 * 未印花适配器
 */
public class WithoutStampsAdapter extends RecyclerView.Adapter<WithoutStampsAdapter.ViewHolder> {

    private List<WithoutStamps> dataList;
    private LayoutInflater inflater;

    /**
     * The context is kept so each bind can build an ImageLoader2.
     */
    public WithoutStampsAdapter(Context context, List<WithoutStamps> dataList) {
        inflater = LayoutInflater.from(context);
        this.dataList = dataList;

        this.context=context;
    }
    private Context context;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v=inflater.inflate(R.layout.item_withoutstamps_list, null);
        ViewHolder holder=new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A new ImageLoader2 is created on every bind and loads the same fixed icon into every
        // row.
        ImageLoader2 imageLoader2 = new ImageLoader2(context);
        imageLoader2.loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_klcf.png", holder.userIcon);
        final WithoutStamps withoutStamps = dataList.get(position);
        holder.snNo.setText("终端号："+withoutStamps.getDeviceNo());
        holder.activateTime.setText("激活时间："+withoutStamps.getActivationTime());
        holder.merchant.setText("商户号："+withoutStamps.getMemberNo());
        holder.dpName.setText("店铺名称："+withoutStamps.getMerchantName());
        // The amount is prefixed with ￥, so an amount of 50 shows as "￥50".
        holder.totalAmount.setText("￥"+withoutStamps.getAmount());

        // 发放印花
        holder.grantButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener is set, a tap does nothing. Otherwise the listener gets the
                // clicked view and the position captured at this bind, not getAdapterPosition.
                if (buttonListener !=null){
                    buttonListener.onButtonClick(v,position);
                }
            }
        });
    }

    private OnItemClickListener itemClickListener;
    private OnButtonClickListener buttonListener;

    /**
     * The listener is read at tap time, so it can be set before or after rows are bound. Passing
     * null silences the grant views.
     */
    public void setButtonInterface(OnButtonClickListener buttonInterface){
        this.buttonListener = buttonInterface;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public  class ViewHolder extends RecyclerView.ViewHolder {
        private TextView snNo;
        private TextView activateTime;
        private TextView merchant;
        private TextView totalAmount;
        private TextView dpName;
        private TextView grantButton;
        private ImageView userIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            snNo = (TextView) itemView.findViewById(R.id.text_snNo);
            activateTime = (TextView) itemView.findViewById(R.id.text_activatetime);
            merchant = (TextView) itemView.findViewById(R.id.text_merchant);
            totalAmount = (TextView) itemView.findViewById(R.id.tv_totalamount);
            dpName = (TextView) itemView.findViewById(R.id.text_dpName);
            grantButton = (TextView) itemView.findViewById(R.id.tv_grant);
            userIcon = (ImageView) itemView.findViewById(R.id.image_UserIcon);
            // Whole-row taps forward getAdapterPosition, but only when itemClickListener is
            // non-null.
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

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
    public interface OnButtonClickListener {
        void onButtonClick(View view,int position);
    }
}
