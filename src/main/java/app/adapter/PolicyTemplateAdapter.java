/*
 * Shows PolicyTemplate items in a RecyclerView through the BGA base adapter. Each row is a
 * swipeable layout with delete, edit, view and body click targets. setItemChildListener runs per
 * view holder and wires a swipe delegate that closes any open rows whenever another row starts to
 * open, using mSwipeItemLayouts as the shared record of open rows that clearSwipeItems empties.
 * fillData sets each row's text and background, and chooses which buttons are visible, from the
 * template's name and isNeg value.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.PolicyTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:政策模版
 */

public class PolicyTemplateAdapter extends BGARecyclerViewAdapter<PolicyTemplate> {

    /**
     * 侧滑删除菜单列表。用于保存已经展开的侧滑删除菜单。
     */
    private List<BGASwipeItemLayout> mSwipeItemLayouts = new ArrayList<>();

    public PolicyTemplateAdapter(Context context, RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_templatesetting);
    }


    @Override
    public void setItemChildListener(BGAViewHolderHelper viewHolderHelper, int viewType) {
        BGASwipeItemLayout swipeItemLayout = (BGASwipeItemLayout) viewHolderHelper.getView(R.id.item_swipe_tem);
        swipeItemLayout.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
            @Override
            public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
                // 只允许一个item展开
                clearSwipeItems();
                mSwipeItemLayouts.add(swipeItemLayout);
            }

            @Override
            public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {
                // Drops the layout from the record so a later clearSwipeItems does not close it
                // again.
                mSwipeItemLayouts.remove(swipeItemLayout);
            }

            @Override
            public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout) {
                // Closes every recorded row as soon as a swipe begins, before this row reaches the
                // open state.
                clearSwipeItems();
            }
        });

        // Registers these child views with the base adapter's child-click mechanism, so taps on
        // them are reported there rather than handled in this class.
        viewHolderHelper.setItemChildClickListener(R.id.tv_delete);
        viewHolderHelper.setItemChildClickListener(R.id.tv_compile);
        viewHolderHelper.setItemChildClickListener(R.id.tv_look_over);
        viewHolderHelper.setItemChildClickListener(R.id.ll_policy);

    }

    /**
     * 清空SwipeItems
     */
    public void clearSwipeItems() {
        // Calls closeWithAnim() on each recorded layout, then empties the list, so the next open starts with
        // nothing recorded.
        for (BGASwipeItemLayout swipeItemLayout : mSwipeItemLayouts) {
            swipeItemLayout.closeWithAnim();
        }
        mSwipeItemLayouts.clear();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PolicyTemplate model) {
        helper.setText(R.id.tv_fixation_policy,model.getTempName());
        helper.setText(R.id.tv_connected_account,"已应用于"+model.getCount()+"个合作伙伴");
        // The template whose name equals this literal gets the blue background and hides tv_time,
        // tv_delete, tv_compile, tv_minus_yield and tv_importance, so its row shows no delete or
        // edit button.
        if ("平台固定政策".equals(model.getTempName())){
            helper.setVisibility(R.id.tv_time,View.GONE);
            helper.setBackgroundRes(R.id.ll_perch,R.drawable.background_productsprofit_lift_blue);
            helper.setVisibility(R.id.tv_delete,View.GONE);
            helper.setVisibility(R.id.tv_compile,View.GONE);
            helper.setVisibility(R.id.tv_minus_yield,View.GONE);
            helper.setVisibility(R.id.tv_importance,View.GONE);
        }else {
            // Every other template shows time, delete and edit explicitly, because a recycled
            // holder may still have them hidden from binding the fixed template.
            helper.setVisibility(R.id.tv_time,View.VISIBLE);
            helper.setVisibility(R.id.tv_delete,View.VISIBLE);
            helper.setVisibility(R.id.tv_compile,View.VISIBLE);
            helper.setText(R.id.tv_time,"创建于"+model.getCreateDate());
            // An isNeg of "0" gives the purple background with the two extra labels hidden; any
            // other value, including null, gives the croci background and shows them.
            if ("0".equals(model.getIsNeg())){
                helper.setBackgroundRes(R.id.ll_perch,R.drawable.background_productsprofit_lift_purple);
                helper.setVisibility(R.id.tv_minus_yield,View.GONE);
                helper.setVisibility(R.id.tv_importance,View.GONE);
            }else {
                helper.setBackgroundRes(R.id.ll_perch,R.drawable.background_productsprofit_lift_croci);
                helper.setVisibility(R.id.tv_minus_yield,View.VISIBLE);
                helper.setVisibility(R.id.tv_importance,View.VISIBLE);
            }

        }

    }


}
