/*
 * Shows detail records in a list. getView inflates a row the first time, keeps a holder of its
 * three views in the tag, and calls bindView. bindView writes the amount and type description and
 * picks an icon background from the machine type. The class is generic in T, but bindView casts
 * every item to DetailsInfo, so any other element type fails with ClassCastException when its row
 * is drawn.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.DetailsInfo;

import java.util.ArrayList;
import java.util.List;

public class DetailsAdapter2<T> extends BaseAdapter {


    private LayoutInflater inflater;

    /**
     * The empty list is replaced by the constructor's argument, so items is whatever the caller
     * passed. getCount requires it to be non-null.
     */
    private List<T> items = new ArrayList<>();

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param items   详情数据集合
     */

    public DetailsAdapter2(Context context, List<T> items) {
        // 从 Context 获取 LayoutInflater 实例
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }


    @Override
    public T getItem(int position) {
        return this.items.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_details_traposinfo, null);
            // The holder is built once per inflated row, and recycled rows reuse it from the tag.
            convertView.setTag(new DetailsViewHolder(convertView));
        }
        bindView(getItem(position), (DetailsViewHolder) convertView.getTag());
        return convertView;
    }

    /**
     * 绑定视图与数据
     *
     * @param obj    要绑定的数据对象
     * @param holder ViewHolder
     */
    private void bindView(T obj, DetailsViewHolder holder) {
        // 将泛型对象转换为 DetailsInfo 对象
        DetailsInfo item = (DetailsInfo) obj;
        // 获取金额和机具类型
        final String amount = item.getAmount();
        String macType = item.getMacType();
        // 设置金额和类型描述
        holder.amountView.setText(amount);
        holder.typeNameView.setText(item.getTypeDesc());
        // 根据机具类型设置图标
        switch (macType) {
            case "12":
                holder.iconView.setBackgroundResource(R.drawable.background_circle_header6);
                break;
            case "16":
                holder.iconView.setBackgroundResource(R.drawable.background_circle_header5);
                break;
        }
    }


    /**
     * ViewHolder 类，包含视图组件的引用
     */
    protected class DetailsViewHolder {
        private ImageView iconView;       // 图标视图
        private TextView typeNameView;    // 类型名称视图
        private TextView amountView;      // 金额视图

        /**
         * 构造方法
         *
         * @param view 视图
         */
        public DetailsViewHolder(View view) {
            iconView = (ImageView) view.findViewById(R.id.iv_type_img);
            typeNameView = (TextView) view.findViewById(R.id.tv_type_name);
            amountView = (TextView) view.findViewById(R.id.tv_account);
        }
    }
}
