/*
 * Binds MyMerchant rows into recycleritem_kaguouserlist through BGARecyclerViewAdapter, which
 * calls fillData with each row's model.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.MyMerchant;
import com.veltavex.tools.utils.ValidateUtils;

/**
 * 商户列表的适配器
 */
public class MerchantAdapter extends BGARecyclerViewAdapter<MyMerchant> {

    public MerchantAdapter(Context context, RecyclerView recyclerView) {
        super(recyclerView, R.layout.recycleritem_kaguouserlist);
    }

    /**
     * Overridden with an empty body, so this adapter registers no child-view click listeners on
     * its rows.
     */
    @Override
    public void setItemChildListener(BGAViewHolderHelper viewHolderHelper, int viewType) {
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MyMerchant model) {
        // The phone number is shown through ValidateUtils.formatMobile, and the date is prefixed
        // with its label.
        helper.setText(R.id.text_UserPhone, ValidateUtils.formatMobile(model.getTelephone()));
        helper.setText(R.id.text_date,"达标时间："+model.getRegDate());
    }

}
