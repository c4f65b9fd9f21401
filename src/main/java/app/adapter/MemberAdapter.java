/*
 * Shows one row per MemberInstitition entry with a date, an active count and a profit amount, and
 * turns two areas of each row into navigation. The activation area opens IntradayActivateActivity
 * with the entry's date1 and whole-number active count in a Bundle. The reward area opens
 * WebViewActivity on a page built from the stored agent id and the same date1. A whole-row tap
 * goes to an optional MemberClickListener.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.mposarea.IntradayActivateActivity;
import com.veltavex.extend.entity.MemberInstitition;
import com.veltavex.tools.utils.SharedPrefs;

import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.MemberViewHolder> {

    private List<MemberInstitition> items;
    private LayoutInflater inflater;
    private MemberClickListener itemClickListener;
    private Context context;

    public MemberAdapter(Context context, List<MemberInstitition> data) {
        this.inflater = LayoutInflater.from(context);
        items = data;
        this.context = context;
    }
    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_member_list, null);
        return new MemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MemberViewHolder holder, final int position) {
        MemberInstitition memberInstitition = items.get(position);

        holder.dateText.setText(memberInstitition.getDate());
        String innActivateMer = memberInstitition.getActiveCount();
        // The count arrives as a string that may carry a fraction; parsing as double and then
        // casting truncates toward zero, so "12.0" gives 12 and "3.9" gives 3. A null string
        // throws NullPointerException and a non-numeric one NumberFormatException.
        int activate = (int)Double.parseDouble(innActivateMer);
        // Concatenating with "" turns the int back into text; setText(int) would instead look it
        // up as a string resource id.
        holder.activeCountText.setText(""+activate);
        holder.awardMoneyText.setText("￥"+memberInstitition.getProfitAmount());

        holder.activateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The value passed on is getDate1, not the getDate value shown in the row; the
                // count is parsed and truncated the same way as for display.
                String date = items.get(position).getDate1();
                String activeCount = items.get(position).getActiveCount();
                int count = (int)Double.parseDouble(activeCount);
                Bundle bundle = new Bundle();
                bundle.putString("date", date);
                bundle.putInt("activeCount", count);
                ActivityLauncher.launch(context, bundle, IntradayActivateActivity.class);
            }
        });

        holder.rewardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The agent id is read from shared preferences with "" as the default, then joined
                // with the profit date and an Android device-type flag as query parameters of the
                // page URL.
                String agentId = SharedPrefs.getPref(context, SharedPrefs.agentIdKey, "").toString();
                String date = items.get(position).getDate1();
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", "http://activity.agent-assets.example/activate/dayAward.html?agentId="+agentId+"&profitDate="+date+"&devicetype=Android");
                // An empty title is passed explicitly along with the URL.
                intent.putExtra("title", "");
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return null == items ? 0 : items.size();
    }

    public class MemberViewHolder extends RecyclerView.ViewHolder {

        private TextView dateText;
        private TextView activeCountText;
        private TextView awardMoneyText;
        private RelativeLayout activateLayout;
        private RelativeLayout rewardLayout;

        public MemberViewHolder(View itemView) {
            super(itemView);
            dateText = (TextView)itemView.findViewById(R.id.tv_date);
            activeCountText = (TextView)itemView.findViewById(R.id.tv_activeCount);
            awardMoneyText = (TextView)itemView.findViewById(R.id.award_money);
            activateLayout = (RelativeLayout)itemView.findViewById(R.id.rl_my_activate);
            rewardLayout = (RelativeLayout)itemView.findViewById(R.id.rl_investment_reward);

            // Attached once per holder; the position is read at tap time and can be
            // RecyclerView.NO_POSITION (-1) if the item was just removed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface MemberClickListener {
        void onItemClick(int position);
    }
}
