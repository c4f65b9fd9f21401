/*
 * Fills RecyclerView rows with deduction and point records: a date, amounts prefixed with ￥,
 * terminal, merchant and shop fields, and an icon and layout chosen by the record's bill type.
 * Each record carries its own expanded/collapsed flag. onBindViewHolder reads the flag to restore
 * the detail panel, and the click handler writes it when the user toggles the row. This keeps the
 * state with the data rather than with the recycled holder. The ViewHolder resolves all child
 * views once per inflated row.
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
import com.veltavex.extend.entity.DeductionsSpending;
import com.veltavex.tools.utils.ImageLoader2;

import java.util.List;

/**
 * 扣款列表适配器
 */
public class DeductionsAdapter extends RecyclerView.Adapter<DeductionsAdapter.ViewHolder> {

    private List<DeductionsSpending> dataList;
    private LayoutInflater inflater;

    /**
     * The context is kept so the bill-type branches can build an ImageLoader2 for remote icons.
     */
    public DeductionsAdapter(Context context, List<DeductionsSpending> dataList) {
        inflater = LayoutInflater.from(context);
        this.dataList = dataList;

        this.context=context;
    }
    private Context context;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v=inflater.inflate(R.layout.item_withhold_info, null);
        ViewHolder holder=new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // 数据填充
        final DeductionsSpending ds = dataList.get(position);
        holder.createDate.setText(ds.getCreateDate());
        holder.myProfitOut.setText("￥"+ds.getAmount());
        holder.deviceNo.setText("终端编号："+ds.getDeviceNo());
        holder.merchantNo.setText("商户ID："+ds.getUserNo());
        holder.merName.setText("店铺名称："+ds.getMerName());
        holder.tranMoney.setText("￥"+ds.getTransMoney());
        // The bill type string serves both as the row title and as the selector for the branches
        // below.
        holder.merchantName.setText(ds.getBillType());
        String billType = ds.getBillType();
        // Three bill types are handled. A record whose type matches none of them changes neither
        // the icon nor the visibility of the state line or the name row.
        if ("扣款".equals(billType)){
            // The image drawable is cleared first because ImageView draws it over its background.
            // An icon loaded for another bill type on a recycled row would otherwise cover the
            // deduction icon.
            holder.userIcon.setImageDrawable(null);
            holder.userIcon.setBackgroundResource(R.mipmap.zc_list_icon_koukuan);
            holder.state.setVisibility(View.VISIBLE);
            holder.userNameLayout.setVisibility(View.GONE);
            // Only deduction rows show the state line, and its text comes from the record's
            // remark.
            holder.state.setText(ds.getRemark());
        }else if ("畅付营销积分使用".equals(billType)){
            // Loads a fixed remote icon and shows the name row. This is the only branch that makes
            // the expand toggle below reachable, because the name row is the view it listens on.
            ImageLoader2 imageLoader2 = new ImageLoader2(context);
            imageLoader2.loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_klcf.png", holder.userIcon);
            holder.state.setVisibility(View.GONE);
            holder.userNameLayout.setVisibility(View.VISIBLE);

        }else if ("畅付积分券发放".equals(billType)){
            // Uses the same icon but hides both the state line and the name row, so these rows
            // cannot be expanded by a tap.
            ImageLoader2 imageLoader2 = new ImageLoader2(context);
            imageLoader2.loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_klcf.png", holder.userIcon);
            holder.state.setVisibility(View.GONE);
            holder.userNameLayout.setVisibility(View.GONE);
        }

        // A new listener is set on every bind so it captures this position's record and holder.
        // Each tap flips the record's flag. For example, a collapsed row becomes expanded: the
        // detail panel appears, underline1 is swapped for underline2, and the arrow rotates to 180
        // degrees. A second tap reverses all four changes.
        holder.userNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ds.isShowDown()){
                    ds.setShowDown(true);
                    holder.downLayout.setVisibility(View.VISIBLE);
                    holder.underline1.setVisibility(View.GONE);
                    holder.underline2.setVisibility(View.VISIBLE);
                    holder.arrowIcon.animate().rotation(180);
                }else {
                    ds.setShowDown(false);
                    holder.underline1.setVisibility(View.VISIBLE);
                    holder.underline2.setVisibility(View.GONE);
                    holder.downLayout.setVisibility(View.GONE);
                    holder.arrowIcon.animate().rotation(0);
                }
            }
        });
        // The stored flag is reapplied on every bind, since the holder may last have shown another
        // record's state. animate() is used here as well, so a recycled arrow turns to its target
        // angle instead of jumping.
        if (ds.isShowDown()){
            holder.underline1.setVisibility(View.GONE);
            holder.underline2.setVisibility(View.VISIBLE);
            holder.downLayout.setVisibility(View.VISIBLE);
            holder.arrowIcon.animate().rotation(180);
        }else {
            holder.underline1.setVisibility(View.VISIBLE);
            holder.underline2.setVisibility(View.GONE);
            holder.downLayout.setVisibility(View.GONE);
            holder.arrowIcon.animate().rotation(0);
        }



    }

    private OnItemClickListener itemClickListener;

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public  class ViewHolder extends RecyclerView.ViewHolder {
        private TextView merchantName;
        private TextView myProfitOut;
        private TextView state;
        private TextView createDate;
        private TextView deviceNo;
        private TextView merchantNo;
        private TextView merName;
        private TextView tranMoney;
        private ImageView userIcon;
        private ImageView arrowIcon;
        private LinearLayout userNameLayout;
        private LinearLayout downLayout;
        private View underline2;
        private View underline1;

        public ViewHolder(View itemView) {
            super(itemView);
            merchantName = (TextView) itemView.findViewById(R.id.text_merchantName);
            myProfitOut = (TextView) itemView.findViewById(R.id.text_mySProfitO);
            createDate = (TextView) itemView.findViewById(R.id.text_createDate);
            state = (TextView) itemView.findViewById(R.id.tv_state);
            deviceNo = (TextView) itemView.findViewById(R.id.text_deviceNo);
            tranMoney = (TextView) itemView.findViewById(R.id.text_tranMoney);
            merchantNo = (TextView) itemView.findViewById(R.id.text_merchantNo);
            merName = (TextView) itemView.findViewById(R.id.text_merName);
            userIcon = (ImageView) itemView.findViewById(R.id.image_UserIcon);
            arrowIcon = (ImageView) itemView.findViewById(R.id.image_down);
            userNameLayout = (LinearLayout) itemView.findViewById(R.id.linear_userName);
            downLayout = (LinearLayout) itemView.findViewById(R.id.linear_down);
            underline2 = itemView.findViewById(R.id.view_underline2);
            underline1 = itemView.findViewById(R.id.view_underline1);

            // Whole-row taps are forwarded with the current adapter position, but only when
            // itemClickListener is non-null.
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
}
