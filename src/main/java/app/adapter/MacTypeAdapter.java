/*
 * Adapts MacTypeData entries to cells that show each entry's state text, drawn as selected or
 * unselected from the entry's isIsclick flag. getView reuses rows through a tagged holder and
 * restyles every cell on each call.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.MacTypeData;

import java.util.List;

public class MacTypeAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<MacTypeData> items;
    private Context context;

    public MacTypeAdapter(Context context, List<MacTypeData> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list must be non-null; a null list throws NullPointerException here.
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
        // Inflation happens only when no view is offered for reuse; afterwards the tagged holder
        // saves the findViewById lookup.
        MacTypeViewHolder holder;
        if (convertView == null) {

            // Inflate the layout for each list row
            convertView = inflater.inflate(R.layout.griditem_ordersearch, parent, false);

            holder = new MacTypeViewHolder();

            holder.stateText = (TextView) convertView.findViewById(R.id.text_orderstate);

            // Use the holder as a tag to recycle views
            convertView.setTag(holder);

        } else {
            holder = (MacTypeViewHolder) convertView.getTag();

        }

        MacTypeData macTypeData = items.get(position);
        // Selected entries get background_edit_choicered with white text, the others
        // background_edit_choice with color_999999 text. Both branches set background and color,
        // so a recycled cell always shows the style of its current entry.
        if(macTypeData.isIsclick()) {
            holder.stateText.setBackgroundResource(R.drawable.background_edit_choicered);
            holder.stateText.setTextColor(context.getResources().getColor(com.just.agentweb.R.color.white));
        } else {
            holder.stateText.setBackgroundResource(R.drawable.background_edit_choice);
            holder.stateText.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
        // The entry is read again by position; getState supplies the text the cell displays.
        String state = items.get(position).getState();
        holder.stateText.setText(state);

        return convertView;
    }

    class MacTypeViewHolder {
        TextView stateText;
    }

}
