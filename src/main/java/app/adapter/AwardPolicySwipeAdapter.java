package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.AwardPolicy;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipeable row adapter for award policies. It keeps the row layouts reported through onBGASwipeItemLayoutOpened
 * in swipeLayouts.
 */
public class AwardPolicySwipeAdapter extends BGARecyclerViewAdapter<AwardPolicy> {

    private List<BGASwipeItemLayout> swipeLayouts = new ArrayList<>();

    public AwardPolicySwipeAdapter(Context context, RecyclerView recyclerView) {
        super(recyclerView, R.layout.listitem_selectedacc);
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper viewHolderHelper, int viewType) {
        BGASwipeItemLayout swipeItemLayout = (BGASwipeItemLayout) viewHolderHelper.getView(R.id.item_swipe_root);
        // When one opens, every tracked layout is closed and the list is emptied before it is added,
        // so at most one layout is tracked afterwards. When it closes, it is untracked. When it starts opening, all
        // tracked layouts are closed.
        swipeItemLayout.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
            @Override
            public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
                closeOpenedSwipes();
                swipeLayouts.add(swipeItemLayout);
            }

            @Override
            public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {
                swipeLayouts.remove(swipeItemLayout);
            }

            @Override
            public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout) {
                closeOpenedSwipes();
            }
        });
        viewHolderHelper.setItemChildClickListener(R.id.ll_delete);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AwardPolicy model) {
        helper.setText(R.id.tv_mname, model.getAgentName());
        helper.setText(R.id.tv_cell_phonenumber,"手机号："+ model.getMobile());
        helper.setText(R.id.tv_update_time, "更新时间：" + model.getCreateDate());
        helper.setText(R.id.tv_pt_credit_card, "贷记卡：" + model.getTradeGdPolicy() + "%");
        helper.setText(R.id.tv_pt_second_hand, "秒到手续费：" + model.getTkGdPolicy() + "元");
        helper.setText(R.id.tv_pt_vipsecond_hand, "贷记卡：" + model.getTradeVipGdPolicy() + "%");
        helper.setText(R.id.jl_credit_card, "贷记卡：" + model.getTradePolicy() + "%");
        helper.setText(R.id.jl_second_hand, "秒到手续费：" + model.getTkPolicy() + "元");
        helper.setText(R.id.jl_vipcredit_card, "贷记卡：" + model.getTradeVipPolicy() + "%");
        // A null or empty template name shows the placeholder "无".
        if (model.getTempName() != null && !model.getTempName().equals("")) {
            helper.setText(R.id.tv_moban_name, model.getTempName());
        } else {
            helper.setText(R.id.tv_moban_name, "无");
        }
    }

    /**
     * Calls closeWithAnim() on every tracked layout, then empties the list once the loop is done.
     */
    public void closeOpenedSwipes() {
        for (BGASwipeItemLayout sil : swipeLayouts) {
            sil.closeWithAnim();
        }
        swipeLayouts.clear();
    }
}
