/*
 * Renders selectable tag labels in a grid-style list. Each row holds one text view showing the
 * label's name, cached in a holder on the view's tag. Whether a label is styled as chosen comes
 * only from its click flag, so a row's look changes only when that flag changes and the row is
 * drawn again.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.LabelData;

import java.util.List;

public class LabelAdapter2 extends BaseAdapter {


    private LayoutInflater inflater;

    private List<LabelData> labels;  // 标签数据集合

    /**
     * Kept for resource lookups of the two text colours.
     */
    private Context context;

    /**
     * 构造方法
     * @param context       应用上下文
     * @param labels        标签数据集合
     */
    public LabelAdapter2(Context context, List<LabelData> labels) {
        // 从 Context 获取 LayoutInflater 实例
        this.inflater = LayoutInflater.from(context);
        // 初始化数据集合
        this.labels = labels;
        this.context = context;
    }


    @Override
    public int getCount() {
        // 返回数据集的大小，即标签的数量
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        // 返回指定位置的标签数据项
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // 返回指定位置的标签数据项的 ID
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 获取 ViewHolder 实例
        LabelViewHolder viewHolder;
        if (convertView == null) {
            // 如果视图为空，则加载布局并初始化 ViewHolder
            convertView = inflater.inflate(R.layout.griditem_ordersearch, parent, false);
            viewHolder = new LabelViewHolder();
            viewHolder.textView = (TextView) convertView.findViewById(R.id.text_orderstate);
            // 将 ViewHolder 存储到视图的 Tag 中
            convertView.setTag(viewHolder);
        } else {
            // 如果视图已经存在，则重用已存在的 ViewHolder
            viewHolder = (LabelViewHolder) convertView.getTag();
        }
        // 获取当前位置的标签数据项
        LabelData item = labels.get(position);

        viewHolder.textView.setText(item.getTagName());

        // 根据标签是否被点击，设置不同的背景和文字颜色
        if (item.isIsclick()) {
            viewHolder.textView.setBackgroundResource(R.drawable.background_edit_choicered);
            viewHolder.textView.setTextColor(context.getResources().getColor(com.just.agentweb.R.color.white));
        } else {
            // 如果标签没有被点击，则设置默认背景和文字颜色
            viewHolder.textView.setBackgroundResource(R.drawable.background_edit_choice);
            viewHolder.textView.setTextColor(context.getResources().getColor(R.color.color_999999));
        }

        // 返回构造好的视图
        return convertView;
    }



    /**
     * ViewHolder 内部类
     */
    class LabelViewHolder {
        TextView textView;                 // 显示标签名称的文本视图
    }
}
