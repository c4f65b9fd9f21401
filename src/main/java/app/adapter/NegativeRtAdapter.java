/*
 * Classic BaseAdapter that shows a list of NegativeRt items, each as an id and a date from
 * item_negativert_item. getView inflates a row only when no recycled view is offered. It caches
 * the row's two TextViews in a NegativeRtViewHolder stored as the view's tag, so later calls skip
 * findViewById.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.NegativeRt;

import java.util.List;

public class NegativeRtAdapter extends BaseAdapter {

    private List<NegativeRt> items;
    private LayoutInflater inflater;

    public NegativeRtAdapter(Context context, List<NegativeRt> items) {
        this.inflater = LayoutInflater.from(context);
        // The list is kept as given, so changes to it appear only after the caller notifies the
        // adapter.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they are not stable across list changes.
        return position;
    }

    static class NegativeRtViewHolder {
        TextView idText;
        TextView dateText;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NegativeRtViewHolder viewHolder;
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.item_negativert_item, parent, false);
            viewHolder = new NegativeRtViewHolder();
            // 获取文本框控件
            viewHolder.idText = convertView.findViewById(R.id.tv_id);
            viewHolder.dateText = convertView.findViewById(R.id.tv_date);
            // 将视图持有者保存到转换视图中
            convertView.setTag(viewHolder);
        } else {
            // 从缓存中获取视图持有者
            viewHolder = (NegativeRtViewHolder) convertView.getTag();
        }
        // 设置列表项文本
        NegativeRt item = items.get(position);
        viewHolder.idText.setText(item.getId());
        viewHolder.dateText.setText(item.getDate());
        return convertView;
    }

}
