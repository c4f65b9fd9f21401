/*
 * Binds ShareProfit records into a RecyclerView as expandable rows. A summary shows the title,
 * terminal type, profit and trade time, and a detail section shows the terminal number, merchant,
 * agent, amounts and dates. Each row's expanded state lives on its ShareProfit object through
 * isShowDown and setShowDown. onBindViewHolder restores that state from the model after recycling,
 * and the toggle listener updates the model and the views together. The tag string given at
 * construction decides every row's title, and the terminal type picks an icon address passed to a
 * new ImageLoader2. Row clicks are forwarded as the current adapter position to itemClickListener
 * when it is set.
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
import com.veltavex.extend.entity.ShareProfit;
import com.veltavex.tools.utils.ImageLoader2;

import java.util.List;

public class ProfitAdapter extends RecyclerView.Adapter<ProfitAdapter.ProfitViewHolder> {
    private List<ShareProfit> profits;
    private LayoutInflater inflater;
    private ProfitItemClickListener itemClickListener;
    /**
     * Only compared with "2" in onBindViewHolder; any other value, including null, titles each row
     * with its trade type.
     */
    private String tag;
    private Context context;
    public ProfitAdapter(Context context,List<ShareProfit> data,String tag) {
        this.inflater = LayoutInflater.from(context);
        this.profits = data;
        this.tag = tag;
        this.context = context;
    }

    public interface ProfitItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public ProfitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.recycleritem_kaolaparticulars, null);
        return new ProfitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProfitViewHolder holder, final int position) {
        final ShareProfit profit = profits.get(position);
        if("2".equals(tag)){
            holder.titleText.setText("提款");
        }else {
            holder.titleText.setText(profit.getTradeType());
        }

        holder.typeDescText.setText("终端类型："+profit.getMacTypeDesc());
        Log.e("isShow",profit.getIsShow()+"--");

        // An empty or null isShow, or "N", masks the profit with a dash placeholder; any other
        // value shows profitAmount. TextUtils.isEmpty runs first, so equals is never called on a
        // null value.
        if (TextUtils.isEmpty(profit.getIsShow()) || profit.getIsShow().equals("N")){
            holder.profitText.setText("¥--");
        }else {
            holder.profitText.setText("¥" + profit.getProfitAmount());
        }
        holder.tranTimeText.setText("交易时间："+profit.getTransDate());
        String macType = profit.getMacType();
        // With no remark, the tab view is hidden and the remark line shows a placeholder;
        // otherwise the remark text fills both views. Both branches set visibility, so a recycled
        // holder does not keep the previous row's tab state.
        if(TextUtils.isEmpty(profit.getRemark())){
            holder.merchantTabText.setVisibility(View.GONE);
            holder.remarkText.setText("备注: 无");
        }else {
            holder.remarkText.setText("备注: "+profit.getRemark());
            holder.merchantTabText.setVisibility(View.VISIBLE);

            holder.merchantTabText.setText(profit.getRemark());
        }
        // Uses the same null-safe check as isShow: only a non-empty value other than "N" counts as
        // recharged.
        if (TextUtils.isEmpty(profit.getIsRecharge()) || profit.getIsRecharge().equals("N")){
            holder.investText.setText("是否充值:否");
        }else {
            holder.investText.setText("是否充值:是");
        }
        holder.snText.setText("终端编号："+profit.getSn());
        holder.myProfitText.setText("商户号："+profit.getMerchantNo());
        holder.subProfitText.setText("签约代理："+ profit.getAgentName());
        holder.tranMoneyText.setText("交易金额："+ profit.getAmount()+"元");
        holder.tranMoneyFeeText.setText("交易手续费："+ profit.getFee()+"元");
        holder.createDateText.setText("分润时间："+profit.getProfitDate());

        // A new listener is set on every bind so it captures this row's profit and holder. It
        // flips profit.isShowDown and applies the matching visibility and arrow rotation right
        // away (180 degrees when open, 0 when closed), without notifying the adapter.
        holder.downToggleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!profit.isShowDown()) {
                    profit.setShowDown(true);
                    holder.downLayout.setVisibility(View.VISIBLE);
                    holder.downArrow.animate().rotation(180);
                } else {
                    profit.setShowDown(false);
                    holder.downLayout.setVisibility(View.GONE);
                    holder.downArrow.animate().rotation(0);
                }
            }
        });
        // Applies the stored state on every bind, because the holder may come from a row whose
        // section was in the other state. For example, binding a collapsed row into a holder that
        // last showed an expanded row hides the section and rotates the arrow back to 0.
        if (profit.isShowDown()) {
            holder.downLayout.setVisibility(View.VISIBLE);
            holder.downArrow.animate().rotation(180);
        } else {
            holder.downLayout.setVisibility(View.GONE);
            holder.downArrow.animate().rotation(0);
        }


        // macType picks one fixed icon per terminal type. Other values load nothing and clear
        // whatever icon the holder had. macType must not be null, since switching on a null string
        // throws NullPointerException.
        switch (macType){
            case "8":
                new ImageLoader2(context).loadImage("http://static.imagehost.example/app/app_tuku/jiju_tuku/kc_icon_skb.png", holder.userIcon);
                break;
            case "13":
                new ImageLoader2(context).loadImage("http://static.imagehost.example/app/app_tuku/jiju_tuku/kc_icon_skb19.png", holder.userIcon);
                break;
            case "2":
                new ImageLoader2(context).loadImage("http://static.imagehost.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png", holder.userIcon);
                break;
            case "9":
                new ImageLoader2(context).loadImage("http://static.imagehost.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png", holder.userIcon);
                break;
            case "10":
                new ImageLoader2(context).loadImage("http://static.imagehost.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png", holder.userIcon);
                break;
            case "11":
                new ImageLoader2(context).loadImage("http://static.imagehost.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png", holder.userIcon);
                break;
            case "14":
                new ImageLoader2(context).loadImage("http://static.imagehost.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png", holder.userIcon);
                break;
            case "15":
                new ImageLoader2(context).loadImage("http://static.imagehost.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png", holder.userIcon);
                break;
            case "16":
                new ImageLoader2(context).loadImage("http://static.imagehost.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", holder.userIcon);
                break;
            default:
                holder.userIcon.setImageDrawable(null);
                break;
        }
    }
    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return this.profits == null ? 0 : this.profits.size();
    }

    /**
     * Holds direct references to every view the bind fills. They are found once per holder, so
     * onBindViewHolder does no lookups.
     */
    public class ProfitViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText,remarkText,investText,merchantTabText,typeDescText,profitText;
        private TextView snText,tranTimeText,myProfitText,subProfitText;
        private TextView tranMoneyText,tranMoneyFeeText,createDateText;
        private ImageView  downArrow ,userIcon;
        private LinearLayout downToggleLayout, downLayout;
        public ProfitViewHolder(View itemView) {
            super(itemView);
            this.titleText= (TextView) itemView.findViewById(R.id.text_merchantName);
            this.remarkText= (TextView) itemView.findViewById(R.id.text_remark);
            this.investText= (TextView) itemView.findViewById(R.id.text_isInvest);
            this.merchantTabText= (TextView) itemView.findViewById(R.id.text_merchantName_tab);
            this.typeDescText= (TextView) itemView.findViewById(R.id.text_tradeTypeDesc);
            this.profitText= (TextView) itemView.findViewById(R.id.text_mySProfitO);


            this.snText= (TextView) itemView.findViewById(R.id.text_sn);
            this.tranTimeText= (TextView) itemView.findViewById(R.id.text_tranTime);
            this.myProfitText= (TextView) itemView.findViewById(R.id.text_mySProfit);
            this.subProfitText= (TextView) itemView.findViewById(R.id.text_subProfit);

            this.tranMoneyText= (TextView) itemView.findViewById(R.id.text_tranMoney);
            this.tranMoneyFeeText= (TextView) itemView.findViewById(R.id.text_tranMoneyFee);
            this.createDateText= (TextView) itemView.findViewById(R.id.text_createDate);
            this.downArrow = (ImageView) itemView.findViewById(R.id.image_down);
            this.userIcon = (ImageView) itemView.findViewById(R.id.image_UserIcon);


            this.downToggleLayout = (LinearLayout) itemView.findViewById(R.id.linear_imageDown);
            this.downLayout = (LinearLayout) itemView.findViewById(R.id.linear_down);
            View underLine2 = itemView.findViewById(R.id.view_underline2);
            View underLine1 = itemView.findViewById(R.id.view_underline1);

            // Clicks on the row body go to itemClickListener with the position at click time,
            // while clicks on downToggleLayout are handled by the toggle listener set on each
            // bind.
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
