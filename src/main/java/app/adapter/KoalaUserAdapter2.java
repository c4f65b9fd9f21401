/*
 * Shows user activation records in a RecyclerView, one inflated row per record. onBindViewHolder
 * copies the merchant number, activation time, sharer number, device number and merchant name into
 * plain text fields. It then picks one of five header backgrounds from the row position. Row taps
 * go through the holder to the item listener, which receives the adapter position when a listener
 * is present.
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

public class KoalaUserAdapter2 extends RecyclerView.Adapter<KoalaUserAdapter2.KoalaUserViewHolder> {

    private LayoutInflater inflater;
    private List<KoalaUser> items;
    private KoalaItemClickListener listener;

    public KoalaUserAdapter2(Context context, List<KoalaUser> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public KoalaUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = this.inflater.inflate(R.layout.item_invitenewactivites, null);

        KoalaUserViewHolder viewHolder = new KoalaUserViewHolder(itemView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(KoalaUserViewHolder holder, final int position) {
        KoalaUser koalaUser = items.get(position);
        // Values are set as they come, with no prefix text and no placeholder for empty ones.
        holder.merchantNoText.setText(koalaUser.getMemberNo());
        holder.activateTimeText.setText(koalaUser.getActivationTime());
        holder.promoterText.setText(koalaUser.getShareMemberNo());

        holder.machineNoText.setText(koalaUser.getDeviceNo());
        holder.shopNameText.setText(koalaUser.getMerchantName());
        // Cycles the five backgrounds by position. For example, position 7 gives 7 % 5 = 2 and the
        // third background, while positions 0, 5 and 10 share the first. The colour follows the
        // position, not the record, so a record's colour can change when the list shifts.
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
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * Caches the row's views once, when the row is created.
     */
    public class KoalaUserViewHolder extends RecyclerView.ViewHolder {
        private TextView merchantNoText;
        private TextView activateTimeText;

        private TextView machineNoText;
        private TextView promoterText;
        private TextView shopNameText;
        private RelativeLayout headerLayout;

        public KoalaUserViewHolder(View itemView) {
            super(itemView);
            merchantNoText = itemView.findViewById(R.id.tv_merno);
            activateTimeText = itemView.findViewById(R.id.tv_activite_time);
            machineNoText = itemView.findViewById(R.id.tv_machine_no);
            promoterText = itemView.findViewById(R.id.tv_promoter);
            shopNameText = itemView.findViewById(R.id.tv_merchantName);
            ImageView iconImage = itemView.findViewById(R.id.image_UserIcon);
            headerLayout = itemView.findViewById(R.id.rela_header);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked at tap time, so taps made before a listener is set are ignored.
                    if (listener != null) {
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Callback for a row tap, given the row's adapter position.
     */
    public interface KoalaItemClickListener {
        public void onItemClick(int position);
    }
}
