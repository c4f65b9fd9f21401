/*
 * Feeds a RecyclerView with activation records. onCreateViewHolder inflates one row layout, and
 * ActivateViewHolder looks up its views once; onBindViewHolder then copies the record at each
 * position into those views as labelled text. Each bind also asks ImageLoader2 to load one fixed
 * icon, the same for every row. Row clicks go through the holder to itemClickListener, which
 * receives the adapter position.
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
import com.veltavex.extend.entity.ActivateList;
import com.veltavex.tools.utils.ImageLoader2;

import java.util.List;

/**
 *
 * 激活记录适配器
 */
public class ActivateListAdapter extends RecyclerView.Adapter<ActivateListAdapter.ActivateViewHolder> {

    /**
     * Backing list, read by position in onBindViewHolder; when it is null, getItemCount reports
     * zero rows.
     */
    private List<ActivateList> activations;
    //上下文对象（非本类对象）
    private Context context;
    //用于填充条目布局
    private LayoutInflater inflater;
    /**
     * 条目点击事件的监听器
     */
    private OnItemClickListener itemClickListener;

    public ActivateListAdapter(Context context, List<ActivateList> activations) {
        this.inflater = LayoutInflater.from(context);
        this.activations = activations;
        this.context = context;
    }

    @Override
    public ActivateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_activateincome_info,null);
        ActivateViewHolder holder = new ActivateViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ActivateViewHolder holder, int position) {
        // A new ImageLoader2 is built from the stored context on every bind, and the icon address
        // does not depend on the record.
        ImageLoader2 imageLoader2 = new ImageLoader2(context);
        imageLoader2.loadImage("http://static.cdn.example/app/app_tuku/jiju_tuku/kc_icon_klcf.png", holder.typeIcon);
        final ActivateList activateList = activations.get(position);
        holder.typeNameText.setText("终端号："+activateList.getDeviceNo());
        holder.dateText.setText(activateList.getActivationTime());
        holder.todayAccountText.setText("￥"+activateList.getAmount());
        holder.merchantNameText.setText("店铺名称：" + activateList.getMerchantName());
        String tagsName = activateList.getTagsName();
        // A null tag and an empty tag both fall back to the placeholder. Both branches set the
        // text, so a recycled row never keeps the previous record's tag.
        if (tagsName != null && tagsName.length()>0) {
            holder.idText.setText("自定标签：" + tagsName);
        }else {
            holder.idText.setText("自定标签：--");
        }
    }

    @Override
    public int getItemCount() {
        return activations == null? 0:activations.size();
    }

    public class ActivateViewHolder extends RecyclerView.ViewHolder {

        private TextView typeNameText;
        private TextView todayAccountText;
        private TextView dateText;
        /**
         * 自定标签
         */
        private TextView idText;
        /**
         * 店铺名称
         */
        private TextView merchantNameText;
        private ImageView typeIcon;

        public ActivateViewHolder(View itemView) {
            super(itemView);
            typeNameText = (TextView) itemView.findViewById(R.id.tv_type_name);
            todayAccountText = (TextView) itemView.findViewById(R.id.tv_today_account);
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            idText = (TextView) itemView.findViewById(R.id.tv_id);
            merchantNameText = (TextView) itemView.findViewById(R.id.tv_merchantname);
            typeIcon = (ImageView) itemView.findViewById(R.id.iv_type_img);
            // The listener is registered once per holder, not once per bind. It calls
            // getAdapterPosition at click time, so the reported index follows the row as items
            // move; nothing happens while itemClickListener is null.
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
