/*
 * Binds activation records into expandable RecyclerView rows. A tag string given to the
 * constructor decides, for every row, whether the shop name and merchant number are shown and
 * which label heads the rebate amount. onBindViewHolder fills the labelled texts, then restores
 * the row's expanded or collapsed detail from the record's own showDown flag. That keeps the state
 * in the data rather than in the recycled view. Tapping the arrow area flips the flag and animates
 * the arrow, and tapping the whole row reports the adapter position to the item listener when one
 * is set.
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
import com.veltavex.extend.entity.ActivateList;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.SharedPrefs;

import java.util.List;

public class ActivateListAdapter3 extends RecyclerView.Adapter<ActivateListAdapter3.ActivateViewHolder> {

    private LayoutInflater inflater;
    private List<ActivateList> items;
    private ItemClickListener listener;
    private Context context;
    /**
     * Compared by equality in onBindViewHolder. Only "my" and "jhlc" have any effect, and each is
     * checked on its own, so one tag can never trigger both.
     */
    private String tag;

    public ActivateListAdapter3(Context context, List<ActivateList> items, String tag) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.tag = tag;
        String saved_Grade = (String) SharedPrefs.getPref(context, SharedPrefs.agentGradeKey, "-1");
    }

    @Override
    public ActivateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = this.inflater.inflate(R.layout.item_myactivate_list, null);

        ActivateViewHolder viewHolder = new ActivateViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ActivateViewHolder holder, int position) {
        // Every row gets the same fixed remote icon, whatever the record holds.
        ImageLoader2 imageLoader2 = new ImageLoader2(context);
        imageLoader2.loadImage("http://static.cdn.example/app/app_tuku/jiju_tuku/" + "kc_icon_klcf.png", holder.iconImage);

        final ActivateList activateList = items.get(position);
        holder.merchantNameText.setText("终端号：" + activateList.getDeviceNo());
        holder.activateTimeText.setText("激活时间：" + activateList.getActivationTime());
        holder.merchantNoText.setText("商户号：" + activateList.getMemberNo());
        holder.firstAmountText.setText("首刷金额：" + activateList.getFirstAmount() + "元");
        holder.shopNameText.setText("店铺名称：" + activateList.getMerchantName());
        holder.amountText.setText(activateList.getAmount() + "元");

        // A null tag name and an empty one both fall back to the dash placeholder.
        String tagsName = activateList.getTagsName();
        if (tagsName != null && tagsName.length() > 0) {
            holder.tagsText.setText("自定标签：" + tagsName);
        } else {
            holder.tagsText.setText("自定标签：--");
        }

        //查看自己的激活列表
        if ("my".equals(tag)) {
            // Visibility is set in both branches because holders are reused, so a row last bound
            // under "my" cannot keep showing these fields. For example, with tag "jhlc" both
            // fields are gone and the label below uses the retention wording.
            holder.shopNameText.setVisibility(View.VISIBLE);
            holder.merchantNoText.setVisibility(View.VISIBLE);
        } else {
            holder.shopNameText.setVisibility(View.GONE);
            holder.merchantNoText.setVisibility(View.GONE);
        }

        if ("jhlc".equals(tag)) {
            holder.typeLabel.setText("激活返留存：");
        } else {
            holder.typeLabel.setText("激活返金额：");
        }

        // The listener captures this bind's holder and record, and binding again replaces it, so a
        // tap always toggles the record currently in the row. The flag is written to the record so
        // the state survives scrolling away and back.
        holder.arrowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换详情的展开状态
                if (!activateList.isShowDown()) {
                    activateList.setShowDown(true);
                    holder.detailLayout.setVisibility(View.VISIBLE);
                    holder.arrowImage.animate().rotation(180);
                } else {
                    activateList.setShowDown(false);
                    holder.detailLayout.setVisibility(View.GONE);
                    holder.arrowImage.animate().rotation(0);
                }
            }
        });

        // Reapplies the stored state on every bind, since a reused holder may still show another
        // record's expanded detail or rotated arrow.
        if (activateList.isShowDown()) {
            holder.detailLayout.setVisibility(View.VISIBLE);
            holder.arrowImage.animate().rotation(180);
        } else {
            holder.detailLayout.setVisibility(View.GONE);
            holder.arrowImage.animate().rotation(0);
        }

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up the row's views once per inflated item, so binding only sets values.
     */
    public class ActivateViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout arrowLayout;
        private LinearLayout detailLayout;
        private TextView merchantNameText;
        private TextView activateTimeText;
        private TextView merchantNoText;
        private TextView firstAmountText;
        private TextView amountText;
        private TextView typeLabel;
        private TextView shopNameText;
        private TextView tagsText;
        private ImageView arrowImage;
        private ImageView iconImage;

        public ActivateViewHolder(View itemView) {
            super(itemView);
            arrowLayout = itemView.findViewById(R.id.linear_imageDown);
            detailLayout = itemView.findViewById(R.id.linear_down);
            merchantNameText = itemView.findViewById(R.id.text_merchantName);
            activateTimeText = itemView.findViewById(R.id.text_activatetime);
            merchantNoText = itemView.findViewById(R.id.text_merchant);
            firstAmountText = itemView.findViewById(R.id.text_first_brush_money);
            amountText = itemView.findViewById(R.id.text_jhf_money);
            typeLabel = itemView.findViewById(R.id.tv_text);

            shopNameText = itemView.findViewById(R.id.text_dpName);
            tagsText = itemView.findViewById(R.id.text_tagsName);

            arrowImage = itemView.findViewById(R.id.image_down);
            ImageView mSaleType = itemView.findViewById(R.id.iv_saleType);
            iconImage = itemView.findViewById(R.id.image_UserIcon);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time, so the index follows inserts and
                    // removals made after binding, and it can be NO_POSITION while the adapter is
                    // updating.
                    if (listener != null)
                        listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Callback for a tap on a whole row, given that row's adapter position.
     */
    public interface ItemClickListener {
        public void onItemClick(int position);
    }

}
