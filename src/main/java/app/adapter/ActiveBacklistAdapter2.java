/*
 * Binds a list of ActiveBacklist records into ListView rows, each showing a check box, the agent
 * name, the legal person, the phone number and an activation amount. getView reuses recycled row
 * views through a holder stored in the view's tag, so the findViewById lookups run only when a row
 * is first inflated. The adapter keeps the caller's list itself rather than a copy, so changes to
 * that list show only after notifyDataSetChanged.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.ActiveBacklist;

import java.util.List;

public class ActiveBacklistAdapter2 extends BaseAdapter {

    private List<ActiveBacklist> activeBacklists;
    private LayoutInflater inflater;

    public ActiveBacklistAdapter2(Context context, List<ActiveBacklist> data) {
        inflater = LayoutInflater.from(context);
        activeBacklists = data;
    }

    @Override
    public int getCount() {
        return activeBacklists.size();
    }

    @Override
    public Object getItem(int position) {
        return activeBacklists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids do not stay with a record when items are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BatchChoiceViewHolder holder = null;
        if (convertView == null) {
            // Inflating against parent without attaching gives the row the parent's layout params,
            // and the ListView attaches the row itself.
            convertView = inflater.inflate(R.layout.item_batchchoice, parent, false);
            holder = new BatchChoiceViewHolder();
            holder.agentNameView = (TextView) convertView.findViewById(R.id.tv_agentname);
            holder.legalPersonView = (TextView) convertView.findViewById(R.id.tv_leal_person);
            holder.phoneView = (TextView) convertView.findViewById(R.id.tv_phone_number);
            holder.moneyView = (TextView) convertView.findViewById(R.id.tv_jhf_money);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_check);
            convertView.setTag(holder);
        } else {
            holder = (BatchChoiceViewHolder) convertView.getTag();
        }
        ActiveBacklist backlist = activeBacklists.get(position);
        // The check state is set from the record on every bind because a recycled row still shows
        // the previous record's check.
        holder.checkBox.setChecked(backlist.isChecked());
        holder.agentNameView.setText(backlist.getAgentName());
        holder.legalPersonView.setText("法人代表: " + backlist.getCorporation());
        holder.phoneView.setText("手机号码: " + backlist.getZsmobile());
        holder.moneyView.setText(backlist.getUserActivationamount());
        return convertView;
    }

    class BatchChoiceViewHolder {
        TextView agentNameView;
        TextView legalPersonView;
        TextView phoneView;
        TextView moneyView;
        CheckBox checkBox;
    }
}
