/*
 * Fills a ListView with AwardGrantDetail rows, showing agent name, bill status text and reward
 * amount. Each new row caches its child views in a holder stored as the view's tag, so recycled
 * rows skip the lookups. A zero reward tints the row. The bill status code sets the status text
 * color and decides whether the underline link appears. A click on that link passes the row's
 * holder and position to the listener given to setOnContentItemClickListener, which must be set
 * before any link can be clicked.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.AwardGrantDetail;

import java.util.List;

public class AwardGrantAdapter extends BaseAdapter {
	private Context context;
	private List<AwardGrantDetail> awardGrantDetails;

	private OnContentItemClickListener listener;

	public interface OnContentItemClickListener {
		void onContentItemClick(AwardGrantViewHolder view, int position);
	}

	public void setOnContentItemClickListener(OnContentItemClickListener listener) {
		this.listener = listener;
	}

	public AwardGrantAdapter(Context context, List<AwardGrantDetail> awardGrantDetails) {
		this.context = context;
		this.awardGrantDetails = awardGrantDetails;
	}

	@Override
	public int getCount() {
		return awardGrantDetails.size();
	}

	@Override
	public Object getItem(int position) {
		return awardGrantDetails.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The holder comes from a fresh inflate when there is no view to recycle, and otherwise
		// from the recycled view's tag.
		AwardGrantViewHolder viewHolder = null;
		final AwardGrantViewHolder finalHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.listitem_awardgrantdetail, null);
			viewHolder = new AwardGrantViewHolder();
			viewHolder.agentName = (TextView) convertView.findViewById(R.id.text_merchantName);
			viewHolder.state = (TextView) convertView.findViewById(R.id.text_state);
			viewHolder.rewardAmt = (TextView) convertView.findViewById(R.id.text_rewardAmt);
			viewHolder.underLine = (TextView) convertView.findViewById(R.id.text_underLine);
			viewHolder.itemLayout = (RelativeLayout)convertView.findViewById(R.id.rela_item);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (AwardGrantViewHolder) convertView.getTag();
		}

		viewHolder.agentName.setText(awardGrantDetails.get(position).getAgentName());
		viewHolder.state.setText(awardGrantDetails.get(position).getBillStatusDesc());
		String rewardAmt = awardGrantDetails.get(position).getRewardAmt();
		viewHolder.rewardAmt.setText("奖励金额:：" + rewardAmt);
		// Zero is detected by exact string match, so "0", "0.0" and "0.00" tint the row, but
		// "0.000" or " 0" get the white background. The amount must be non-null, because equals is
		// called on it.
		if (rewardAmt.equals("0") || rewardAmt.equals("0.0") || rewardAmt.equals("0.00")) {
			viewHolder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.color_ffeded));
		} else {
			viewHolder.itemLayout.setBackgroundColor(context.getResources().getColor(com.just.agentweb.R.color.white));

		}

		// viewHolder is assigned more than once, so it is not effectively final and the anonymous
		// listener cannot capture it directly. This final copy is what the click handler uses.
		finalHolder = viewHolder;
		// A new listener is set on every bind, so a recycled row reports its current position
		// rather than the one it was first created for.
		viewHolder.underLine.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onContentItemClick(finalHolder, position);
			}
		});

		// Status codes "1" to "4" map to cases 0 to 3. Any other code leaves -1, so no case below
		// runs and the color and link visibility are left as they were. getBillStatus must be
		// non-null, because a switch on a null String throws NullPointerException.
		int status = -1;
		switch (awardGrantDetails.get(position).getBillStatus()) {
		case "1":
			status = 0;
			break;
		case "2":
			status = 1;
			break;
		case "3":
			status = 2;
			break;
		case "4":
			status = 3;
			break;
		}
		switch (status) {
		case 0:
			viewHolder.state.setTextColor(context.getResources().getColor(R.color.color_4775f7));
			viewHolder.underLine.setVisibility(View.GONE);
			break;
		case 1:
			viewHolder.state.setTextColor(context.getResources().getColor(R.color.color_e90000));
			// The link is shown only for status "2" with settle way exactly "XXFF". For example,
			// status "2" with any other settle way hides it.
			if (awardGrantDetails.get(position).getSettleWay().equals("XXFF")) {
				viewHolder.underLine.setVisibility(View.VISIBLE);
			} else {
				viewHolder.underLine.setVisibility(View.GONE);

			}
			break;
		case 2:
			viewHolder.state.setTextColor(context.getResources().getColor(R.color.color_4775f7));
			viewHolder.underLine.setVisibility(View.GONE);
			break;
		case 3:
			viewHolder.state.setTextColor(context.getResources().getColor(R.color.color_999999));
			viewHolder.underLine.setVisibility(View.GONE);
			break;
		}
		return convertView;
	}

	public class AwardGrantViewHolder {
		private TextView agentName;
		private TextView state;
		private TextView rewardAmt;
		private TextView underLine;
		private RelativeLayout itemLayout;
	}

}
