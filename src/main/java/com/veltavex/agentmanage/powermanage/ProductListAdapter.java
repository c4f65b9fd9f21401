/*
 * Binds a RecyclerView to a list of MyProduct, one card per product with its income, total
 * activation amount and activation count. onBindViewHolder maps the product's macType code to a
 * title and a remote icon. It then chooses the wording of the daily label and whether two
 * activation sections show. Holders are reused across products, so every branch sets every varying
 * view again. Clicks go through a listener that can be set at any time and is looked up only when
 * a card is tapped, then receive the card's adapter position.
 */
package com.veltavex.agentmanage.powermanage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.MyProduct;
import com.veltavex.tools.utils.ImageLoader2;

import java.util.List;

/**
 * 我的机具（产品）列表适配器
 */

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductViewHolder> {
    private LayoutInflater inflater;
    /**
     * Kept by reference; a null list is allowed and shows as an empty list through getItemCount.
     */
    private List<MyProduct> products;
    private Context context;
    /**
     * Null until setOnItemClickListener is called; taps before then do nothing.
     */
    private OnItemClickListener itemClickListener;

    public ProductListAdapter(Context context, List<MyProduct> data) {
        inflater = LayoutInflater.from(context);
        products = data;
        this.context = context;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated through the inflater built from the constructor's context, once per new holder;
        // binding then fills it per position.
        View v = inflater.inflate(R.layout.item_myproductlist, null);
        ProductViewHolder holder = new ProductViewHolder(v);
        return holder;
    }

    /**
     * Can be called after cards exist, since each click handler reads this field when it fires.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }


    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        // Position comes from RecyclerView and is always below getItemCount, so it indexes the
        // list directly.
        MyProduct product = products.get(position);
        String macType = product.getMacType();
        // Amounts are joined to the currency sign by string concatenation, so a null amount shows
        // as the sign followed by "null".
        holder.incomeAmtView.setText("￥" + product.getIncomeAmt());
        holder.activeAllAmtView.setText("￥" + product.getActiveAllAmt());
        holder.activeAllNumView.setText(product.getActiveAllNum());
        // Each macType code sets its own title and icon. A code not listed here clears both, so
        // the holder does not keep the title and icon it last showed. Codes "1" and "3" load the same
        // icon. A new ImageLoader2 is created on every bind.
        if ("15".equals(macType)) {
            holder.titleView.setText("拉卡拉传统POS活动版");
            ImageLoader2 imageLoader2 = new ImageLoader2(context);
            imageLoader2.loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png", holder.iconView);
        } else if ("16".equals(macType)) {
            holder.titleView.setText("拉卡拉电签扫码POS");
            ImageLoader2 imageLoader2 = new ImageLoader2(context);
            imageLoader2.loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", holder.iconView);
        } else if ("8".equals(macType)) {
            holder.titleView.setText("拉卡拉收款宝");
            ImageLoader2 imageLoader2 = new ImageLoader2(context);
            imageLoader2.loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_skb.png", holder.iconView);
        } else if ("2".equals(macType)) {
            holder.titleView.setText("拉卡拉传统POS");
            ImageLoader2 imageLoader2 = new ImageLoader2(context);
            imageLoader2.loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png", holder.iconView);
        } else if ("9".equals(macType)) {
            holder.titleView.setText("拉卡拉智能POS");
            ImageLoader2 imageLoader2 = new ImageLoader2(context);
            imageLoader2.loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png", holder.iconView);
        } else if ("10".equals(macType)) {
            holder.titleView.setText("拉卡拉收钱宝盒");
            ImageLoader2 imageLoader2 = new ImageLoader2(context);
            imageLoader2.loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png", holder.iconView);
        } else if ("11".equals(macType)) {
            holder.titleView.setText("拉卡拉超级收款宝");
            ImageLoader2 imageLoader2 = new ImageLoader2(context);
            imageLoader2.loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png", holder.iconView);
        } else if ("14".equals(macType)) {
            holder.titleView.setText("拉卡拉超级收款宝QM90");
            ImageLoader2 imageLoader2 = new ImageLoader2(context);
            imageLoader2.loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png", holder.iconView);
        } else if ("12".equals(macType)) {
            holder.titleView.setText("拉卡拉考拉畅付");
            ImageLoader2 imageLoader2 = new ImageLoader2(context);
            imageLoader2.loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_klcf.png", holder.iconView);
        } else if ("13".equals(macType)) {
            holder.titleView.setText("拉卡拉收款宝(19年活动)");
            ImageLoader2 imageLoader2 = new ImageLoader2(context);
            imageLoader2.loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_skb19.png", holder.iconView);
        } else if ("1".equals(macType)) {
            holder.titleView.setText("汇付闪电宝");
            ImageLoader2 imageLoader2 = new ImageLoader2(context);
            imageLoader2.loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_sdb.png", holder.iconView);
        } else if ("3".equals(macType)) {
            holder.titleView.setText("汇付闪电宝MAX");
            ImageLoader2 imageLoader2 = new ImageLoader2(context);
            imageLoader2.loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_sdb.png", holder.iconView);
        } else if ("99".equals(macType)) {
            holder.titleView.setText("申卡超市");
            ImageLoader2 imageLoader2 = new ImageLoader2(context);
            imageLoader2.loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_skcs.png", holder.iconView);
        } else {
            holder.titleView.setText("");
            holder.iconView.setImageDrawable(null);
        }

        // The label and the first section are set on every bind, because a reused holder would
        // otherwise keep another product's state. Code "99" gets the other label and always hides
        // the section.
        if ("99".equals(macType)) {
            holder.todayLabelView.setText("今日收益");
            holder.activateLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.todayLabelView.setText("今日分润收入");
            // Only codes "12" and "16" show the activation section. For example, "16" shows it and
            // "2" hides it. INVISIBLE keeps the row's space, so card heights stay the same.
            if ("12".equals(macType) || "16".equals(macType)) {
                holder.activateLayout.setVisibility(View.VISIBLE);
            } else {
                holder.activateLayout.setVisibility(View.INVISIBLE);
            }
        }

        // A separate set of codes ("12", "16", "15", "1") shows the activation-count section. So
        // "15" shows the count but hides the section above, while "16" shows both.
        if ("12".equals(macType) || "16".equals(macType) || "15".equals(macType) || "1".equals(macType)) {
            holder.activateNumLayout.setVisibility(View.VISIBLE);
        } else {
            holder.activateNumLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Returning zero for a null list means onBindViewHolder is never called with a null list.
        return null == products ? 0 : products.size();
    }

    /**
     * An inner, non-static class, so its click handler can read the adapter's current listener.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView iconView;
        private TextView incomeAmtView;
        private TextView activeAllAmtView;
        private TextView activeAllNumView;
        private TextView todayLabelView;
        private LinearLayout activateNumLayout;
        private LinearLayout activateLayout;

        public ProductViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            iconView = (ImageView) itemView.findViewById(R.id.iv_img);
            incomeAmtView = (TextView) itemView.findViewById(R.id.tv_incomeAmt);
            activeAllAmtView = (TextView) itemView.findViewById(R.id.tv_activeAllAmt);
            activeAllNumView = (TextView) itemView.findViewById(R.id.tv_activeAllNum);
            todayLabelView = (TextView) itemView.findViewById(R.id.tv_today_fr);
            activateNumLayout = (LinearLayout) itemView.findViewById(R.id.ll_activate_num);
            activateLayout = (LinearLayout) itemView.findViewById(R.id.ll_activate);
            // One click handler per holder, made once when the holder is created, not on each
            // bind, so it stays correct as the holder moves between positions.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != itemClickListener) {
                        // getAdapterPosition gives the holder's current place, or
                        // RecyclerView.NO_POSITION (-1) while an update is pending, and the
                        // listener receives that value unchanged.
                        itemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Receives only the position; the caller looks the product up in its own list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
