/*
 * Fills rows with KGEDayTranDetail values through the BGA base adapter. The base adapter inflates
 * the given row layout and calls fillData for each position.
 */
package app.adapter;

import android.support.v7.widget.RecyclerView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.KGEDayTranDetail;

public class KGEDayTranDetailAdapter extends cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter<KGEDayTranDetail> {
    /**
     * Hands the RecyclerView to the base class together with the row layout to inflate for every
     * item.
     */
    public KGEDayTranDetailAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.recycleritem_kgedaytrandetail);
    }

    @Override
    protected void fillData(cn.bingoogolapple.baseadapter.BGAViewHolderHelper helper, int position, KGEDayTranDetail model) {
        helper.setText(R.id.text_phone, model.getTransMoney());
        helper.setText(R.id.text_money,model.getTransMoney());
        helper.setText(R.id.text_tranState, model.getTransMoney());
        helper.setText(R.id.text_DZState, model.getTransMoney());
        helper.setText(R.id.text_date, model.getTransDate());
    }
}
