/*
 * Fills a RecyclerView with one row per ActivateDate, showing a date, counts and ￥-prefixed
 * amounts, and turns taps on four regions of each row into activity launches. On every bind, the
 * agentGrade and isShowJhf strings from the constructor decide whether the preserve region and its
 * divider line are shown. Each region's click handler builds a Bundle from the row's entry and
 * passes it, with a target activity class, to ActivityLauncher.launch. The two regions that open
 * PartnerActivateActivity differ in their "tag" value and extras. A tap on the whole row is
 * instead passed, by adapter position, to an optional ActivateDateClickListener.
 */
package app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.mposarea.GrantIntegralStampsActivity;
import com.veltavex.agentmanage.mposarea.MyActiveActivity;
import com.veltavex.agentmanage.mposarea.PartnerActivateActivity;
import com.veltavex.extend.entity.ActivateDate;

import java.util.List;

public class ActivateDateAdapter extends RecyclerView.Adapter<ActivateDateAdapter.ActivateDateViewHolder> {

    private LayoutInflater inflater;
    private List<ActivateDate> data;
    private ActivateDateClickListener listener;
    private Context context;
    /**
     * Compared with "0" on each bind; any other value, null included, shows the preserve region
     * and line regardless of agentGrade.
     */
    private String isShowJhf;
    /**
     * Only consulted when isShowJhf is "0": then "0" here shows the preserve region and any other
     * value hides it.
     */
    private String agentGrade;

