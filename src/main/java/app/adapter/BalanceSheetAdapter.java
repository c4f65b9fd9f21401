/*
 * Feeds a list of balance-sheet rows from the list passed in. getCount and getItem read that list
 * directly. getView inflates a row once, caches its five child views in a holder stored as the
 * view's tag, then fills them for each position, choosing the icon from the item's flag string.
 * The list is kept as passed, not copied, so it reflects whatever the caller later puts in it.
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
import com.veltavex.extend.entity.BalanceSheel;

import java.util.List;

/**
 * The list must be non-null, since getCount calls size on it without a check.
 */
public class BalanceSheetAdapter extends BaseAdapter {


    private Context context;  // 上下文
    private List<BalanceSheel> sheets;  // 余额表数据集合

    /**
     * 构造方法
     *
     * @param context          上下文
     * @param balanceSheelList 余额表数据集合
     */
    public BalanceSheetAdapter(Context context, List<BalanceSheel> balanceSheelList) {
        this.context = context;
        this.sheets = balanceSheelList;
    }

    @Override
    public int getCount() {
        return sheets.size();
    }

    @Override
    public Object getItem(int position) {
        return sheets.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so an item's id changes when items before it are
        // inserted or removed.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BalanceViewHolder viewHolder; // ViewHolder 实例
        // A non-null convertView is a recycled row that already carries its holder in the tag, so
        // the findViewById lookups run only once per inflated row.
        if (convertView == null) {
            // 如果视图为空，则加载布局并初始化 ViewHolder
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_income_jhfx, null);
            viewHolder = new BalanceViewHolder();
            // 初始化 ViewHolder 的字段
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.image_icon);
            viewHolder.serialNoView = (TextView) convertView.findViewById(R.id.text_serialNo);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.text_Time);
            viewHolder.stateView = (TextView) convertView.findViewById(R.id.text_state);
            viewHolder.amountView = (TextView) convertView.findViewById(R.id.text_amount);

            convertView.setTag(viewHolder);
        } else {
            // 如果视图已经存在，则重用已存在的 ViewHolder
            viewHolder = (BalanceViewHolder) convertView.getTag();
        }
        // 设置数据到视图
        viewHolder.serialNoView.setText(sheets.get(position).getSerialNo());
        viewHolder.timeView.setText(sheets.get(position).getTime());
        // The type is wrapped in square brackets, e.g. a type of A shows as [A].
        viewHolder.stateView.setText("[" + sheets.get(position).getType() + "]");
        viewHolder.amountView.setText(sheets.get(position).getAmount());

        // 根据标志设置图标
        String flag = sheets.get(position).getFlag();
        // Switching on a String throws NullPointerException when the flag is null. A flag other
        // than DY, DYL or DYCY sets no background, so the icon keeps what the recycled row last
        // showed.
        switch (flag) {
            case "DY":
                viewHolder.iconView.setBackgroundResource(R.mipmap.zc_list_icon_jh);
                break;
            case "DYL":
                viewHolder.iconView.setBackgroundResource(R.mipmap.zc_list_icon_gjjh);
                break;
            case "DYCY":
                viewHolder.iconView.setBackgroundResource(R.mipmap.zc_list_icon_hy);
                break;
        }
        // 返回构造好的视图
        return convertView;
    }

    /**
     * ViewHolder 内部类
     */
    class BalanceViewHolder {
        private ImageView iconView;
        private TextView serialNoView;
        private TextView timeView;
        private TextView stateView;
        private TextView amountView;
    }
}
