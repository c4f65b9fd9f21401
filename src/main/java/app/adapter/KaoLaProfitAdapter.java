/*
 * RecyclerView adapter that shows KaoLaProfitDate records as expandable cards. Each bind loads a
 * fixed icon, fills the trade and merchant fields, and sets the expand state. The open or closed
 * state lives on each data item through isShowDown and setShowDown, not on the holder. Because of
 * that, a recycled holder is restored to the state of whichever item it is bound to next. The type
 * string passed in decides whether the shop name line appears. A tap on the whole row sends the
 * adapter position to the listener when one is set.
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
import com.veltavex.extend.entity.KaoLaProfitDate;
import com.veltavex.tools.utils.ImageLoader2;

import java.util.List;

public class KaoLaProfitAdapter extends RecyclerView.Adapter<KaoLaProfitAdapter.ProfitViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<KaoLaProfitDate> items;
    private ProfitItemClickListener listener;
    /**
     * Only the exact value "MY" shows the merchant name line. Any other value, including null,
     * hides it.
     */
    private String type;

    public KaoLaProfitAdapter(Context context, List<KaoLaProfitDate> profitDates, String type) {
        this.inflater = LayoutInflater.from(context);
        this.items = profitDates;
        this.context = context;
        this.type = type;
    }

    @Override
    public ProfitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the layout params on the item's XML
        // root are applied.
        View view = inflater.inflate(R.layout.item_kaoladetilitem, parent, false);
        return new ProfitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProfitViewHolder holder, int position) {
        //加载图标
        ImageLoader2 imageLoader2 = new ImageLoader2(context);
        String imageUrl = "http://static.shop.example/app/app_tuku/jiju_tuku/kc_icon_klcf.png";
        imageLoader2.loadImage(imageUrl, holder.userIcon);

        // Declared final so the expand click handler can capture it and update the item's stored
        // state.
        final KaoLaProfitDate profitData = items.get(position);
        holder.deviceNo.setText(profitData.getDeviceNo());
        holder.tradeAmt.setText("￥" + profitData.getTradeAmt());
        holder.tradeType.setText("交易类型：" + profitData.getTradeTypeDesc());
        holder.tradeTime.setText("交易时间：" + profitData.getTradeTime());
        holder.macTypeDesc.setText("终端类型：" + profitData.getMacTypeDesc());
        holder.cardType.setText("卡类型：" + profitData.getCardType());
        holder.merchantNo.setText("商户号：" + profitData.getMerchantNo());
        holder.merchantName.setText("店铺名称：" + profitData.getMerchantName());
        String tagName = profitData.getTagsName();
        // A null or empty tag shows the "--" placeholder instead.
        if (tagName != null && tagName.length() > 0) {
            holder.tagsName.setText("自定标签：" + tagName);
        } else {
            holder.tagsName.setText("自定标签：--");
        }
        // Calling equals on the constant keeps a null type from throwing.
        if ("MY".equals(type)) {
            holder.merchantName.setVisibility(View.VISIBLE);

        } else {
            holder.merchantName.setVisibility(View.GONE);
        }

        //点击时切换图标，展开和收起内容
        holder.expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!profitData.isShowDown()) {
                    profitData.setShowDown(true);
                    holder.downLayout.setVisibility(View.VISIBLE);
                    holder.collapsedUnderline.setVisibility(View.GONE);
                    holder.expandedUnderline.setVisibility(View.VISIBLE);
                    // rotation sets an absolute angle, not an increment. Repeated taps therefore
                    // swing the arrow between 0 and 180 degrees instead of adding turns.
                    holder.arrowIcon.animate().rotation(180F);
                } else {
                    profitData.setShowDown(false);
                    holder.collapsedUnderline.setVisibility(View.VISIBLE);
                    holder.expandedUnderline.setVisibility(View.GONE);
                    holder.downLayout.setVisibility(View.GONE);
                    holder.arrowIcon.animate().rotation(0F);
                }
            }
        });

        //设置初始可见性状态
        if (profitData.isShowDown()) {
            holder.collapsedUnderline.setVisibility(View.GONE);
            holder.expandedUnderline.setVisibility(View.VISIBLE);
            holder.downLayout.setVisibility(View.VISIBLE);
            holder.arrowIcon.animate().rotation(180F);
        } else {
            holder.collapsedUnderline.setVisibility(View.VISIBLE);
            holder.expandedUnderline.setVisibility(View.GONE);
            holder.downLayout.setVisibility(View.GONE);
            holder.arrowIcon.animate().rotation(0F);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can be built before data arrives.
        return items == null ? 0 : items.size();
    }

    public class ProfitViewHolder extends RecyclerView.ViewHolder {
        private TextView deviceNo;
        private TextView merchantName;
        private TextView tradeAmt;
        private TextView tradeType;
        private TextView tradeTime;
        private TextView macTypeDesc;
        private TextView cardType;
        private TextView merchantNo;
        private TextView tagsName;
        private LinearLayout expandButton;
        private ImageView userIcon;
        private View expandedUnderline;
        private View collapsedUnderline;
        private LinearLayout downLayout;
        private ImageView arrowIcon;


        public ProfitViewHolder(View view) {
            super(view);
            // Field names and view ids differ here. For example, the device number goes into
            // text_merchantName and the amount into text_mySProfitO, so match by id when editing
            // the layout.
            deviceNo = (TextView) view.findViewById(R.id.text_merchantName);
            merchantName = (TextView) view.findViewById(R.id.text_dianpu);
            tradeAmt = (TextView) view.findViewById(R.id.text_mySProfitO);
            tradeType = (TextView) view.findViewById(R.id.text_tradeTypeDesc);
            tradeTime = (TextView) view.findViewById(R.id.text_createDate);
            macTypeDesc = (TextView) view.findViewById(R.id.text_subProfit);
            cardType = (TextView) view.findViewById(R.id.text_type);
            merchantNo = (TextView) view.findViewById(R.id.text_merchantno);
            tagsName = (TextView) view.findViewById(R.id.text_cfid);
            arrowIcon = (ImageView) view.findViewById(R.id.image_down);
            userIcon = (ImageView) view.findViewById(R.id.image_UserIcon);
            expandButton = (LinearLayout) view.findViewById(R.id.linear_imageDown);
            downLayout = (LinearLayout) view.findViewById(R.id.linear_down);
            expandedUnderline = view.findViewById(R.id.view_underline2);
            collapsedUnderline = view.findViewById(R.id.view_underline1);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the item was
                        // removed and layout has not run yet, and the listener receives that value
                        // as given.
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }

    }

    public interface ProfitItemClickListener {
        void onItemClick(int position);
    }
}
