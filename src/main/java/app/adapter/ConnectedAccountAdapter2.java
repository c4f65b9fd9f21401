/*
 * Shows one RecyclerView row per ConnectedAccount, with agent name, legal representative, mobile
 * number and an icon chosen by agent type. Rows have no click handling. onBindViewHolder rewrites
 * the three texts every time, and the icon only for recognised types.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.ConnectedAccount;

import java.util.List;

public class ConnectedAccountAdapter2 extends RecyclerView.Adapter<ConnectedAccountAdapter2.ConnectedAccountViewHolder> {

    private List<ConnectedAccount> connectedAccounts;
    private LayoutInflater inflater;


    /**
     * Keeps the caller's list directly and reads it on every bind and count.
     */
    public ConnectedAccountAdapter2(Context context, List<ConnectedAccount> data) {
        this.inflater = LayoutInflater.from(context);
        this.connectedAccounts = data;
    }

    @Override
    public ConnectedAccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.item_connectedaccount,null);
        return new ConnectedAccountViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ConnectedAccountViewHolder holder, int position){
        ConnectedAccount connectedAccount = connectedAccounts.get(position);
        holder.agentNameText.setText(connectedAccount.getAgentName());
        holder.legalPersonText.setText("法人代表: " + connectedAccount.getCorporation());
        holder.phoneText.setText("手机号码: " + connectedAccount.getMobile());
        // Agent types "P" and "C" each pick their own background icon. Any other value, null
        // included, leaves the icon untouched, so a recycled holder keeps whatever icon its
        // previous row set.
        String agentType = connectedAccount.getAgentType();
        if("P".equals(agentType)) {
            holder.typeIcon.setBackgroundResource(R.mipmap.attestation_icon_geren);
        } else if("C".equals(agentType)){
            holder.typeIcon.setBackgroundResource(R.mipmap.attestation_icon_qiye);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return connectedAccounts == null ? 0 : connectedAccounts.size();
    }
    /**
     * Looks up its four views once in the constructor; onBindViewHolder only writes to them.
     */
    public class ConnectedAccountViewHolder extends RecyclerView.ViewHolder {
        private TextView agentNameText, legalPersonText,phoneText;
        private ImageView typeIcon;
        public ConnectedAccountViewHolder(View itemView){
            super(itemView);
            agentNameText = (TextView) itemView.findViewById(R.id.tv_name);
            legalPersonText = (TextView) itemView.findViewById(R.id.tv_legal_person);
            phoneText = (TextView) itemView.findViewById(R.id.tv_phone_number);
            typeIcon = (ImageView) itemView.findViewById(R.id.iv_img);
        }
    }
}
