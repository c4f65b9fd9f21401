/*
 * Feeds award grant records into a RecyclerView through the BGA base adapter, mixing month header
 * rows and award rows in one list. getItemViewType returns a layout resource for each record, and
 * the base adapter inflates that layout for the row. fillData then fills either the header text or
 * the award fields. Award rows colour the status by bill status code, and code "3" swaps the
 * status text for a confirm control. Confirm and detail taps both report the position to the
 * listener passed to setListener.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.AwardGrantDetail;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

public class AwardGrantDetailAdapter2 extends BGARecyclerViewAdapter<AwardGrantDetail> {

    private AwardClickListener listener;
    private Context context;

    public AwardGrantDetailAdapter2(Context context, RecyclerView recyclerView) {
        super(recyclerView);
        this.context = context;
    }

    /**
     * Must be called before any award row is tapped, because the click handlers call the listener
     * without a null check.
     */
    public void setListener(AwardClickListener contentItemClick) {
        listener = contentItemClick;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id itself serves as the view type, so header rows and award rows never share
        // a recycled holder.
        if (getItem(position).isTitle()) {
            //是头部
            return R.layout.recycleritem_myaward_bar;
        } else {
            return R.layout.recycleritem_myaward;
        }
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AwardGrantDetail model) {
        // Header rows carry only the year-month text, since the award fields exist only in the
        // other layout.
        if (model.isTitle()) {
            //头部文本
            String year = model.getYearMonth();
            helper.setText(R.id.text_suspensionBarTime, year);
        } else {
            helper.setText(R.id.tv_Time, model.getMonthDay());
            helper.setText(R.id.text_state, model.getBillStatusDesc());
            helper.setText(R.id.text_rewardAmt, model.getRewardAmt());

            // Each case sets the colour and both visibilities because views are reused. A code
            // other than "1" to "4" matches no case and leaves colour and visibility as the row
            // last had them.
            switch (model.getBillStatus()) {
                case "1":
                    helper.setTextColor(R.id.text_state, context.getResources().getColor(R.color.color_4775f7));
                    helper.setVisibility(R.id.text_ToBeConfirmed, View.GONE);
                    helper.setVisibility(R.id.text_state, View.VISIBLE);
                    break;
                case "2":
                    helper.setTextColor(R.id.text_state, context.getResources().getColor(R.color.color_e90000));
                    helper.setVisibility(R.id.text_ToBeConfirmed, View.GONE);
                    helper.setVisibility(R.id.text_state, View.VISIBLE);
                    break;
                case "3":
                    //去确认
                    helper.setTextColor(R.id.text_state, context.getResources().getColor(R.color.color_4775f7));
                    // This is the only status that hides the status text and shows the confirm
                    // control in its place.
                    helper.setVisibility(R.id.text_ToBeConfirmed, View.VISIBLE);
                    helper.setVisibility(R.id.text_state, View.GONE);
                    break;
                case "4":
                    helper.setTextColor(R.id.text_state, context.getResources().getColor(R.color.color_999999));
                    helper.setVisibility(R.id.text_ToBeConfirmed, View.GONE);
                    helper.setVisibility(R.id.text_state, View.VISIBLE);
                    break;
            }

            // Both listeners are set again on every bind, so each carries the position from the
            // row's latest binding.
            helper.getView(R.id.text_ToBeConfirmed).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onConfirmClick(position);
                }
            });

            helper.getView(R.id.linear_seeAwardDetail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDetailClick(position);
                }
            });
        }
    }

    public interface AwardClickListener {
        public void onConfirmClick(final int position);

        public void onDetailClick(final int position);
    }
}
