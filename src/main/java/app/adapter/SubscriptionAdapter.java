/*
 * Feeds a RecyclerView with subscriptions, each row showing a name, an expiry line and a subscribe
 * button. Button taps go to the buttonListener set through setButtonListener, along with the bound
 * position and a fixed button id of 1. Whole-row taps go through the holder to itemClickListener.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.Subscription;

import java.util.List;

/**
 *
 * 订阅列表适配器
 */
public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.SubscriptionViewHolder> {

    private List<Subscription> subscriptions;
    //用于填充条目布局
    private LayoutInflater inflater;
    /**
     * 条目点击事件的监听器
     */
    private OnItemClickListener itemClickListener;
    /**
     * Button监听事件接口
     */
    private OnButtonClickListener buttonListener;

    /**
     * Keeps the caller's list reference. The context is used only to obtain the inflater and is
     * not stored.
     */
    public SubscriptionAdapter(Context context, List<Subscription> activations) {
        this.inflater = LayoutInflater.from(context);
        this.subscriptions = activations;
    }

    /**
     * 设置Button监听器
     */
    public void setButtonListener(OnButtonClickListener buttonInterface){
        this.buttonListener = buttonInterface;
    }

    @Override
    public SubscriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_dbdervicelist,null);
        SubscriptionViewHolder holder = new SubscriptionViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final SubscriptionViewHolder holder, final int position) {
        Subscription subscription = subscriptions.get(position);
        holder.nameText.setText(subscription.getSubsName());
        // The end date is shown with the 失效 suffix appended.
        holder.dateText.setText(subscription.getEndDate()+"失效");
        // Each bind installs a new click handler that replaces the previous one, so a recycled
        // button reports this row. The position passed is the one given at bind time, and buttonId
        // is always 1 here; taps are dropped while buttonListener is null.
        holder.subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonListener !=null){
                    buttonListener.onButtonClick(v,position,1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return subscriptions == null? 0: subscriptions.size();
    }

    public class SubscriptionViewHolder extends RecyclerView.ViewHolder {

        /**
         * 名称
         */
        private TextView nameText;
        /**
         * 日期
         */
        private TextView dateText;
        /**
         * 订阅按钮
         */
        private Button subscribeButton;

        public SubscriptionViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            subscribeButton = (Button) itemView.findViewById(R.id.btn_subscription);
            // Whole-row clicks use getAdapterPosition at click time and are ignored while
            // itemClickListener is null.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener !=null){
                        itemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * recyclerView button 的每个条目的点击事件的接口
     */
    public interface OnButtonClickListener{
        /**
         * buttonId tells callers which button in the row was tapped; this adapter only ever sends
         * 1.
         */
        void onButtonClick(View v, int position, int buttonId);
    }

    /**
     * recyclerView的每个条目的点击事件的接口
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
