/*
 * RecyclerView adapter showing KoalaUser records: merchant number, activation time, store name,
 * account name and terminal number, over a header whose background cycles by position. View
 * lookups happen once per holder in its constructor, and onBindViewHolder only sets text and
 * background. Row clicks are forwarded with the holder's adapter position to itemClickListener
 * when one is present.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.KoalaUser;

import java.util.List;

public class KoalaUserAdapter extends RecyclerView.Adapter<KoalaUserAdapter.KoalaUserViewHolder> {
    private LayoutInflater inflater;
    private List<KoalaUser> koalaUsers;
    private OnItemClickListener itemClickListener;

    public KoalaUserAdapter(Context context, List<KoalaUser> data) {
        inflater = LayoutInflater.from(context);
        koalaUsers = data;
    }

    @Override
    public KoalaUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_koalausers, null);
        return new KoalaUserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(KoalaUserViewHolder holder, int position) {
        // Reads the caller's list directly, so a change to that list shows only after a notify
        // call on the adapter.
        KoalaUser koalaUser = koalaUsers.get(position);
        holder.merchantNoView.setText("商户号   " + koalaUser.getMemberNo());
        holder.activationTimeView.setText("激活时间：" + koalaUser.getActivationTime());
        holder.storeNameView.setText(koalaUser.getMerchantName());
        // The view named registerTimeView is given the account name, not a time.
        holder.registerTimeView.setText("注册名称：" + koalaUser.getAccountName());
        holder.deviceNoView.setText("终端号  ：" + koalaUser.getDeviceNo());

        // Five backgrounds repeat every five rows; position 7 gives 7 % 5 = 2, so header3.
        switch (position % 5) {
            case 0:
                holder.headerLayout.setBackgroundResource(R.drawable.background_circle_header1);
                break;
            case 1:
                holder.headerLayout.setBackgroundResource(R.drawable.background_circle_header2);
                break;
            case 2:
                holder.headerLayout.setBackgroundResource(R.drawable.background_circle_header3);
                break;
            case 3:
                holder.headerLayout.setBackgroundResource(R.drawable.background_circle_header4);
                break;
            case 4:
                holder.headerLayout.setBackgroundResource(R.drawable.background_circle_header5);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is then never called.
        return koalaUsers == null ? 0 : koalaUsers.size();
    }

    /**
     * Callback that receives the adapter position of a clicked row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Holds a row's views, found once when the holder is created and reused on every bind.
     */
    public class KoalaUserViewHolder extends RecyclerView.ViewHolder {
        private TextView merchantNoView;
        private TextView activationTimeView;
        private TextView storeNameView;
        private TextView registerTimeView;
        private TextView deviceNoView;
        private RelativeLayout headerLayout;

        public KoalaUserViewHolder(View itemView) {
            super(itemView);
            merchantNoView = (TextView) itemView.findViewById(R.id.tv_merno);
            registerTimeView = (TextView) itemView.findViewById(R.id.tv_register_time);
            storeNameView = (TextView) itemView.findViewById(R.id.tv_store_name);
            activationTimeView = (TextView) itemView.findViewById(R.id.tv_activite_time);
            deviceNoView = (TextView) itemView.findViewById(R.id.tv_deviceNo);
            ImageView imageIconView = (ImageView) itemView.findViewById(R.id.image_UserIcon);
            headerLayout = (RelativeLayout) itemView.findViewById(R.id.rela_header);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // getAdapterPosition is read at click time, so it reflects moves since
                        // binding; it is NO_POSITION (-1) if the item was removed before layout
                        // ran.
                        itemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
