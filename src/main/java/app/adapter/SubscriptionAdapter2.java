/*
 * Lists subscriptions with their name, expiry date and an unsubscribe button per row. There are
 * two callbacks. The button reports to the OnButtonClickListener set through setButtonListener,
 * passing the clicked button, the position and action type 1. A click on the rest of the row goes
 * to the OnUnsubscribeListener field. Both are checked for null before each call, so clicks do
 * nothing while no listener is present.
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

public class SubscriptionAdapter2 extends RecyclerView.Adapter<SubscriptionAdapter2.SubscriptionViewHolder> {

    private LayoutInflater inflater;
    private List<Subscription> subscriptions;

    // 条目点击的回调接口
    public interface OnUnsubscribeListener {
        void onUnsubscribe(int position);
    }

    private OnUnsubscribeListener unsubscribeListener;

    /**
     * 构造方法
     *
     * @param context       上下文
     * @param subscriptions 订阅数据集合
     */

    public SubscriptionAdapter2(Context context, List<Subscription> subscriptions) {
        // 从 Context 获取 LayoutInflater 实例
        this.inflater = LayoutInflater.from(context);
        // 初始化数据集合
        this.subscriptions = subscriptions;
    }


    /**
     * Read on each click, so a listener set or replaced through setButtonListener applies to rows
     * that are already bound.
     */
    private OnButtonClickListener buttonListener;

    public interface OnButtonClickListener {
        void onItemClick(View itemView, int position, int actionType);
    }

    public void setButtonListener(OnButtonClickListener intf) {
        this.buttonListener = intf;
    }


    /**
     * 创建 ViewHolder
     */
    @Override
    public SubscriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_subscribedlist, null);
        SubscriptionViewHolder vh = new SubscriptionViewHolder(itemView);
        return vh;
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(SubscriptionViewHolder holder, final int position) {
        final Subscription item = subscriptions.get(position);
        holder.nameView.setText(item.getSubsName());
        // The end date gets a suffix marking it as the expiry, e.g. an end date X shows as X到期.
        holder.dateView.setText(item.getEndDate() + "到期");
        // This passes the position given at bind time, captured in the listener, while the row
        // click reads getAdapterPosition when clicked. The listener is replaced on every bind, so
        // a recycled button reports the row it currently shows.
        holder.unsubscribeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != buttonListener) {
                    // 1 is the only action type this adapter sends.
                    buttonListener.onItemClick(v, position, 1);
                }
            }

        });

    }

    /**
     * 获取数据总数
     */
    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return subscriptions == null ? 0 : subscriptions.size();
    }


    /**
     * ViewHolder
     */
    public class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView dateView;
        private Button unsubscribeButton;

        /**
         * 构造方法
         *
         * @param view 视图
         */
        public SubscriptionViewHolder(View view) {
            super(view);
            // 初始化 ViewHolder 字段
            nameView = (TextView) view.findViewById(R.id.tv_name);
            dateView = (TextView) view.findViewById(R.id.tv_date);
            unsubscribeButton = (Button) view.findViewById(R.id.btn_unsubscribe);

            // 为整个条目点击事件设置监听器
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 获取当前项的位置
                    int pos = getAdapterPosition();
                    // 如果监听器不为空，则调用回调方法
                    if (unsubscribeListener != null) {
                        unsubscribeListener.onUnsubscribe(pos);
                    }
                }
            });
        }

    }


}
