/*
 * Feeds a RecyclerView with profit detail records. Each bind writes labelled amount, serial,
 * merchant, shop, time, trade type and card type text, restores the row's expanded or collapsed
 * state from the ProfitDate record, and maps the record's terminal type code to a label and an
 * icon. The expanded flag is kept on the record, so the toggle handler and the restore step must
 * set the same four things: the lower layout, two underlines and the arrow rotation.
 * ProfitDateViewHolder resolves views once and forwards whole-row clicks to itemClickListener.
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

/**
 *
 * 分润明细适配器
 */
public class ProfitDateAdapter extends RecyclerView.Adapter<ProfitDateAdapter.ProfitDateViewHolder> {

    /**
     * Backing list; a null list shows zero rows.
     */
    private List<ProfitDate> dates;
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

    /**
     * Keeps the caller's list reference and context. The inflater is created once here and reused
     * by onCreateViewHolder.
     */
    public ProfitDateAdapter(Context context, List<ProfitDate> dates) {
        this.inflater = LayoutInflater.from(context);
        this.dates = dates;
        this.context = context;
    }

    @Override
    public ProfitDateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one layout, inflated without a parent; viewType plays no part.
        View itemView = inflater.inflate(R.layout.item_collection_record,null);
        ProfitDateViewHolder holder = new ProfitDateViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ProfitDateViewHolder holder, int position) {
        // Captured as final so the toggle handler below changes the flag of this record, not that
        // of the holder's next record.
        final ProfitDate profitDate = dates.get(position);
        holder.snText.setText(profitDate.getSn());
        holder.amountText.setText("￥"+profitDate.getDrawMoney());
        holder.merchantNoText.setText("商户号："+profitDate.getMerchantNo());
        holder.custNameText.setText("店铺名称："+profitDate.getCustName());
        holder.tranTimeText.setText("交易时间："+profitDate.getDrawDate());
        String tType = profitDate.getTransType();
        String cType = profitDate.getCardTypeDesc();
        // A null or empty trade type becomes --. Both branches set the text, which keeps a
        // recycled row from showing the old value.
        if (tType!=null &&tType.length()>0) {
            holder.transTypeText.setText("交易类型：" + tType);
        }else {
            holder.transTypeText.setText("交易类型：--");
        }
        // Same placeholder rule for the card type.
        if (cType!=null && cType.length()>0) {
            holder.cardTypeText.setText("刷卡类型：" + cType);
        }else {
            holder.cardTypeText.setText("刷卡类型：--");
        }
        //点击头部切换子条目的展开状态
        holder.toggleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expanding shows the lower layout and swaps underline1 for underline2; collapsing
                // does the reverse. The record flag changes first, so a later bind agrees with
                // what the user sees.
                if (!profitDate.isShowDown()){
                    profitDate.setShowDown(true);
                    holder.downLayout.setVisibility(View.VISIBLE);
                    holder.underline1.setVisibility(View.GONE);
                    holder.underline2.setVisibility(View.VISIBLE);
                    // The rotation animates from the arrow's current angle to 180 when open and to
                    // 0 when closed.
                    holder.arrowView.animate().rotation(180.0f);
                }else {
                    profitDate.setShowDown(false);
                    holder.underline1.setVisibility(View.VISIBLE);
                    holder.underline2.setVisibility(View.GONE);
                    holder.downLayout.setVisibility(View.GONE);
                    holder.arrowView.animate().rotation(0.0f);
                }
            }
        });
        //判断条目当前的展开状态
        if (profitDate.isShowDown()){
            // Restores the stored state on every bind. Without it, a recycled holder keeps the
            // underline and arrow state of the record it showed before.
            holder.underline1.setVisibility(View.GONE);
            holder.underline2.setVisibility(View.VISIBLE);
            holder.downLayout.setVisibility(View.VISIBLE);
            holder.arrowView.animate().rotation(180.0f);
        }else {
            holder.underline1.setVisibility(View.VISIBLE);
            holder.underline2.setVisibility(View.GONE);
            holder.downLayout.setVisibility(View.GONE);
            holder.arrowView.animate().rotation(0.0f);
        }
        //按终端类型设置名称并加载icon
        String macType = profitDate.getMacType();
        // Calling equals on the literal handles a null macType. Only the listed codes set a label
        // and icon; any other code, or null, shows "--" and no icon.
        if ("8".equals(macType)){
            // Codes are compared as exact strings, so "08" or " 8" match no branch and fall to the
            // placeholder. Each matching branch builds its own ImageLoader2 and loads that type's
            // icon.
            holder.macTypeText.setText("终端类型：拉卡拉收款宝");
            new ImageLoader2(context).loadImage("http://static.cdn.example/app/app_tuku/jiju_tuku/kc_icon_skb.png",holder.iconView);
        }else if ("13".equals(macType)){
            holder.macTypeText.setText("终端类型：收款宝（19年活动）");
            new ImageLoader2(context).loadImage("http://static.cdn.example/app/app_tuku/jiju_tuku/kc_icon_skb19.png",holder.iconView);
        }else if ("2".equals(macType)){
            holder.macTypeText.setText("终端类型：传统POS");
            new ImageLoader2(context).loadImage("http://static.cdn.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png",holder.iconView);
        }else if ("9".equals(macType)){
            holder.macTypeText.setText("终端类型：智能POS");
            new ImageLoader2(context).loadImage("http://static.cdn.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png",holder.iconView);
        }else if ("11".equals(macType)){
            holder.macTypeText.setText("终端类型：超级收款宝");
            new ImageLoader2(context).loadImage("http://static.cdn.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png",holder.iconView);
        }else if ("10".equals(macType)){
            holder.macTypeText.setText("终端类型：收钱宝盒");
            new ImageLoader2(context).loadImage("http://static.cdn.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png",holder.iconView);
        }else if ("14".equals(macType)){
            holder.macTypeText.setText("终端类型：超级收款宝QM90");
            new ImageLoader2(context).loadImage("http://static.cdn.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png",holder.iconView);
        }else if ("15".equals(macType)){
            holder.macTypeText.setText("终端类型：传统POS活动版");
            new ImageLoader2(context).loadImage("http://static.cdn.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png",holder.iconView);
        }else if ("16".equals(macType)){
            holder.macTypeText.setText("终端类型：电签扫码POS");
            new ImageLoader2(context).loadImage("http://static.cdn.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png",holder.iconView);
        }else {
            holder.macTypeText.setText("终端类型：--");
            // Clearing the drawable matters on a recycled row; without it, the icon from the
            // previous record's type would remain under the -- label.
            holder.iconView.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return dates == null? 0:dates.size();
    }

    public class ProfitDateViewHolder extends RecyclerView.ViewHolder {
        /**
         * 金额
         */
        private TextView amountText;
        /**
         * SN号
         */
        private TextView snText;
        /**
         * icon
         */
        private ImageView iconView;
        /**
         * 箭头
         */
        private ImageView arrowView;
        /**
         * 商户号
         */
        private TextView merchantNoText;
        /**
         * 交易时间
         */
        private TextView tranTimeText;
        /**
         * 终端类型
         */
        private TextView macTypeText;
        /**
         * 交易类型
         */
        private TextView transTypeText;
        /**
         * 店铺名称
         */
        private TextView custNameText;
        /**
         * 刷卡类型
         */
        private TextView cardTypeText;
        /**
         * 展开/收起的点击区域
         */
        private LinearLayout toggleLayout;
        /**
         * 展开的内容Layout
         */
        private LinearLayout downLayout;
        /**
         * 横线1和2
         */
        private View underline1, underline2;
        /**
         * All child views are found once. underline1 and underline2 are plain Views, since only
         * their visibility changes.
         */
        public ProfitDateViewHolder(View itemView) {
            super(itemView);
            amountText = (TextView) itemView.findViewById(R.id.text_mySProfitO);
            snText = (TextView) itemView.findViewById(R.id.text_sn);
            tranTimeText = (TextView) itemView.findViewById(R.id.text_tranTime);
            merchantNoText = (TextView) itemView.findViewById(R.id.text_merchantno);
            custNameText = (TextView) itemView.findViewById(R.id.text_custname);
            transTypeText = (TextView) itemView.findViewById(R.id.text_transtype);
            cardTypeText = (TextView) itemView.findViewById(R.id.text_cardtypedesc);
            macTypeText = (TextView) itemView.findViewById(R.id.tv_sntype);
            toggleLayout = (LinearLayout) itemView.findViewById(R.id.linear_imageDown);
            iconView = (ImageView) itemView.findViewById(R.id.image_UserIcon);
            downLayout = (LinearLayout) itemView.findViewById(R.id.linear_down);
            underline2 = itemView.findViewById(R.id.view_underline2);
            underline1 = itemView.findViewById(R.id.view_underline1);
            arrowView = (ImageView) itemView.findViewById(R.id.image_down);
            // Row clicks report the position at click time and do nothing while itemClickListener
            // is null.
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
