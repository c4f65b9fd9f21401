/*
 * RecyclerView adapter that lists accounts, each row showing a name, two labelled contact lines,
 * the current template name, a next-day template and an icon picked from the account type. Each
 * holder looks up its views once and attaches one click handler to its row in its constructor; the
 * handler reports the row's current adapter position to whatever OnItemClickListener is set at
 * click time.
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

/**
 * 所有账号适配器
 */
public class ConnectedAccountAdapter extends RecyclerView.Adapter<ConnectedAccountAdapter.AccountViewHolder> {
    private LayoutInflater inflater;
    private List<ConnectedAccount> accounts;
    private OnItemClickListener clickListener;

    public ConnectedAccountAdapter(Context context, List<ConnectedAccount> data) {
        inflater = LayoutInflater.from(context);
        accounts = data;
    }

    @Override
    public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row root does not get its layout_ attributes from the
        // XML.
        View view = inflater.inflate(R.layout.item_allconnectedaccount, null);
        AccountViewHolder holder = new AccountViewHolder(view);
        return holder;
    }

    /**
     * Can be called before or after rows exist, because each row's handler reads this field only
     * when clicked.
     */
    public void setClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onBindViewHolder(AccountViewHolder holder, int position) {
        ConnectedAccount bean = accounts.get(position);
        holder.nameText.setText(bean.getAgentName());
        holder.legalPersonText.setText("法人代表: " + bean.getCorporation());
        holder.phoneText.setText("手机号码: " + bean.getMobile());
        String temName = bean.getTempName();
        String iconType = bean.getAgentType();
        String tempNameTomow = bean.getTempNameTomorow();
        holder.tempNameText.setText(temName);
        // tempNameTomorow must not be null; empty clears the line so a reused holder shows
        // nothing, otherwise a fixed suffix is appended.
        if (tempNameTomow.equals("")) {

            holder.effectText.setText("");
        } else {

            holder.effectText.setText(tempNameTomow + "(明日生效)");
        }

        // A null or empty type sets no icon; of the rest only "P" and "C" pick a background.
        if (!(iconType == null)) {
            if (iconType.length() > 0) {
                if ("P".equals(iconType)) {
                    holder.icon.setBackgroundResource(R.mipmap.attestation_icon_geren);
                } else {
                    if ("C".equals(iconType)) {
                        holder.icon.setBackgroundResource(R.mipmap.attestation_icon_qiye);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return accounts == null ? 0 : accounts.size();
    }

    /**
     * 点击接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * 自定义ViewHolder
     */
    public class AccountViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView legalPersonText;
        private TextView phoneText;
        private TextView tempNameText;
        private TextView effectText;
        private ImageView icon;

        public AccountViewHolder(View itemView) {
            super(itemView);
            nameText = ((TextView) itemView.findViewById(R.id.tv_name));
            legalPersonText = ((TextView) itemView.findViewById(R.id.tv_legal_person));
            phoneText = ((TextView) itemView.findViewById(R.id.tv_phone_number));
            tempNameText = ((TextView) itemView.findViewById(R.id.tv_tempname));
            effectText = ((TextView) itemView.findViewById(R.id.tv_effect));
            icon = ((ImageView) itemView.findViewById(R.id.iv_img));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // getAdapterPosition gives the position at click time, which can differ
                        // from the bound position after inserts or removals, and is
                        // RecyclerView.NO_POSITION (-1) while the row is being removed.
                        clickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
