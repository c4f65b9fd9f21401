/*
 * Supplies template names to an AdapterView using the classic BaseAdapter view-holder pattern.
 * getView inflates a row only when no view is offered for reuse and stores a holder in the view's
 * tag. On reuse it reads that holder back, so the name text needs no repeated lookup.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.PolicyTemplate;

import java.util.List;

public class PolicyTemplateAdapter2 extends BaseAdapter {

    private LayoutInflater inflater;
    private List<PolicyTemplate> items;

    public PolicyTemplateAdapter2(Context context, List<PolicyTemplate> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        // Unlike the RecyclerView adapters, this one needs a non-null list, because size() is
        // called directly.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with a template when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PolicyViewHolder holder = null;

        if (convertView == null) {
            // Inflating against the parent without attaching lets the row take its layout
            // parameters from the XML.
            convertView = inflater.inflate(R.layout.item_popwindow, parent, false);
            holder = new PolicyViewHolder();
            holder.nameText = convertView.findViewById(R.id.tv_tempname);
            convertView.setTag(holder);
        } else {
            holder = (PolicyViewHolder) convertView.getTag();
        }

        PolicyTemplate policyTemplate = items.get(position);
        holder.nameText.setText(policyTemplate.getTempName());

        return convertView;
    }

    class PolicyViewHolder {
        TextView nameText;
    }

}
