/*
 * Shows a list of strings in a ListView, one per row, and recycles rows through a holder that
 * caches the single TextView.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veltavex.agentmanage.R;

import java.util.List;

public class ExplainListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<String> items;

    /**
     * The list is kept as passed, not copied, so later changes to it appear only after
     * notifyDataSetChanged.
     */
    public ExplainListAdapter(Context context, List<String> data){
        this.inflater = LayoutInflater.from(context);
        this.items = data;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExplainViewHolder holder;
        // Only a freshly inflated row looks up its TextView. Recycled rows reuse the holder stored
        // in the tag and just receive new text.
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.item_explainlist, parent, false);
            holder = new ExplainViewHolder();
            holder.content = convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        }else {
            holder = (ExplainViewHolder) convertView.getTag();
        }
        String item = items.get(position);
        holder.content.setText(item);
        return convertView;
    }

    class ExplainViewHolder {
        TextView content;
    }
}
