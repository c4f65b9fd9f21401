/*
 * Renders ProfitDate transaction records in a RecyclerView. Each row shows the serial number,
 * amount, merchant, shop, transaction type, card type, time, and a terminal type with its icon.
 * Each row also has a collapsible detail section whose expanded flag lives in the model
 * (isShowDown/setShowDown). onBindViewHolder first wires a toggle that flips the flag and the
 * views together, then redraws the section from the flag, so recycled holders show the right
 * state. Whole-row clicks go through the holder to ProfitDateItemClickListener with the adapter
 * position.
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
import com.veltavex.extend.entity.ProfitDate;
import com.veltavex.tools.utils.ImageLoader2;

import java.util.List;

public class ProfitDateAdapter2 extends RecyclerView.Adapter<ProfitDateAdapter2.ProfitDateViewHolder>{
    /**
     * Used only to create an ImageLoader2 for the terminal icon on each bind.
     */
    private Context context;
    private List<ProfitDate> items;
    private LayoutInflater inflater;
    /**
     * Row clicks call this only when it is non-null.
     */
    private ProfitDateItemClickListener listener; // 声明点击事件监听器

    // 定义点击事件监听器接口
    public interface ProfitDateItemClickListener {
        void onItemClick(int position);
    }

    public ProfitDateAdapter2(Context context, List<ProfitDate> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }

    @Override
    public ProfitDateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so this call does not apply the root view's layout_ attributes
        // from the XML.
        View view = inflater.inflate(R.layout.item_collection_record,null);
        return new ProfitDateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProfitDateViewHolder holder, int position) {
        // Reads the item at the bound position, so the list must not change size without notifying
        // the adapter, or this get can go out of range.
        ProfitDate profitDate = items.get(position);
        holder.snText.setText(profitDate.getSn());
        // The amount is shown after a ￥ sign exactly as getTransMoney returns it, with no
        // formatting.
        holder.profitText.setText("￥" + profitDate.getTransMoney());
        holder.merchantNoText.setText("商户号：" + profitDate.getMerchantNo());
        holder.custNameText.setText("店铺名称：" + profitDate.getCustName());
        holder.transTypeText.setText("交易类型：" + profitDate.getTransType());
        holder.cardTypeText.setText("刷卡类型：" + profitDate.getCardTypeDesc());
        holder.transTimeText.setText("交易时间：" + profitDate.getTransDate());

        /** 设置展开和收缩的行为*/
        holder.expandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The model's flag changes together with the views, so a later rebind of this
                // position redraws the same state without notifyItemChanged.
                if (!profitDate.isShowDown()){
                    profitDate.setShowDown(true);
                    holder.detailLayout.setVisibility(View.VISIBLE);
                    holder.underline1.setVisibility(View.GONE);
                    holder.underline2.setVisibility(View.VISIBLE);
                    // animate() rotates from the current angle, so repeated clicks move the arrow
                    // back and forth between 0 and 180 degrees.
                    holder.arrowImage.animate().rotation(180);
                } else {
                    profitDate.setShowDown(false);
                    holder.underline1.setVisibility(View.VISIBLE);
                    holder.underline2.setVisibility(View.GONE);
                    holder.detailLayout.setVisibility(View.GONE);
                    holder.arrowImage.animate().rotation(0);
                }

            }
        });

        // Applied on every bind because a recycled holder may still show another item's expanded
        // state. For example, a holder last expanded at 180 degrees and bound to a collapsed item
        // is reset to GONE and 0 degrees.
        if (profitDate.isShowDown()){
            holder.underline1.setVisibility(View.GONE);
            holder.underline2.setVisibility(View.VISIBLE);
            holder.detailLayout.setVisibility(View.VISIBLE);
            holder.arrowImage.animate().rotation(180);
        } else {
            holder.underline1.setVisibility(View.VISIBLE);
            holder.underline2.setVisibility(View.GONE);
            holder.detailLayout.setVisibility(View.GONE);
            holder.arrowImage.animate().rotation(0);
        }

        // Each recognised mac type sets both the terminal label and the icon. An unmatched or null
        // type clears both, so a recycled row does not keep the previous item's label and icon. Types
        // "15" and "16" load the same icons that TraActivateAdapter3 uses for those codes.
        String macType = profitDate.getMacType();
        if ("8".equals(macType)) {
            holder.snTypeText.setText("终端类型：拉卡拉收款宝");
            new ImageLoader2(context).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_skb.png",holder.userIconImage);
        } else if ("13".equals(macType)) {
            holder.snTypeText.setText("终端类型：收款宝（19年活动）");
            new ImageLoader2(context).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_skb19.png",holder.userIconImage);
        } else if ("2".equals(macType)) {
            holder.snTypeText.setText("终端类型：传统POS");
            new ImageLoader2(context).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png",holder.userIconImage);
        } else if ("9".equals(macType)) {
            holder.snTypeText.setText("终端类型：智能POS");
            new ImageLoader2(context).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png",holder.userIconImage);
        } else if ("11".equals(macType)) {
            holder.snTypeText.setText("终端类型：超级收款宝");
            new ImageLoader2(context).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png",holder.userIconImage);
        } else if ("10".equals(macType)) {
            holder.snTypeText.setText("终端类型：收钱宝盒");
            new ImageLoader2(context).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png",holder.userIconImage);
        } else if ("14".equals(macType)) {
            holder.snTypeText.setText("终端类型：超级收款宝QM90");
            new ImageLoader2(context).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png",holder.userIconImage);
        } else if ("15".equals(macType)) {
            holder.snTypeText.setText("终端类型：传统POS活动版");
            new ImageLoader2(context).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png",holder.userIconImage);
        } else if ("16".equals(macType)) {
            holder.snTypeText.setText("终端类型：电签扫码POS");
            new ImageLoader2(context).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png",holder.userIconImage);
        } else {
            holder.snTypeText.setText("终端类型：");
            holder.userIconImage.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up every row view once, at creation, so binding only sets values.
     */
    public class ProfitDateViewHolder extends RecyclerView.ViewHolder{
        private TextView profitText;
        private TextView snText;
        private TextView transTimeText;
        private TextView merchantNoText;
        private TextView custNameText;
        private TextView transTypeText;
        private TextView cardTypeText;
        private TextView snTypeText;
        private LinearLayout expandLayout;
        private ImageView userIconImage;
        private LinearLayout detailLayout;
        private View underline2;
        private View underline1;
        private ImageView arrowImage;

        public ProfitDateViewHolder(View itemView) {
            super(itemView);
            profitText=itemView.findViewById(R.id.text_mySProfitO);
            snText = itemView.findViewById(R.id.text_sn);
            transTimeText = itemView.findViewById(R.id.text_tranTime);
            merchantNoText = itemView.findViewById(R.id.text_merchantno);
            custNameText = itemView.findViewById(R.id.text_custname);
            transTypeText = itemView.findViewById(R.id.text_transtype);
            cardTypeText = itemView.findViewById(R.id.text_cardtypedesc);
            snTypeText = itemView.findViewById(R.id.tv_sntype);
            expandLayout = itemView.findViewById(R.id.linear_imageDown);
            userIconImage = itemView.findViewById(R.id.image_UserIcon);
            detailLayout = itemView.findViewById(R.id.linear_down);
            underline2 = itemView.findViewById(R.id.view_underline2);
            underline1 = itemView.findViewById(R.id.view_underline1);
            arrowImage = itemView.findViewById(R.id.image_down);

            // Reports getAdapterPosition, which RecyclerView gives as NO_POSITION (-1) when the
            // holder is no longer bound to a position, so a listener must check for that before
            // indexing.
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
