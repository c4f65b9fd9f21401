/*
 * Lists IntegralStamps records in a RecyclerView as expandable cards. Each bind fills the device,
 * time, merchant, shop, total amount, use and quantity fields, loads one fixed remote icon, and
 * restores the card's expanded or collapsed state from the record's showDown flag. Tapping the
 * expand area flips that flag on the record itself, so the state lives in the data list and
 * survives view recycling. Taps on the whole row go to an optional IntegralStampsClickListener.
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
import com.veltavex.extend.entity.IntegralStamps;
import com.veltavex.tools.utils.ImageLoader2;

import java.util.List;

public class IntegralStampsAdapter extends RecyclerView.Adapter<IntegralStampsAdapter.IntegralStampsViewHolder> {

    private List<IntegralStamps> items;
    private LayoutInflater inflater;
    /**
     * Optional row-tap receiver, read by each holder's click handler at tap time.
     */
    private IntegralStampsClickListener itemClickListener;
    private Context context;

    public IntegralStampsAdapter(Context context, List<IntegralStamps> data) {
        this.inflater = LayoutInflater.from(context);
        items = data;
        this.context = context;
    }

    @Override
    public IntegralStampsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_integralstamps_list, null);
        return new IntegralStampsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final IntegralStampsViewHolder holder, int position) {
        // A new loader is built on every bind and the URL is constant, so every row shows the same
        // image.
        ImageLoader2 imageLoader3 = new ImageLoader2(context);
        imageLoader3.loadImage("http://static.agent-assets.example/app/app_tuku/jiju_tuku/kc_icon_klcf.png", holder.userIcon);
        // Final because the expand click handler below captures it; each rebind installs a new
        // handler, so a tap always toggles the record most recently bound to this holder.
        final IntegralStamps integralStamps = items.get(position);
        //终端号
        holder.snNoText.setText("终端号："+integralStamps.getDeviceNo());
        //发放时间
        holder.activateTimeText.setText("发放时间："+integralStamps.getCreateDate());
        //商户号
        holder.merchantText.setText("商户号："+integralStamps.getUserNo());
        //店铺名称
        holder.shopNameText.setText("店铺名称："+integralStamps.getMerName());

        holder.totalAmountText.setText("￥"+ integralStamps.getTotalAmount());
        holder.isUseText.setText(integralStamps.getIsUse());
        holder.qtyText.setText(integralStamps.getQty());
        // Toggle example: a collapsed card (showDown false) tapped once sets showDown to true,
        // shows detailLayout and animates the arrow to 180 degrees; a second tap reverses all
        // three.
        holder.expandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!integralStamps.isShowDown()) {
                    integralStamps.setShowDown(true);
                    holder.detailLayout.setVisibility(View.VISIBLE);
                    holder.arrowIcon.animate().rotation(180);
                } else {
                    integralStamps.setShowDown(false);
                    holder.detailLayout.setVisibility(View.GONE);
                    holder.arrowIcon.animate().rotation(0);
                }
            }
        });

        // Needed because holders are reused: without re-applying the flag, a recycled card would
        // keep the previous record's expanded state and arrow angle.
        if (integralStamps.isShowDown()) {
            holder.detailLayout.setVisibility(View.VISIBLE);
            holder.arrowIcon.animate().rotation(180);
        } else {
            holder.detailLayout.setVisibility(View.GONE);
            holder.arrowIcon.animate().rotation(0);
        }

        // A null or empty remark hides the view so the card leaves no space for it; both branches
        // set visibility, because a recycled card may have had it hidden or shown.
        String remark = integralStamps.getRemark();
        if(remark!=null && remark.length()>0){
            holder.remarkText.setText(remark);
            holder.remarkText.setVisibility(View.VISIBLE);
        }else {
            holder.remarkText.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return null == items ? 0 : items.size();
    }

    public class IntegralStampsViewHolder extends RecyclerView.ViewHolder {

        private TextView snNoText;
        private TextView activateTimeText;
        private TextView merchantText;
        private TextView shopNameText;
        private TextView totalAmountText;
        private ImageView userIcon;
        private LinearLayout expandLayout;
        private LinearLayout detailLayout;
        private ImageView arrowIcon;
        private TextView remarkText;
        private TextView isUseText;
        private TextView qtyText;

        /**
         * Every child is looked up once here, so binds do no view searches.
         */
        public IntegralStampsViewHolder(View itemView) {
            super(itemView);
            expandLayout = (LinearLayout)itemView.findViewById(R.id.linear_imageDown);
            detailLayout = (LinearLayout)itemView.findViewById(R.id.linear_down);
            snNoText = (TextView)itemView.findViewById(R.id.text_snNo);
            remarkText = (TextView)itemView.findViewById(R.id.tv_remark);
            isUseText = (TextView)itemView.findViewById(R.id.tv_isuse);
            qtyText = (TextView)itemView.findViewById(R.id.tv_qty);
            activateTimeText = (TextView)itemView.findViewById(R.id.text_activatetime);
            merchantText = (TextView)itemView.findViewById(R.id.text_merchant);
            totalAmountText = (TextView)itemView.findViewById(R.id.tv_totalamount);
            shopNameText = (TextView)itemView.findViewById(R.id.text_dpName);
            arrowIcon = (ImageView)itemView.findViewById(R.id.image_down);
            userIcon = (ImageView)itemView.findViewById(R.id.image_UserIcon);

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

    public interface IntegralStampsClickListener {
        void onItemClick(int position);
    }
}
