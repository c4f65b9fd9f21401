/*
 * Shows per-agent activation figures in RecyclerView rows: agent name, activation count, serial
 * count and an activation ratio with a percent sign. The first row gets a distinct background and
 * every other row shares a second one. Row taps go to the listener set through
 * setOnItemClickListener.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.KaoLaJJ;

import java.util.List;

/**
 * 卡拉激活
 *
 */
public class KaoLaJjAdapter extends RecyclerView.Adapter<KaoLaJjAdapter.ViewHolder> {

    private List<KaoLaJJ> dataList;
    private LayoutInflater inflater;

    public KaoLaJjAdapter(Context context, List<KaoLaJJ> dataList) {
        inflater = LayoutInflater.from(context);
        this.dataList = dataList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row's root layout parameters apply,
        // while RecyclerView still does the attaching itself.
        View v=inflater.inflate(R.layout.item_kaola_jj_list, parent, false);
        ViewHolder holder=new ViewHolder(v);
        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //数据填充
        if (position ==0 ){
            // Both branches set a background, so a recycled holder that last showed position 0
            // does not keep the first-row background.
            holder.backgroundLayout.setBackgroundResource(R.drawable.background_productsprofit_lift_saffronyellow);
        }else {
            holder.backgroundLayout.setBackgroundResource(R.drawable.background_productsprofit_lift_skyblue2);
        }
        KaoLaJJ kaoLaJJ = dataList.get(position);
        holder.agentName.setText(kaoLaJJ.getAgentName());
        holder.activeCount.setText(kaoLaJJ.getActiveCount());
        holder.serialCount.setText(kaoLaJJ.getSerialCount());
        // The ratio is shown as given with "%" appended and is not scaled. For example, 37.5
        // becomes "37.5%".
        holder.activeRatio.setText(kaoLaJJ.getActiveRatio()+"%");
    }

    private OnItemClickListener itemClickListener;

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public  class ViewHolder extends RecyclerView.ViewHolder {
        private TextView agentName;
        private TextView activeCount;
        private TextView serialCount;
        private TextView activeRatio;
        private FrameLayout backgroundLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            agentName = (TextView) itemView.findViewById(R.id.tv_agentName);
            activeCount = (TextView) itemView.findViewById(R.id.tv_activeCount);
            serialCount = (TextView) itemView.findViewById(R.id.tv_serialCount);
            activeRatio = (TextView) itemView.findViewById(R.id.tv_activeRatio);
            backgroundLayout = (FrameLayout) itemView.findViewById(R.id.fl_backgroung);
            // The listener is read from the outer adapter at tap time. The position passed is
            // getAdapterPosition, which is -1 while the row is being removed.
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