    public ActivateDateAdapter(Context context, List<ActivateDate> data,
                               String agentGrade, String isshowjhf) {
        this.inflater = LayoutInflater.from(context);
        this.data = data;
        this.context = context;
        this.agentGrade = agentGrade;
        this.isShowJhf = isshowjhf;
    }
    //由于我们使用了ViewHolder的模式，所以进行了声明和实例化
    @Override
    public ActivateDateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_activate_date_list, null);
        return new ActivateDateAdapter.ActivateDateViewHolder(view);
    }


    //这里呢是为每个item中填充数据的函数
    @Override
    public void onBindViewHolder(ActivateDateViewHolder holder, int position) {
        // Every view is rewritten on each bind, because a recycled holder still shows the previous
        // row's values.
        ActivateDate activateDate = data.get(position);
        holder.dateView.setText(activateDate.getDate());
        holder.allCountView.setText(activateDate.getActiveAllCount());
        // Amounts are shown as they come after a "￥" prefix, e.g. "12.50" displays as "￥12.50";
        // the count fields get no prefix.
        holder.allAmtView.setText("￥"+activateDate.getActiveAllAmt());
        holder.ownCountView.setText(activateDate.getActiveOwnCount());
        holder.ownAmtView.setText("￥"+activateDate.getActiveOwnAmt());
        holder.theCountView.setText(activateDate.getActiveTheCount());
        holder.theAmtView.setText("￥"+activateDate.getActiveTheAmt());
        holder.qyjgAmtView.setText("￥"+activateDate.getActiveQyjgAmt());
        holder.jfqAmtView.setText("￥"+activateDate.getJfqAmt());

        // Both branches set visibility explicitly, so a recycled row never keeps a stale state.
        // Examples: isShowJhf "1" shows the region for any grade; isShowJhf "0" with agentGrade
        // "0" shows it; isShowJhf "0" with agentGrade "2" sets region and line to GONE.
        if(!"0".equals(isShowJhf)){
            holder.preserveLayout.setVisibility(View.VISIBLE);
            holder.lineView.setVisibility(View.VISIBLE);
        }else{
            if("0"
                    .equals(agentGrade)){
                holder.preserveLayout.setVisibility(View.VISIBLE);
                holder.lineView.setVisibility(View.VISIBLE);
            }else{
                holder.preserveLayout.setVisibility(View.GONE);
                holder.lineView.setVisibility(View.GONE);
            }
        }

        // The handler keeps this bind's position and reads the entry at that index when tapped. It
        // sends getDate1, not the displayed getDate, together with tag "my" and type "MY".
        holder.myActivateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String date = data.get(position).getDate1();
                Bundle bundle = new Bundle();
                bundle.putString("tag","my");
                bundle.putString("date",date);
                bundle.putString("type","MY");
                ActivityLauncher.launch(context,bundle, MyActiveActivity.class);
            }
        });
        // Opens PartnerActivateActivity with tag "hzhb", the date from getDate1, and the entry's
        // activeThe amount and count.
        holder.otherActivateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivateDate activateDate1 = data.get(position);
                String date = activateDate1.getDate1();
                String activeTheAmt = activateDate1.getActiveTheAmt();
                String activeTheCount = activateDate1.getActiveTheCount();
                Bundle bundle = new Bundle();
                bundle.putString("date",date);
                bundle.putString("activeTheAmt",activeTheAmt);
                bundle.putString("activeTheCount",activeTheCount);
                bundle.putString("tag","hzhb");
                ActivityLauncher.launch(context,bundle,PartnerActivateActivity.class);
            }
        });
        // Opens the same PartnerActivateActivity with tag "jhlc" and two further values,
        // activeQyjgAmt and activeAllCount. The listener is attached even when the region is GONE,
        // but a hidden view receives no taps.
        holder.preserveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivateDate activateDate1 = data.get(position);
                String date = activateDate1.getDate1();
                String activeTheAmt = activateDate1.getActiveTheAmt();
                String activeTheCount = activateDate1.getActiveTheCount();
                String activeQyjgAmt = activateDate1.getActiveQyjgAmt();
                String activeAllCount = activateDate1.getActiveAllCount();
                Bundle bundle = new Bundle();
                bundle.putString("date",date);
                bundle.putString("activeTheAmt",activeTheAmt);
                bundle.putString("activeTheCount",activeTheCount);
                bundle.putString("activeQyjgAmt",activeQyjgAmt);
                bundle.putString("activeAllCount",activeAllCount);
                bundle.putString("tag","jhlc");
                ActivityLauncher.launch(context,bundle,PartnerActivateActivity.class);
            }
        });
        // Sends only the getDate1 date to GrantIntegralStampsActivity, without any "tag" entry.
        holder.jfqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivateDate activateDate1 = data.get(position);
                String date = activateDate1.getDate1();
                Bundle bundle = new Bundle();
                bundle.putString("date",date);
                ActivityLauncher.launch(context,bundle,GrantIntegralStampsActivity.class);
            }
        });
    }

    /**
     * 返回列表的item数
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return data == null ? 0 : data.size();
    }

    /**
     * Declared non-static so its row click handler can read the adapter's current listener field.
     */
    public class ActivateDateViewHolder extends RecyclerView.ViewHolder {
        private TextView dateView;
        private TextView allCountView;
        private TextView allAmtView;
        private TextView ownCountView;
        private TextView ownAmtView;
        private TextView theCountView;
        private TextView theAmtView;
        private TextView qyjgAmtView;
        private TextView jfqAmtView;
        private RelativeLayout myActivateLayout;
        private RelativeLayout otherActivateLayout;
        private RelativeLayout preserveLayout;
        private RelativeLayout jfqLayout;
        private View lineView;

        public ActivateDateViewHolder(View itemView) {
            super(itemView);
            this.dateView = (TextView) itemView.findViewById(R.id.tv_date);
            this.allCountView = (TextView) itemView.findViewById(R.id.tv_activeAllCount);
            this.allAmtView = (TextView) itemView.findViewById(R.id.tv_activeAllAmt);
            this.ownCountView = (TextView) itemView.findViewById(R.id.tv_activeOwnCount);
            this.ownAmtView = (TextView) itemView.findViewById(R.id.tv_activeOwnAmt);
            this.theCountView = (TextView) itemView.findViewById(R.id.tv_activeTheCount);
            this.theAmtView = (TextView) itemView.findViewById(R.id.tv_activeTheAmt);
            this.qyjgAmtView = (TextView) itemView.findViewById(R.id.tv_activeQyjgAmt);
            this.jfqAmtView = (TextView) itemView.findViewById(R.id.tv_jfqAmt);
            this.myActivateLayout = (RelativeLayout) itemView.findViewById(R.id.rl_my_activate);
            this.otherActivateLayout = (RelativeLayout) itemView.findViewById(R.id.rl_other_activate);
            this.preserveLayout = (RelativeLayout) itemView.findViewById(R.id.rl_preserve);
            this.jfqLayout = (RelativeLayout)itemView.findViewById(R.id.rl_jfq);
            this.lineView = itemView.findViewById(R.id.view_line);
            // Whole-row taps report getAdapterPosition, the holder's current place in the adapter,
            // which can be NO_POSITION (-1) right after removal. The listener is read at tap time,
            // so it may be set before or after rows exist, and a tap with no listener is ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Replaces any earlier listener; passing null turns row-tap reporting off.
     */
    public void setOnItemClickListener(ActivateDateClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the adapter position of a tapped row. Taps on the four inner regions are handled by
     * their own listeners and are not reported here.
     */
    public interface ActivateDateClickListener {
        void onItemClick(int position);
    }
}
