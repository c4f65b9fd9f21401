/*
 * Feeds a RecyclerView with detail records. Each row shows labelled trade fields, a profit amount
 * that stays masked unless the record allows it, an optional remark tag, a recharge flag and a
 * collapsible lower section. The expanded state lives on the KaoLaDetail itself
 * (isShowDown/setShowDown), not on the holder, so onBindViewHolder can restore it when a recycled
 * holder is bound to another record. KaoLaViewHolder resolves all views once, and onBindViewHolder
 * fills them and reattaches the toggle click handler on every bind.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.KaoLaDetail;
import com.veltavex.tools.utils.ImageLoader2;

import java.util.List;

/**
 *
 * 考拉明细适配器
 */
public class KaoLaDetailAdapter extends RecyclerView.Adapter<KaoLaDetailAdapter.KaoLaViewHolder> {

    /**
     * Backing list read by position; a null list shows zero rows.
     */
    private List<KaoLaDetail> details;
    /**
     * 上下文对象（非本类对象）
     */
    private Context context;
    /**
     * 用于填充条目布局
     */
    private LayoutInflater inflater;
    /**
     * 条目点击事件的监听器
     */
    private OnItemClickListener itemClickListener;

    public KaoLaDetailAdapter(Context context, List<KaoLaDetail> details) {
        this.inflater = LayoutInflater.from(context);
        this.details = details;
        this.context = context;
    }

