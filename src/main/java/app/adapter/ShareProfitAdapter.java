/*
 * Builds one row per ShareProfit for a ListView-style list. The raw type and today's total, own
 * and downstream profit amounts are set first. A switch on the type then replaces the title with a
 * product name, picks an icon, and shows the award row for only one type. Views are recycled
 * through the holder stored as the convertView's tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.ShareProfit;

import java.util.List;

/**
 * 分润适配器
 */
public class ShareProfitAdapter extends BaseAdapter {
    private Context context;
    private List<ShareProfit> shareProfits;

    /**
     * The list must be non-null, since getCount, getItem and getView all use it without checks.
     */
    public ShareProfitAdapter(Context context, List<ShareProfit> shareProfits) {
        this.context = context;
        this.shareProfits = shareProfits;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // The view is inflated without a parent. The holder is filled once and attached as a
            // tag, so later calls that receive this convertView skip the findViewById lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_producttotalsprofit, null);
            holder = new ViewHolder();
            holder.productName = (TextView) convertView.findViewById(R.id.text_prouctName);
            holder.totalAmount = (TextView) convertView.findViewById(R.id.text_TotalAmount);
            holder.myProfit = (TextView) convertView.findViewById(R.id.text_MyProfit);
            holder.subProfit = (TextView) convertView.findViewById(R.id.text_SubProfit);
            holder.icon = (ImageView) convertView.findViewById(R.id.image_icon);
            holder.viewMyAward = convertView.findViewById(R.id.view_myaward);
            holder.linearMyAward = (LinearLayout) convertView.findViewById(R.id.linear_MyAward);
            holder.myAward = (TextView) convertView.findViewById(R.id.text_MyAward);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The title is set before the switch, so a type outside the four cases still shows its raw
        // string.
        holder.productName.setText(shareProfits.get(position).getType());
        holder.totalAmount.setText(shareProfits.get(position).getTodayProfitAmount());
        holder.myProfit.setText(shareProfits.get(position).getTodayProfit());
        holder.subProfit.setText(shareProfits.get(position).getTodayProfitOutAmount());
        // A switch on a String calls hashCode on it, so a null type throws NullPointerException.
        // The first three cases hide the award row and its divider explicitly, because a recycled
        // view may come from an SDB row where they were shown.
        switch (shareProfits.get(position).getType()) {
            case "POS":
                holder.productName.setText("拉卡拉产品");
                holder.icon.setBackgroundResource(R.mipmap.lj_pos_photo);
                holder.linearMyAward.setVisibility(View.GONE);
                holder.viewMyAward.setVisibility(View.GONE);
                break;
            case "KGE":
                holder.productName.setText("卡果儿");
                holder.icon.setBackgroundResource(R.mipmap.zhanye_icon_wuka);
                holder.linearMyAward.setVisibility(View.GONE);
                holder.viewMyAward.setVisibility(View.GONE);
                break;
            case "KDCS":
                holder.productName.setText("小集市");
                holder.icon.setBackgroundResource(R.mipmap.lj_xjs_photo);
                holder.linearMyAward.setVisibility(View.GONE);
                holder.viewMyAward.setVisibility(View.GONE);
                break;
            // SDB is the only case that shows the award row and fills its amount.
            case "SDB":
                holder.productName.setText("汇付闪电宝");
                holder.icon.setBackgroundResource(R.mipmap.lj_sdb_photo);
                holder.linearMyAward.setVisibility(View.VISIBLE);
                holder.viewMyAward.setVisibility(View.VISIBLE);
                holder.myAward.setText(shareProfits.get(position).getTodayJLProfitAmount());
                break;
        }
        return convertView;
    }

    class ViewHolder {
        TextView productName;
        TextView totalAmount;
        TextView myProfit;
        TextView subProfit;
        ImageView icon;
        TextView myAward;
        View viewMyAward;
        LinearLayout linearMyAward;
    }

}
