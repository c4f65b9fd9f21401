/*
 * Grid adapter that shows each LabelData as one text cell of the form "name: count". A cell view
 * carries its ViewHolder as a tag, so the text view is looked up only when the cell is first
 * inflated and is reused after that.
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

/**
 * 标签适配器
 */
public class LabelAdapter extends BaseAdapter {
    private List<LabelData> dataList;
    private LayoutInflater inflater;

    public LabelAdapter(Context context, List<LabelData> dataList) {
        inflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // The list must be non-null, since it is used here and in getView without a null check.
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            convertView = inflater.inflate(R.layout.griditem_kctaglist,parent,false);
            holder = new ViewHolder();
            holder.tagText = (TextView) convertView.findViewById(R.id.tv_tag);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 初始化数据
        LabelData ld = dataList.get(position);
        // For example, a tag named "VIP" with a count of 3 renders as "VIP: 3".
        holder.tagText.setText(ld.getTagName() + ": " + ld.getCountTag());

        return convertView;
    }

    class ViewHolder{
        TextView tagText;
    }
}