    @Override
    public KaoLaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_kaolaitem,null);
        KaoLaViewHolder holder = new KaoLaViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final KaoLaViewHolder holder, int position) {
        // A fresh ImageLoader2 is built on each bind to put the same fixed icon into iconView for
        // every row.
        ImageLoader2 imageLoader2 = new ImageLoader2(context);
        imageLoader2.loadImage("http://static.cdn.example/app/app_tuku/jiju_tuku/kc_icon_klcf.png",holder.iconView);
        final KaoLaDetail kaoLaDetail = details.get(position);
        holder.merchantNameText.setText(kaoLaDetail.getTradeType());
        holder.tranTimeText.setText("交易时间："+kaoLaDetail.getTradeTime());
        holder.myProfitText.setText("终端编号："+kaoLaDetail.getDeviceNo());
        holder.subProfitText.setText("合作伙伴："+kaoLaDetail.getAgentName());
        holder.tranMoneyText.setText("交易金额："+kaoLaDetail.getTradeAmt()+"元");
        holder.tranFeeText.setText("交易手续费："+kaoLaDetail.getTradeFee()+"元");
        holder.createDateText.setText("分润时间："+kaoLaDetail.getCreateDate());
        Log.e("isShow",kaoLaDetail.getIsShow()+"--");
        // The profit shows only when isShow is non-empty and not exactly "N". For example, "Y"
        // shows ￥ followed by the amount, while null, "" or "N" show ￥--. The check is
        // case-sensitive, so "n" counts as shown.
        if (!TextUtils.isEmpty(kaoLaDetail.getIsShow()) && !kaoLaDetail.getIsShow().equals("N")){
            holder.profitText.setText("￥"+kaoLaDetail.getProfitAmount());
        }else {
            holder.profitText.setText("￥--");
        }
        // An empty remark hides the tag view and writes the default text in the remark line. A
        // non-empty remark appears in both the tag and the remark line. Both branches set
        // visibility, so a recycled row never keeps the previous record's tag.
        if (TextUtils.isEmpty(kaoLaDetail.getRemark())){
            holder.merchantNameTabText.setVisibility(View.GONE);
            holder.remarkText.setText("备注: 无");
        }else {
            holder.merchantNameTabText.setVisibility(View.VISIBLE);
            holder.merchantNameTabText.setText(kaoLaDetail.getRemark());
            holder.remarkText.setText("备注: " + kaoLaDetail.getRemark());
        }
        // Same rule as isShow: any non-empty value other than "N" reads as recharged.
        if (!TextUtils.isEmpty(kaoLaDetail.getIsRecharge()) && !kaoLaDetail.getIsRecharge().equals("N")){
            holder.investText.setText("是否充值:是");
        }else {
            holder.investText.setText("是否充值:否");
        }
        // The handler captures this position's record and holder. Flipping showDown on the record
        // first is what lets the state survive scrolling away and back.
        holder.toggleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!kaoLaDetail.isShowDown()){
                    kaoLaDetail.setShowDown(true);
                    holder.downLayout.setVisibility(View.VISIBLE);
                    // The arrow animates from its current rotation to 180 degrees when open and
                    // back to 0 when closed.
                    holder.arrowView.animate().rotation(180.0f);
                }else {
                    kaoLaDetail.setShowDown(false);
                    holder.downLayout.setVisibility(View.GONE);
                    holder.arrowView.animate().rotation(0.0f);
                }
            }
        });
        // Restores the stored state on each bind. Without this step, a recycled holder would show
        // the expansion of whatever record it held before.
        if (kaoLaDetail.isShowDown()){
            holder.downLayout.setVisibility(View.VISIBLE);
            holder.arrowView.animate().rotation(180.0f);
        }else {
            holder.downLayout.setVisibility(View.GONE);
            holder.arrowView.animate().rotation(0.0f);
        }
    }

    @Override
    public int getItemCount() {
        return details == null? 0:details.size();
    }

    public class KaoLaViewHolder extends RecyclerView.ViewHolder {
        /**
         * 交易类型
         */
        private TextView merchantNameText;
        private TextView remarkText;
        private TextView investText;
        /**
         * Tag copy of the remark, hidden when the remark is empty.
         */
        private TextView merchantNameTabText;
        /**
         * Profit amount, or ￥-- when the record masks it.
         */
        private TextView profitText;
        /**
         * 交易时间
         */
        private TextView tranTimeText;
        /**
         * 终端编号
         */
        private TextView myProfitText;
        /**
         * 合作伙伴
         */
        private TextView subProfitText;
        /**
         * 交易金额
         */
        private TextView tranMoneyText;
        /**
         * 手续费
         */
        private TextView tranFeeText;
        /**
         * 分润时间
         */
        private TextView createDateText;
        /**
         * 下拉箭头
         */
        private ImageView arrowView;
        /**
         * iconImage
         */
        private ImageView iconView;
        /**
         * 切换的Layout
         */
        private LinearLayout toggleLayout;
        /**
         * 下拉的Layout
         */
        private LinearLayout downLayout;

        public KaoLaViewHolder(View itemView) {
            super(itemView);
            merchantNameText = (TextView) itemView.findViewById(R.id.text_merchantName);
            remarkText = (TextView) itemView.findViewById(R.id.text_remark);
            investText = (TextView) itemView.findViewById(R.id.text_isInvest);
            merchantNameTabText = (TextView) itemView.findViewById(R.id.text_merchantName_tab);
            TextView profitTagText = (TextView) itemView.findViewById(R.id.text_tradeTypeDesc);
            profitText = (TextView) itemView.findViewById(R.id.text_mySProfitO);
            tranTimeText = (TextView) itemView.findViewById(R.id.text_tranTime);
            myProfitText = (TextView) itemView.findViewById(R.id.text_mySProfit);
            subProfitText = (TextView) itemView.findViewById(R.id.text_subProfit);
            tranMoneyText = (TextView) itemView.findViewById(R.id.text_tranMoney);
            tranFeeText = (TextView) itemView.findViewById(R.id.text_tranMoneyFee);
            createDateText = (TextView) itemView.findViewById(R.id.text_createDate);
            arrowView = (ImageView) itemView.findViewById(R.id.image_down);
            iconView = (ImageView) itemView.findViewById(R.id.image_UserIcon);
            toggleLayout = (LinearLayout) itemView.findViewById(R.id.linear_imageDown);
            downLayout = (LinearLayout) itemView.findViewById(R.id.linear_down);
            // Whole-row clicks report getAdapterPosition at click time and are dropped while
            // itemClickListener is null. The toggle area has its own handler, set in
            // onBindViewHolder.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener!=null){
                        itemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * recyclerView的每个条目的点击事件的接口
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
