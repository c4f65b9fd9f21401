/*
 * Renders ShareProfit records in a BaseAdapter list, one row per record with customer name, signed
 * profit, a date label and a formatted merchant number. getView inflates a row and caches its four
 * text views in a ShareProfitViewHolder stored in the row's tag. It then rewrites every view from
 * the record at that position. The profit's text and colour depend on the sign of the parsed
 * amount.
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

/**
 * 描 述: 合作伙伴 分润
 */
public class ShareProfitAdapter3 extends BaseAdapter {

    private List<ShareProfit> shareProfits;

    /**
     * Used on every getView call for inflation and colour lookups.
     */
    private Context context;

    public ShareProfitAdapter3(Context context, List<ShareProfit> shareProfitList) {
        this.context = context;
        this.shareProfits = shareProfitList;
    }

    @Override
    public int getCount() {
        // Reads the list directly, so it must not be null.
        return shareProfits.size();
    }

    @Override
    public Object getItem(int position) {
        return shareProfits.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareProfitViewHolder viewHolder;
        // Inflation and view lookups happen only for a new row view. A recycled row gets its
        // holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_shareprofit, null);
            viewHolder = new ShareProfitViewHolder();
            viewHolder.customerNameText = (TextView) convertView.findViewById(R.id.text_MerchantName);
            viewHolder.profitText = (TextView) convertView.findViewById(R.id.text_Money);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.text_Time);
            viewHolder.merchantNoText = (TextView) convertView.findViewById(R.id.text_MerchantNo);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ShareProfitViewHolder) convertView.getTag();
        }
        // A null or empty profit string is treated as "0". Any other text must parse as a double,
        // or parseDouble throws NumberFormatException.
        Double profitAmount = Double.parseDouble(TextUtils.isEmpty(shareProfits.get(position).getProfit()) ? "0" : shareProfits.get(position).getProfit());
        // A positive value gains a plus sign and one colour. A negative value keeps its minus sign
        // and uses the theme colour. Zero uses the positive colour without a sign. For example,
        // "3.5" shows +3.50, "-2" shows -2.00, and "" shows 0.00.
        if (profitAmount > 0) {
            viewHolder.profitText.setText("+" + String.format("%.2f", (profitAmount)));
            viewHolder.profitText.setTextColor(context.getResources().getColor(R.color.color_29b6f6));
        } else if(profitAmount < 0){
            viewHolder.profitText.setText(String.format("%.2f", (profitAmount)));
            viewHolder.profitText.setTextColor(context.getResources().getColor(R.color.themecolor));
        } else {
            viewHolder.profitText.setText(String.format("%.2f", (profitAmount)));
            viewHolder.profitText.setTextColor(context.getResources().getColor(R.color.color_29b6f6));
        }
        // The first line is DateUtils's label for the raw date, and the second is characters 5 to
        // 9 of it. For a value shaped yyyy-MM-dd that is MM-dd. A value shorter than ten
        // characters makes substring throw.
        viewHolder.timeText.setText(DateUtils.getDateLabel(shareProfits.get(position).getTransDate()) + "\n" + shareProfits.get(position).getTransDate().substring(5, 10));
        viewHolder.customerNameText.setText(shareProfits.get(position).getCustName());
        viewHolder.merchantNoText.setText(ValidateUtils.formatMerchantNo(shareProfits.get(position).getMerchantNo()));
        return convertView;
    }

    /**
     * Plain holder with no constructor of its own; getView fills its fields right after creating
     * it.
     */
    class ShareProfitViewHolder {
        TextView profitText;
        TextView timeText;
        TextView customerNameText;
        TextView merchantNoText;
    }

}
