/*
 * Binds KGETranRecord rows into recycleritem_kgetranrecord through BGARecyclerViewAdapter, which
 * calls fillData with each row's model; only the RecyclerView and layout are passed to the base
 * class.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.KGETranRecord;

/**
 * 交易汇总记录的适配器
 */
public class KgeTranRecordAdapter extends BGARecyclerViewAdapter<KGETranRecord> {
    public KgeTranRecordAdapter(Context context, RecyclerView recyclerView) {
        super(recyclerView, R.layout.recycleritem_kgetranrecord);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, KGETranRecord model) {
        helper.setText(R.id.text_date, model.getSumDate());
        helper.setText(R.id.text_Money, model.getTransMoney());
        // Counts are wrapped in their labels, e.g. trade count 5 and DZ count 4 give "交易 5 笔" and
        // "到账 4 笔".
        helper.setText(R.id.text_tranCount, "交易 "+model.getTradeCount()+" 笔");
        helper.setText(R.id.text_DZCount, "到账 "+model.getTradeDZCount()+" 笔");
    }
}
