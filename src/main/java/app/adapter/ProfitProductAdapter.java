/*
 * Backs a BaseAdapter list with per-product profit summaries. getView reuses a convertView when
 * one is offered and keeps its ProductViewHolder in the view's tag. It then writes the three
 * amount strings and styles the row by the record's type string. Only the award row changes
 * visibility by type: it is shown for one type and hidden for the other three.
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

public class ProfitProductAdapter extends BaseAdapter {
    private Context context;
    /**
     * Read by position in every method; getCount takes its size directly.
     */
    private List<ShareProfit> shareProfits;

    /**
     * Stores the caller's list reference. The list must be non-null before the adapter is asked
     * for rows, since getCount calls size on it.
     */
    public ProfitProductAdapter(Context context, List<ShareProfit> shareProfits) {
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
        // The position doubles as the id, so an id follows the slot, not the record, if the list
        // changes order.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ProductViewHolder viewHolder;
        // A null view means no row is available to recycle. The code inflates once, finds each
        // child and parks the holder in the tag so later calls skip the lookups.
        if (view == null){
            view = LayoutInflater.from(context).inflate(R.layout.listitem_productsprofit, null);
            viewHolder = new ProductViewHolder();
            viewHolder.productName = (TextView) view.findViewById(R.id.text_prouctName);
            viewHolder.totalAmount = (TextView) view.findViewById(R.id.text_TotalAmount);
            viewHolder.myProfit = (TextView) view.findViewById(R.id.text_MyProfit);
            viewHolder.subProfit = (TextView) view.findViewById(R.id.text_SubProfit);
            viewHolder.detailView = (TextView) view.findViewById(R.id.text_detail);
            viewHolder.icon = (ImageView) view.findViewById(R.id.image_icon);
            viewHolder.productLayout = (LinearLayout) view.findViewById(R.id.linear_product);
            viewHolder.myAwardView = view.findViewById(R.id.view_myaward);
            viewHolder.myAwardLayout = (LinearLayout) view.findViewById(R.id.lienar_MyAward);
            viewHolder.myAwardText = (TextView) view.findViewById(R.id.text_MyAward);
            view.setTag(viewHolder);
        } else {
            // A recycled row carries its holder in the tag, set when the row was first inflated.
            viewHolder = (ProductViewHolder) view.getTag();
        }
        // These three amounts are set for every type, so a recycled row always shows the current
        // record's values.
        viewHolder.totalAmount.setText(shareProfits.get(position).getTodayProfitAmount());
        viewHolder.myProfit.setText(shareProfits.get(position).getTodayProfit());
        viewHolder.subProfit.setText(shareProfits.get(position).getTodayProfitOutAmount());

        // The switch compares the type string case-sensitively against four codes. A type outside
        // those four sets none of the name, icon, backgrounds or award visibility, so those keep
        // whatever the reused row last had.
        switch (shareProfits.get(position).getType()){
            case "POS":
                viewHolder.productName.setText("拉卡拉产品");
                viewHolder.icon.setBackgroundResource(R.mipmap.pos_propuct_photo);
                viewHolder.productLayout.setBackgroundResource(R.drawable.background_productsprofit_lift_pos);
                viewHolder.detailView.setBackgroundResource(R.mipmap.pos_mingxi_bg);
                viewHolder.myAwardLayout.setVisibility(View.GONE);
                viewHolder.myAwardView.setVisibility(View.GONE);
                break;
            case "KGE":
                viewHolder.productName.setText("卡果儿");
                viewHolder.icon.setBackgroundResource(R.mipmap.zhanye_icon_wuka);
                viewHolder.productLayout.setBackgroundResource(R.drawable.background_productsprofit_lift_kge);
                viewHolder.detailView.setBackgroundResource(R.mipmap.pos_mingxi_bg);
                viewHolder.myAwardLayout.setVisibility(View.GONE);
                viewHolder.myAwardView.setVisibility(View.GONE);
                break;
            case "KDCS":
                viewHolder.productName.setText("小集市");
                viewHolder.icon.setBackgroundResource(R.mipmap.xjs_propuct_photo);
                viewHolder.productLayout.setBackgroundResource(R.drawable.background_productsprofit_lift_xjs);
                viewHolder.detailView.setBackgroundResource(R.mipmap.xjs_mingxi_bg);
                viewHolder.myAwardLayout.setVisibility(View.GONE);
                viewHolder.myAwardView.setVisibility(View.GONE);
                break;
            case "SDB":
                viewHolder.productName.setText("汇付闪电宝");
                viewHolder.icon.setBackgroundResource(R.mipmap.sdb_propuct_photo);
                viewHolder.productLayout.setBackgroundResource(R.drawable.background_productsprofit_lift_sdb);
                viewHolder.detailView.setBackgroundResource(R.mipmap.sdb_mingxi_bg);
                // Only this branch shows the award layout and its separator and fills myAwardText.
                // The other branches hide both, which resets a reused row that last held this
                // type.
                viewHolder.myAwardLayout.setVisibility(View.VISIBLE);
                viewHolder.myAwardView.setVisibility(View.VISIBLE);
                //我的奖励
                viewHolder.myAwardText.setText(shareProfits.get(position).getTodayJLProfitAmount());
                break;
        }
        return view;
    }

    /**
     *
     * 产品信息点击查看明细的Holder
     */
    class ProductViewHolder{
        /**
         * 产品名
         */
        TextView productName;
        /**
         * 总金额
         */
        TextView totalAmount;
        /**
         * 当天我的分润
         */
        TextView myProfit;
        /**
         * 下级分润
         */
        TextView subProfit;
        /**
         * 明细
         */
        TextView detailView;
        /**
         * 我的奖励
         */
        TextView myAwardText;
        /**
         * 产品图标
         */
        ImageView icon;
        /**
         * 我的奖励附带的View，仅闪电宝显示
         */
        View myAwardView;
        /**
         * 闪电宝我的奖励Layout
         */
        LinearLayout myAwardLayout;
        /**
         * 产品背景
         */
        LinearLayout productLayout;
    }
}
