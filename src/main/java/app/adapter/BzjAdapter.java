/*
 * Binds deposit detail records to RecyclerView rows. onCreateViewHolder inflates the row layout,
 * and the holder looks up its four views once. onBindViewHolder writes the device number, date and
 * amount for each position. The row icon is a remote image chosen by the machine type given at
 * construction, so every row in one adapter shows the same icon. A click on a whole row is
 * forwarded by adapter position to the listener field when that field is non-null.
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
import com.veltavex.extend.entity.BzjDatail;
import com.veltavex.tools.utils.ImageLoader2;

import java.util.List;

/**
 * 保证金适配器
 */

public class BzjAdapter extends RecyclerView.Adapter<BzjAdapter.BzjViewHolder> {

    private LayoutInflater inflater;

    private List<BzjDatail> bzjList;

    private Context context;

    /**
     * Fixed for the adapter's lifetime. onBindViewHolder compares it with 12 and 15 to pick the
     * icon.
     */
    private String macType;


    /**
     * 点击每个条目的回调接口
     */

    public interface OnItemClickListener {
        void onItemClick(int position);  // 点击回调方法
    }

    private OnItemClickListener listener;  // 回调接口实例


    /**
     * 构造方法
     *
     * @param context 上下文
     * @param bzjList 保证金数据集合
     * @param macType 机具类型
     */
    public BzjAdapter(Context context, List<BzjDatail> bzjList, String macType) {
        // 从 Context 获取 LayoutInflater 实例
        this.inflater = LayoutInflater.from(context);
        this.bzjList = bzjList;
        this.context = context;
        this.macType = macType;
    }


    /**
     * 创建 ViewHolder
     */
    @Override
    public BzjViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_bzj_info, null);
        BzjViewHolder vh = new BzjViewHolder(itemView);
        return vh;
    }

    /**
     * 数据绑定
     */
    @Override
    public void onBindViewHolder(BzjViewHolder holder, int position) {
        // 获取当前位置的保证金详情
        final BzjDatail item = bzjList.get(position);
        // 设置机具编号、日期和金额
        holder.typeNameView.setText(item.getDeviceNo());
        holder.dateView.setText(item.getDate());
        // The amount gets the yuan sign as a prefix, e.g. an amount of 20.00 shows as ￥20.00.
        holder.todayAccountView.setText("￥" + item.getAmount());

        // 根据机具类型加载不同的图标
        if ("12".equals(macType)) {
            new ImageLoader2(context).loadImage("http://static.cdn.example/" +
                    "app/app_tuku/jiju_tuku/kc_icon_klcf.png", holder.iconView);
        } else if ("15".equals(macType)) {
            new ImageLoader2(context).loadImage("http://static.cdn.example/" +
                    "app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png", holder.iconView);
        } else {
            new ImageLoader2(context).loadImage("http://static.cdn.example/" +
                    "app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", holder.iconView);
        }

    }

    /**
     * 获取数据总数
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView requests no rows. onBindViewHolder itself
        // does no null check.
        return bzjList == null ? 0 : bzjList.size();
    }

    /**
     * ViewHolder
     */
    public class BzjViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView typeNameView;
        private TextView dateView;
        private TextView todayAccountView;

        /**
         * 构造方法
         *
         * @param view 视图
         */

        public BzjViewHolder(View view) {
            super(view);
            // 初始化 ViewHolder 字段
            typeNameView = (TextView) view.findViewById(R.id.tv_type_name);
            todayAccountView = (TextView) view.findViewById(R.id.tv_today_account);
            dateView = (TextView) view.findViewById(R.id.tv_date);
            iconView = (ImageView) view.findViewById(R.id.iv_type_img);

            // 为整个条目点击事件设置监听器
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 获取当前项的位置
                    int pos = getAdapterPosition();
                    // 如果监听器不为空，则调用回调方法
                    if (listener != null) {
                        listener.onItemClick(pos);
                    }
                }
            });
        }
    }


}
