/*
 * Lists email addresses in an AdapterView, one text row per Emails object, and reuses row views
 * through a holder cached in each view's tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.Emails;

import java.util.List;

public class EmailAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<Emails> items;

    public EmailAdapter(Context context, List<Emails> data) {
        this.inflater = LayoutInflater.from(context);
        this.items = data;
    }

    @Override
    public int getCount() {
        // Throws on a null list, and an empty list gives no rows.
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
        EmailHolder viewHolder;
        if (convertView == null) {
            // Inflating against parent with attachToRoot false applies the parent's layout params
            // without adding the row, because the AdapterView attaches it itself.
            convertView = inflater.inflate(R.layout.item_popwindow,parent,false);
            viewHolder = new EmailHolder();
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_tempname);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (EmailHolder) convertView.getTag();
        }
        // The row text is replaced on every call, so a recycled view never keeps the previous
        // address.
        Emails emails = items.get(position);
        viewHolder.nameView.setText(emails.getEmail());
        return convertView;
    }

    class EmailHolder {
        TextView nameView;
    }
}
