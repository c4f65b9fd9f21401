/*
 * Feeds a ListView-style BaseAdapter with items that are shown as BalanceSheel records: bill type,
 * amount and date next to a fixed icon. getView inflates a row only when no recycled view is
 * offered and stores a BalanceSheetViewHolder in that view's tag. bindView then fills the holder
 * for the given position. T is cast to BalanceSheel in bindView, so an element of any other type
 * throws ClassCastException when its row is bound.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.BalanceSheel;

import java.util.ArrayList;
import java.util.List;

public class BalanceSheetAdapter2<T> extends BaseAdapter {

    /**
     * The empty list here is replaced by the constructor argument, so getCount and getItem depend
     * on that argument not being null.
     */
    private List<T> items = new ArrayList<T>();
    private LayoutInflater inflater ;

    public BalanceSheetAdapter2(Context context,List<T> items){
        inflater = LayoutInflater.from(context);
        this.items = items;
        Glide.with(context);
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
        // Positions serve as ids, so an item's id changes whenever items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView already carries its holder in the tag from this branch, so the
        // view lookups run once per row view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_daily_info, null);
            BalanceSheetViewHolder holder = new BalanceSheetViewHolder(convertView);
            convertView.setTag(holder);
        }
        bindView(getItem(position), (BalanceSheetViewHolder) convertView.getTag());
        return convertView;
    }

    private void bindView(T item, BalanceSheetViewHolder holder) {
        BalanceSheel balanceSheel = (BalanceSheel) item;
        String billType = balanceSheel.getBillType();
        holder.typeNameText.setText(billType);
        // The amount is prefixed with a currency sign and shown as-is, with no rounding. For
        // example, an amount of 12.5 shows as ￥12.5.
        holder.todayAccountText.setText("￥"+balanceSheel.getAmount());
        holder.dateText.setText(balanceSheel.getCreateDate());

        // Every bill type gets the same icon, set as a background resource rather than as the
        // image source.
        holder.iconImage.setBackgroundResource(R.mipmap.zc_lisi_icon_jiangli);

    }

    protected class BalanceSheetViewHolder{
        private ImageView iconImage;
        private TextView typeNameText;
        private TextView todayAccountText;
        private TextView dateText;
        public BalanceSheetViewHolder(View view) {
            iconImage = (ImageView) view.findViewById(R.id.iv_type_img);
            typeNameText = (TextView) view.findViewById(R.id.tv_type_name);
            todayAccountText = (TextView) view.findViewById(R.id.tv_today_account);
            dateText = (TextView) view.findViewById(R.id.tv_date);
        }
    }

}
