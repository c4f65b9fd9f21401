/*
 * ListView adapter that shows each DetailsInfo entry as a row with its trade type description,
 * amount, share of a fixed total and a background chosen by trade type code. getView recycles rows
 * through a holder stored in the view tag and calls bindItem, which casts each item to
 * DetailsInfo, computes the share against the totalAmt given to the constructor and formats it as
 * a percentage label.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.DetailsInfo;
import com.veltavex.tools.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情选项-通用适配器
 */

public class DetailsInfoAdapter <T> extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * The empty list is replaced by the constructor's argument, so items ends up as the caller's
     * list.
     */
    private List<T> items = new ArrayList<>();
    private String totalAmt;

    public DetailsInfoAdapter(Context context, List<T> objects, String totalAmt) {
        this.totalAmt = totalAmt;
        inflater = LayoutInflater.from(context);
        items = objects;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated with no parent on first use; the holder is tagged to the view so recycled rows
        // skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_details_info, null);
            convertView.setTag(new DetailsViewHolder(convertView));
        }
        bindItem(getItem(position), (DetailsViewHolder) convertView.getTag());
        return convertView;
    }

    /**
     * Plain share: amount / total is passed with 100 to NumberUtils.multiply, with no rounding
     * step. A total of "0" or "0.00" returns 0 before the amount is parsed.
     */
    private double rate(String totalAmt,String amount) {
        double I = Double.parseDouble(totalAmt);
        if (I == 0) {
            return 0;
        }
        double A = Double.parseDouble(amount);
        double rate = NumberUtils.multiply(A / I, 100);

        return rate;
    }
    // 先保留四位小数再换算为百分比
    private double rate1(String totalAmt,String amount) {
        double i = Double.parseDouble(totalAmt);
        if (i == 0) {
            return 0;
        }
        try {
            double a = Double.parseDouble(amount);
            double v = NumberUtils.divide(a, i, 4);

            double rate5 = NumberUtils.multiply(v, 100);
            return rate5;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return 0;
        }
    }

    private void bindItem(T item, DetailsViewHolder holder) {
        // Items must be DetailsInfo; the cast is unchecked against T and fails with
        // ClassCastException otherwise.
        DetailsInfo obj = (DetailsInfo) item;
        String name = obj.getTradeTypeDesc();
        String money = obj.getAmount();
        String type = obj.getTradeType();
        holder.typeNameText.setText(name);
        holder.accountText.setText(money);
        double rate = rate(totalAmt,money);
        double rate1 = rate1(totalAmt,money);
        // rate1 chooses and fills the label. Any share above 0 and up to 0.1 shows as "0.1%".
        // Anything else shows the rounded rate1, e.g. "25.0%".
        if (rate1<=0.1 && rate1>0){
            holder.percentageText.setText("0.1%");
        }else {
            holder.percentageText.setText(rate1 + "%");
        }

        // The trade type must be non-null, since a switch on a null String throws
        // NullPointerException. "SMJJ" and "YSF" share the same background; unlisted codes set no
        // background.
        switch (type) {
            case "WX":
                holder.iconView.setBackgroundResource(R.drawable.background_circle_header1);
                break;
            case "ZFB":
                holder.iconView.setBackgroundResource(R.drawable.background_circle_header4);
                break;
            case "SMJJ":
                holder.iconView.setBackgroundResource(R.drawable.background_circle_header5);
                break;
            case "SK_C":
                holder.iconView.setBackgroundResource(R.drawable.background_circle_header6);
                break;
            case "YSF":
                holder.iconView.setBackgroundResource(R.drawable.background_circle_header5);
                break;
            default:
                break;
        }
    }

    protected class DetailsViewHolder {
        private ImageView iconView;
        private TextView typeNameText, accountText, percentageText;

        public DetailsViewHolder(View Item) {
            iconView = ((ImageView) Item.findViewById(R.id.iv_type_img));
            typeNameText = ((TextView) Item.findViewById(R.id.tv_type_name));
            accountText = ((TextView) Item.findViewById(R.id.tv_account));
            percentageText = ((TextView) Item.findViewById(R.id.tv_percentage));
        }
    }
}
