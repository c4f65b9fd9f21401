/*
 * ListView adapter that shows one account per row with a checkbox, name, two labelled contact
 * lines, the current template name and any template set for the next day. Rows are recycled: the
 * first getView for a row inflates the layout and stores the looked-up views in a holder on the
 * view's tag, and later calls reuse that holder and only rebind the fields.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.ConnectedAccount;

import java.util.List;

/**
 * 可勾选的账号列表适配器
 */
public class CheckableAccountAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<ConnectedAccount> accounts;

    public CheckableAccountAdapter(Context context, List<ConnectedAccount> data) {
        inflater = LayoutInflater.from(context);
        accounts = data;
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id, so ids follow list order, not the account.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckableAccountViewHolder holder;
        // A null convertView means no recycled row is available; findViewById runs only here, and
        // the tag lets later calls skip the lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_allfragment, parent, false);
            holder = new CheckableAccountViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.legalPersonText = (TextView) convertView.findViewById(R.id.tv_legal_person);
            holder.phoneText = (TextView) convertView.findViewById(R.id.tv_phone_number);
            holder.tempNameText = (TextView) convertView.findViewById(R.id.tv_tempname);
            holder.effectText = (TextView) convertView.findViewById(R.id.tv_effect);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_check);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_img);
            convertView.setTag(holder);
        } else {
            holder = (CheckableAccountViewHolder) convertView.getTag();
        }

        ConnectedAccount connectedAccount = accounts.get(position);
        // Checked state comes from the account on every bind, so a recycled row never keeps the
        // previous account's tick.
        holder.checkBox.setChecked(connectedAccount.isChecked());
        holder.nameText.setText(connectedAccount.getAgentName());
        holder.legalPersonText.setText("法人代表: " +connectedAccount.getCorporation());
        holder.phoneText.setText("手机号码: " +connectedAccount.getMobile());
        String temName = connectedAccount.getTempName();
        String iconType = connectedAccount.getAgentType();
        String tempNameTomow = connectedAccount.getTempNameTomorow();
        holder.tempNameText.setText(temName);
        // getTempNameTomorow must not be null here; an empty value clears the line so a recycled
        // row shows nothing, and any other value is shown with a fixed suffix.
        if (tempNameTomow.equals("")){

            holder.effectText.setText("");
        }else {

            holder.effectText.setText(tempNameTomow+"(明日0点生效)");
        }

        // Only "P" and "C" set an icon background; any other value, including null, sets none.
        if ("P".equals(iconType)) {
            holder.iconView.setBackgroundResource(R.mipmap.attestation_icon_geren);
        } else if ("C".equals(iconType)) {
            holder.iconView.setBackgroundResource(R.mipmap.attestation_icon_qiye);
        }


        return convertView;
    }

    class CheckableAccountViewHolder {
        TextView nameText, legalPersonText, phoneText, tempNameText,effectText;
        CheckBox checkBox;
        ImageView iconView;
    }
}
