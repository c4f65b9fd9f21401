/*
 * Shows TraActivateList activation records in a RecyclerView: terminal serial, activation time,
 * merchant number, first-swipe amount, shop name and returned amount, plus a terminal icon and a
 * sale-package badge chosen from code strings. The mode string passed at construction changes
 * every row: "MY" shows the merchant and shop lines, and "LC" changes the amount label. Each row's
 * detail section expands and collapses from a flag kept in the model. Whole-row clicks go to
 * TraActivateItemClickListener.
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
import com.veltavex.extend.entity.TraActivateList;
import com.veltavex.tools.utils.ImageLoader2;

import java.util.List;

public class TraActivateAdapter3 extends RecyclerView.Adapter<TraActivateAdapter3.TraActivateViewHolder>{
    private Context context;
    private List<TraActivateList> items;
    private LayoutInflater inflater;
    private TraActivateItemClickListener listener; // 声明点击事件监听器
    /**
     * Fixed for the adapter's life. Any value other than "MY" hides the merchant and shop lines,
     * and any value other than "LC" keeps the default amount label, so null does both.
     */
    private String mode;
    // 定义点击事件监听器接口
    public interface TraActivateItemClickListener {
        void onItemClick(int position);
    }

    /**
     * items is stored as given, and a null list yields zero rows through getItemCount.
     */
    public TraActivateAdapter3(Context context, List<TraActivateList> items, String mode) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.mode = mode;

    }

    @Override
    public TraActivateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_traposfv_myactivate_list,null);
        return new TraActivateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TraActivateViewHolder holder, int position) {
        TraActivateList traActivateList = items.get(position);
        holder.merchantNameText.setText("终端号：" + traActivateList.getSerial());
        holder.activateTimeText.setText("激活时间：" + traActivateList.getActiveDate());
        holder.merchantText.setText("商户号：" + traActivateList.getMerchantNo());
        holder.firstAmountText.setText("首刷金额：" + traActivateList.getFirstAmount() + "元");
        holder.storeNameText.setText("店铺名称：" + traActivateList.getCustName());
        // Amounts are concatenated as returned and followed by the yuan character, with no
        // formatting.
        holder.amountText.setText(traActivateList.getAmount() + "元");

        String macType = traActivateList.getMacType();
        // Only "15" and "16" load an icon, using the same images ProfitDateAdapter2 uses for those
        // codes.
        if ("15".equals(macType)) {
            new ImageLoader2(context).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png",holder.userIconImage);
        } else if ("16".equals(macType)) {
            new ImageLoader2(context).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png",holder.userIconImage);
        }

        if("MY".equals(mode)){
            holder.storeNameText.setVisibility(View.VISIBLE);
            holder.merchantText.setVisibility(View.VISIBLE);
        }else {
            holder.storeNameText.setVisibility(View.GONE);
            holder.merchantText.setVisibility(View.GONE);
        }

        if("LC".equals(mode)){
            holder.amountLabelText.setText("激活返留存：");
        }else {
            holder.amountLabelText.setText("激活返金额：");
        }

        /** 设置展开和收缩的行为*/
        holder.expandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (!traActivateList.isShowDown()){
                        traActivateList.setShowDown(true);
                        holder.detailLayout.setVisibility(View.VISIBLE);
                        holder.arrowImage.animate().rotation(180);
                    } else {
                        traActivateList.setShowDown(false);
                        holder.detailLayout.setVisibility(View.GONE);
                        holder.arrowImage.animate().rotation(0);
                    }

            }
        });

        // Redraws the detail section from the flag on every bind. For example, a recycled holder
        // last expanded is set back to GONE and 0 degrees when bound to a collapsed item.
        if (traActivateList.isShowDown()){
            holder.detailLayout.setVisibility(View.VISIBLE);
            holder.arrowImage.animate().rotation(180);
        } else {
            holder.detailLayout.setVisibility(View.GONE);
            holder.arrowImage.animate().rotation(0);
        }

        String type = traActivateList.getType();
        // Four type codes, "219", "319", "100" and "0", each select a badge image from the mipmap
        // resources.
        if ("219".equals(type)) {
            holder.saleTypeImage.setImageResource(R.mipmap.kc_icon_yxjh_ct199);
        } else if ("319".equals(type)) {
            holder.saleTypeImage.setImageResource(R.mipmap.kc_icon_yxjh_ct299);
        } else if ("100".equals(type)) {
            holder.saleTypeImage.setImageResource(R.mipmap.kc_icon_yjb);
        } else if ("0".equals(type)) {
            holder.saleTypeImage.setImageResource(R.mipmap.kc_icon_yxjh_ct);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class TraActivateViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout expandLayout;
        private TextView merchantNameText;
        private TextView activateTimeText;
        private TextView merchantText;
        private TextView firstAmountText;
        private TextView amountText;
        private TextView amountLabelText;
        private LinearLayout detailLayout;
        private ImageView arrowImage;
        private TextView storeNameText;
        private ImageView saleTypeImage; //销售套餐
        private ImageView userIconImage;

        public TraActivateViewHolder(View itemView) {
            super(itemView);
            expandLayout=itemView.findViewById(R.id.linear_imageDown);
            detailLayout=itemView.findViewById(R.id.linear_down);

            merchantNameText = itemView.findViewById(R.id.text_merchantName);
            activateTimeText = itemView.findViewById(R.id.text_activatetime);
            merchantText = itemView.findViewById(R.id.text_merchant);
            firstAmountText = itemView.findViewById(R.id.text_first_brush_money);
            amountText = itemView.findViewById(R.id.text_jhf_money);
            amountLabelText = itemView.findViewById(R.id.tv_text);
            storeNameText = itemView.findViewById(R.id.text_dpName);
            arrowImage = itemView.findViewById(R.id.image_down);
            saleTypeImage = itemView.findViewById(R.id.iv_saleType);
            userIconImage = itemView.findViewById(R.id.image_UserIcon);

            // Passes getAdapterPosition, which is NO_POSITION (-1) when the holder is no longer
            // bound, so the listener must check for it before indexing items.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });

        }
    }
}
