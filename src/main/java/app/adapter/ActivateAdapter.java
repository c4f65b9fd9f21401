/*
 * Feeds an AdapterView such as a ListView with one row per ActivateList entry, each row showing
 * the entry's device number, activation time and amount beside a fixed icon and a fixed state
 * label. Rows are inflated once and then recycled: the first getView call for a new row view
 * caches its child views in an ActivateViewHolder stored as the view's tag, and later calls with
 * that view reuse those references.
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
import com.veltavex.extend.entity.ActivateList;

import java.util.List;

public class ActivateAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied, so changes the caller makes to the list show up on the next
     * getCount or getView call; it must not be null, because getCount calls size() directly.
     */
    private List<ActivateList> activates;
    private Context context;
    public ActivateAdapter(Context context, List<ActivateList>  taskList) {
        this.context = context;
        this.activates = taskList;
    }
    @Override
    public int getCount() {
        return activates.size();
    }

    @Override
    public Object getItem(int position) {
        return activates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ActivateViewHolder viewHolder;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder attached with setTag; otherwise the holder set here earlier is read back from the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_income_jhfx,null);
            viewHolder = new ActivateViewHolder();
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.image_icon);
            viewHolder.serialText = (TextView) convertView.findViewById(R.id.text_serialNo);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.text_Time);
            viewHolder.stateText = (TextView) convertView.findViewById(R.id.text_state);
            viewHolder.amountText = (TextView) convertView.findViewById(R.id.text_amount);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ActivateViewHolder) convertView.getTag();
        }
        ActivateList itemLog =  activates.get(position);
        viewHolder.serialText.setText(itemLog.getDeviceNo());
        viewHolder.timeText.setText(itemLog.getActivationTime());
        // Every row gets the same state label and icon, whatever the entry's data.
        viewHolder.stateText.setText("[有效激活]");
        viewHolder.amountText.setText(itemLog.getAmount());
        viewHolder.iconView.setBackgroundResource(R.mipmap.zc_list_icon_klcf);
        return convertView;
    }

    /**
     * Caches the five child views of one row so getView does not repeat the findViewById lookups.
     */
    class ActivateViewHolder {
        private ImageView iconView;
        private TextView serialText;
        private TextView timeText;
        private TextView stateText;
        private TextView amountText;
    }

}
