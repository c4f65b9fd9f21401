/*
 * Binds per-day activation summaries into RecyclerView rows and turns taps on their sections into
 * screen launches. The constructor stores the agent grade and machine type given by the caller and
 * reads the agent id from preferences. These values stay fixed for the adapter's life. Binding
 * fills counts and amounts, then shows or hides the income detail based on machine type and grade.
 * Each section's click handler builds a Bundle from the row's date and the machine type and opens
 * either the own-activation screen or the partner screen with a type code. Whole-row taps also
 * reach the item listener when one is set.
 */
package app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.mposarea.TraPosfvPartnerActActivity;
import com.veltavex.agentmanage.mposarea.TraposFvMyActiveActivity;
import com.veltavex.extend.entity.TraPosActData;
import com.veltavex.tools.utils.SharedPrefs;

import java.util.List;

import app.common.util.ActivityLauncher;

public class TraPosActDateAdapter extends RecyclerView.Adapter<TraPosActDateAdapter.TraPosActDateViewHolder> {

    private LayoutInflater inflater;
    private List<TraPosActData> items;
    private TraPosItemClickListener listener;
    private Context context;
    private String agentId;
    private String agentGrade;
    private String macType;

    public TraPosActDateAdapter(final Context context, List<TraPosActData> items, String agentGrade, final String macType) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.agentGrade = agentGrade;
        this.macType = macType;
        // Taken from preferences rather than from the caller, with an empty string when nothing is
        // stored. It is sent only with the own-activation launches.
        this.agentId = SharedPrefs.getPref(context, SharedPrefs.agentIdKey, "").toString();
    }

    @Override
    public TraPosActDateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = this.inflater.inflate(R.layout.item_traposact_date_list, null);

        TraPosActDateViewHolder viewHolder = new TraPosActDateViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TraPosActDateViewHolder holder, final int position) {
        final TraPosActData traPosActData = items.get(position);
        holder.dateText.setText(traPosActData.getDaily());
        holder.ownCountText.setText(traPosActData.getOwnCount());
        // Amounts get a currency sign prefix, while counts are shown as given.
        holder.ownAmtText.setText("￥" + traPosActData.getOwnCountAmt());
        holder.theCountText.setText(traPosActData.getCountQyjg());
        holder.allCountText.setText(traPosActData.getCountAll());
        holder.theAmtText.setText("￥" + traPosActData.getCountAmtQyjg());
        holder.qyjgAmtText.setText("￥" + traPosActData.getJhlcAmt());
        holder.allAmtText.setText("￥" + traPosActData.getOwnQyjgCountAmt());
        // Only machine type "15" depends on grade. Grade "0" shows the income detail and divider
        // and leaves the income row disabled. Any other grade hides the detail and turns the
        // income row into a tappable entry with its arrow image. For example, type "15" with grade
        // "2" hides the detail, while type "16" shows it for every grade.
        if ("15".equals(macType)) {
            holder.monthCountText.setText("有效激活数:");
            if ("0".equals(agentGrade)) {
                holder.incomeDetailLayout.setVisibility(View.VISIBLE);
                holder.dividerView.setVisibility(View.VISIBLE);
                holder.myIncomeImage.setVisibility(View.GONE);
                // A disabled view does not run its click handler, and the setOnClickListener call
                // below does not re-enable it, so in this case the income row ignores taps.
                holder.myIncomeLayout.setEnabled(false);
            } else {
                // Enabled explicitly because a reused holder may still carry the disabled state
                // from an earlier bind.
                holder.myIncomeLayout.setEnabled(true);
                holder.myIncomeImage.setVisibility(View.VISIBLE);
                holder.incomeDetailLayout.setVisibility(View.GONE);
                holder.dividerView.setVisibility(View.GONE);
            }
        } else {
            holder.monthCountText.setText("激活数:");
            holder.incomeDetailLayout.setVisibility(View.VISIBLE);
            holder.dividerView.setVisibility(View.VISIBLE);
            holder.myIncomeImage.setVisibility(View.GONE);
            holder.myIncomeLayout.setEnabled(false);
        }

        // Handlers read the item at the bound position when tapped and send getDate1, not the
        // displayed daily text, as the date.
        holder.myActivateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String realDate = items.get(position).getDate1();
                Bundle bundle = new Bundle();
                bundle.putString("type", "MY");
                bundle.putString("date", realDate);
                bundle.putString("agentid", agentId);
                bundle.putString("mactype", macType);
                ActivityLauncher.launch(context, bundle, TraposFvMyActiveActivity.class);
            }
        });

        // Same launch as the own-activation section, so both rows open the same screen with the
        // same extras.
        holder.myIncomeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String realDate = items.get(position).getDate1();
                Bundle bundle = new Bundle();
                bundle.putString("type", "MY");
                bundle.putString("date", realDate);
                bundle.putString("agentid", agentId);
                bundle.putString("mactype", macType);
                ActivityLauncher.launch(context, bundle, TraposFvMyActiveActivity.class);
            }
        });

        // Partner launches carry no agent id and differ only in the type code, "HZ" here and "LC"
        // in the preserve handler below.
        holder.otherActivateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraPosActData data = items.get(position);
                String realDate = data.getDate1();
                Bundle bundle = new Bundle();
                bundle.putString("date", realDate);
                bundle.putString("mactype", macType);
                bundle.putString("type", "HZ");
                //跳转到页面
                ActivityLauncher.launch(context, bundle, TraPosfvPartnerActActivity.class);
            }
        });
        holder.preserveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraPosActData data = items.get(position);
                String realDate = data.getDate1();
                Bundle bundle = new Bundle();
                bundle.putString("date", realDate);
                bundle.putString("mactype", macType);
                bundle.putString("type", "LC");
                //跳转到页面
                ActivityLauncher.launch(context, bundle, TraPosfvPartnerActActivity.class);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public class TraPosActDateViewHolder extends RecyclerView.ViewHolder {

        private TextView dateText;
        private TextView allAmtText;
        private TextView allCountText;
        private TextView monthCountText;
        private TextView ownCountText;
        private TextView ownAmtText;
        private TextView qyjgAmtText;
        private TextView theCountText;
        private TextView theAmtText;
        private RelativeLayout myActivateLayout;
        private RelativeLayout otherActivateLayout;
        private RelativeLayout preserveLayout;
        private View dividerView;
        private LinearLayout incomeDetailLayout;
        private RelativeLayout myIncomeLayout;
        private ImageView myIncomeImage;

        public TraPosActDateViewHolder(View itemView) {
            super(itemView);

            dateText = itemView.findViewById(R.id.tv_date);
            allAmtText = itemView.findViewById(R.id.tv_activeAllAmt);
            allCountText = itemView.findViewById(R.id.tv_activeAllCount);
            monthCountText = itemView.findViewById(R.id.tv_monthCount);
            ownCountText = itemView.findViewById(R.id.tv_activeOwnCount);
            ownAmtText = itemView.findViewById(R.id.tv_activeOwnAmt);
            qyjgAmtText = itemView.findViewById(R.id.tv_activeQyjgAmt);
            theCountText = itemView.findViewById(R.id.tv_activeTheCount);
            theAmtText = itemView.findViewById(R.id.tv_activeTheAmt);
            myActivateLayout = itemView.findViewById(R.id.rl_my_activate);
            otherActivateLayout = itemView.findViewById(R.id.rl_other_activate);
            preserveLayout = itemView.findViewById(R.id.rl_preserve);
            dividerView = itemView.findViewById(R.id.view_line);
            incomeDetailLayout = itemView.findViewById(R.id.ll_2);
            myIncomeLayout = itemView.findViewById(R.id.rl_my_income);
            myIncomeImage = itemView.findViewById(R.id.iv_myincomeimg);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time and is reported only when a listener is
                    // set.
                    if (listener != null)
                        listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Callback for a whole-row tap, given the row's adapter position.
     */
    public interface TraPosItemClickListener {
        public void onItemClick(int position);
    }
}
