/*
 * Shows DCRecordData records in a RecyclerView. Each row gets a fixed icon and type label, the
 * record's creation date, its applied amount after a currency sign, and a status description
 * colored by status code. onCreateViewHolder inflates a row and the holder looks its views up
 * once; onBindViewHolder fills them per position. Row taps go as adapter positions to an optional
 * DCRecordClickListener through the holder.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.DCRecordData;

import java.util.List;

public class DCRecordAdapter extends RecyclerView.Adapter<DCRecordAdapter.DCRecordViewHolder> {

    private List<DCRecordData> items;
    private LayoutInflater inflater;
    /**
     * Receives row taps; while it is null, taps are ignored.
     */
    private DCRecordClickListener itemClickListener;
    private Context context;

    public DCRecordAdapter(Context context, List<DCRecordData> data) {
        this.inflater = LayoutInflater.from(context);
        items = data;
        this.context = context;
    }
    //view持有者
    public class DCRecordViewHolder extends RecyclerView.ViewHolder {

        private TextView typeNameText;
        private TextView dateText;
        private TextView amountText;
        private TextView stateText;
        private ImageView typeIcon;

        public DCRecordViewHolder(View itemView) {
            super(itemView);
            typeNameText = (TextView) itemView.findViewById(R.id.tv_type_name);
            amountText = (TextView) itemView.findViewById(R.id.tv_today_account);
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            stateText = (TextView) itemView.findViewById(R.id.tv_state);
            typeIcon = (ImageView) itemView.findViewById(R.id.iv_type_img);
            // The listener is attached once per holder, not per bind, so it reads the position at
            // tap time through getAdapterPosition, which can be RecyclerView.NO_POSITION (-1) if
            // the item was removed before the next layout.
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
    //创建view，之后作为参数传给onBindViewHolder
    @Override
    public DCRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_daily_info, null);
        return new DCRecordViewHolder(view);
    }
    //获取数据，与item绑定
    @Override
    public void onBindViewHolder(DCRecordViewHolder holder, int position) {

        DCRecordData dcRecordData = items.get(position);
        // Icon and type label are the same for every row; only the date, amount and status come
        // from the record.
        holder.typeIcon.setBackgroundResource(R.mipmap.zc_list_icon_tixian);
        holder.typeNameText.setText("提现");
        holder.dateText.setText(dcRecordData.getCreateDate());
        holder.amountText.setText("￥" + dcRecordData.getApplyMoney());
        // Color the status text by bill status
        String state = dcRecordData.getBillStatus();
        holder.stateText.setText(dcRecordData.getBillStatusDesc());
        // Status codes map to colors: "2" uses color_999999, "5" color_4775f7 and "6" red_fc4b52.
        // The constant is on the left of equals, so a null status matches no branch instead of
        // throwing.
        if("2".equals(state)){
            holder.stateText.setTextColor(context.getResources().getColor(R.color.color_999999));
        }else if("5".equals(state)){
            holder.stateText.setTextColor(context.getResources().getColor(R.color.color_4775f7));
        }else if("6".equals(state)){
            holder.stateText.setTextColor(context.getResources().getColor(R.color.red_fc4b52));
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so an adapter built with null data shows no rows instead of
        // throwing.
        return null == items ? 0 : items.size();
    }

    //点击监听接口
    public interface DCRecordClickListener {
        /**
         * position is the adapter position read by the holder at the moment of the tap.
         */
        void onItemClick(int position);
    }

}
