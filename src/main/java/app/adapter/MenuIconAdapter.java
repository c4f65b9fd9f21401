/*
 * Shows menu icons in a RecyclerView. Each menu entry names its icon, and onBindViewHolder turns
 * that name into a mipmap resource id at bind time and sets it on the row's image view. Row clicks
 * are reported by adapter position to the listener field when it is non-null.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.theediticon.MenuEntity;

import java.util.List;

/**
 * 菜单图标适配器
 */

public class MenuIconAdapter extends RecyclerView.Adapter<MenuIconAdapter.IconViewHolder> {

    private LayoutInflater inflater;

    private List<MenuEntity> menuItems;

    private Context context;

    // 点击每个条目的回调接口
    public interface OnItemClickListener {
        void onItemClick(int position);  // 点击回调方法
    }

    private OnItemClickListener listener;  // 回调接口实例

    /**
     * 构造方法
     *
     * @param context   上下文
     * @param menuItems 菜单项数据集合
     */

    public MenuIconAdapter(Context context, List<MenuEntity> menuItems) {
        // 从 Context 获取 LayoutInflater 实例
        this.inflater = LayoutInflater.from(context);
        // 初始化数据集合
        this.menuItems = menuItems;
        this.context = context;
    }

    /**
     * 创建 ViewHolder
     */
    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_ico_list, null);
        IconViewHolder vh = new IconViewHolder(itemView);
        return vh;
    }

    /**
     * 数据绑定
     */
    @Override
    public void onBindViewHolder(IconViewHolder holder, int position) {
        // 获取当前位置的菜单项
        final MenuEntity item = menuItems.get(position);
        // 获取图标资源 ID 并设置图标
        int resourceId = context.getResources().getIdentifier(item.getIco(), "mipmap", context.getPackageName());
        holder.iconView.setImageResource(resourceId);
    }

    /**
     * 获取数据总数
     */
    @Override
    public int getItemCount() {
        // A null list is reported as empty.
        return menuItems == null ? 0 : menuItems.size();
    }

    /**
     * ViewHolder
     */
    public class IconViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;

        /**
         * 构造方法
         *
         * @param view 视图
         */

        public IconViewHolder(View view) {
            super(view);
            // 初始化 ViewHolder 字段
            iconView = (ImageView) view.findViewById(R.id.ico_img);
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
