/*
 * Fills a ListView with ShareProfit entries. Each row shows a signed amount colored by its sign, a
 * two-line date label, the bank name and a name passed through ValidateUtils.formatName. Rows
 * cache their views in a holder kept in the view's tag, and every call to getView rebinds all four
 * fields.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.ShareProfit;
import com.veltavex.tools.utils.DateUtils;
import com.veltavex.tools.utils.ValidateUtils;

import java.util.List;

public class ShareProfitAdapter2 extends BaseAdapter {
	private Context context;
	private List<ShareProfit> shareProfits;

	public ShareProfitAdapter2(Context context, List<ShareProfit> sharePrpfits) {
		this.context = context;
		this.shareProfits = sharePrpfits;
	}

	@Override
	public int getCount() {
		return shareProfits.size();
	}

	@Override
	public Object getItem(int position) {
		return shareProfits.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShareProfitViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listitem_supermarketsprofit, null);
			viewHolder = new ShareProfitViewHolder();
			viewHolder.bankNameText = (TextView) convertView
					.findViewById(R.id.text_bankName);
			viewHolder.moneyText = (TextView) convertView
					.findViewById(R.id.text_Money);
			viewHolder.timeText = (TextView) convertView
					.findViewById(R.id.text_Time);
			viewHolder.nameText = (TextView) convertView
					.findViewById(R.id.text_Name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ShareProfitViewHolder) convertView.getTag();
		}

		// TextUtils.isEmpty is true for both null and "", so a missing amount is parsed as "0".
		// Text that is not a number throws NumberFormatException. For example, "12.5" parses to
		// 12.5.
		Double Money = Double.parseDouble(TextUtils.isEmpty(shareProfits.get(
				position).getProfitAmount()) ? "0" : shareProfits.get(position)
				.getProfitAmount());
		// A positive amount gets a leading "+", so 12.5 shows "+12.50". A negative amount takes
		// its minus sign from String.format, so -3 shows "-3.00" in themecolor. Zero shows "0.00"
		// in the same color as positive amounts.
		if (Money > 0) {
			// String.format uses the default locale, so the decimal separator follows the device
			// setting.
			viewHolder.moneyText.setText("+" + String.format("%.2f", Money));
			viewHolder.moneyText.setTextColor(context.getResources().getColor(
					R.color.color_29b6f6));
		} else if (Money < 0) {
			viewHolder.moneyText.setText(String.format("%.2f", Money));
			viewHolder.moneyText.setTextColor(context.getResources().getColor(
					R.color.themecolor));
		} else {
			viewHolder.moneyText.setText(String.format("%.2f", Money));
			viewHolder.moneyText.setTextColor(context.getResources().getColor(
					R.color.color_29b6f6));
		}
		// createDate must be at least 10 characters long, or substring throws
		// StringIndexOutOfBoundsException. Characters 0 to 9 go to DateUtils.getDateLabel for the
		// first line, and characters 5 to 9 form the second line.
		viewHolder.timeText.setText(DateUtils.getDateLabel(shareProfits.get(
				position).getCreateDate().substring(0, 10))
				+ "\n"
				+ shareProfits.get(position).getCreateDate()
						.substring(5, 10));
		viewHolder.bankNameText.setText(shareProfits.get(position)
				.getBankName());
		viewHolder.nameText.setText(ValidateUtils.formatName(shareProfits.get(position)
				.getName()));

		return convertView;
	}

	class ShareProfitViewHolder {
		TextView bankNameText;
		TextView moneyText;
		TextView timeText;
		TextView nameText;
	}
}
