/*
 * Shows a list of OrderData rows in a RecyclerView using the listitem_ordermanager layout. Each
 * row gets the customer name, phone, entry date and a status text coloured by status code, plus an
 * icon chosen by machine-type code and a delete area shown only for status "1". Every row is a
 * BGASwipeItemLayout. Its delegate and closeOpenedSwipeItems share the swipeItemLayouts list, so
 * opening one row closes whichever row was open before.
 */
package com.veltavex.agentmanage.openmacprogress;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.OrderData;
import com.veltavex.tools.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends BGARecyclerViewAdapter<OrderData> {
    /**
     * Kept for the per-bind ImageLoader2 instances and for resolving colour resources in fillData.
     */
    private Context context;

    public OrderListAdapter(Context context, RecyclerView recyclerView) {
        // The base adapter inflates listitem_ordermanager for every row and hands the views to
        // fillData through a BGAViewHolderHelper.
        super(recyclerView, R.layout.listitem_ordermanager);
        this.context = context;
        Logger.d("11111111111111111111111111111111");
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper viewHolderHelper, int viewType) {
        // Runs once per created view holder, not on every bind, so each recycled row keeps one
        // delegate. The cast requires the layout's sil_item_swipe_root view to be a
        // BGASwipeItemLayout.
        BGASwipeItemLayout swipeItemLayout = (BGASwipeItemLayout) viewHolderHelper.getView(R.id.sil_item_swipe_root);
        // This delegate keeps at most one row tracked as open. Opening first closes every
        // tracked row and then tracks this one, closing stops tracking it, and starting to open closes all tracked
        // rows.
        swipeItemLayout.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
            @Override
            public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
                // Closing before adding matters. If the row were added first,
                // closeOpenedSwipeItems would immediately close the row that just opened.
                closeOpenedSwipeItems();
                swipeItemLayouts.add(swipeItemLayout);
            }

            @Override
            public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {
                // If the row was already dropped by closeOpenedSwipeItems, this remove finds
                // nothing and changes nothing.
                swipeItemLayouts.remove(swipeItemLayout);
            }

            @Override
            public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout) {
                closeOpenedSwipeItems();
            }
        });

        // Taps on linear_delete are reported as item-child clicks to whatever child click listener
        // is set on this adapter, not handled here.
        viewHolderHelper.setItemChildClickListener(R.id.linear_delete);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, OrderData model) {
        // Called on every bind with the model at that position. Because views are recycled, each
        // branch below sets a value so no field keeps data from a previous row.
        helper.setText(R.id.text_MerchantName, model.getCustName());
        helper.setText(R.id.text_MerchantPhone, "手机号 ：" + model.getTelephone());
        helper.setText(R.id.text_time, "进件日期 " + model.getCreateDate());
        helper.setText(R.id.text_state, model.getCustStatusDesc());
        // Assumes getMacType() is non-null. Codes "8", "2", "9", "10", "11", "14", "15" and "16"
        // each load their own remote icon, and any other code falls back to the launcher icon.
        if (model.getMacType().equals("8")) {
            new ImageLoader2(context).loadImage("http://static.cdn.example/app/app_tuku/jiju_tuku/kc_icon_skb.png", helper.getImageView(R.id.image_icon));
        } else if (model.getMacType().equals("2")) {
            new ImageLoader2(context).loadImage("http://static.cdn.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png", helper.getImageView(R.id.image_icon));
        } else if (model.getMacType().equals("9")) {
            new ImageLoader2(context).loadImage("http://static.cdn.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png", helper.getImageView(R.id.image_icon));
        } else if (model.getMacType().equals("10")) {
            new ImageLoader2(context).loadImage("http://static.cdn.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png", helper.getImageView(R.id.image_icon));
        } else if (model.getMacType().equals("11")) {
            new ImageLoader2(context).loadImage("http://static.cdn.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png", helper.getImageView(R.id.image_icon));
        }else if (model.getMacType().equals("14")) {
            new ImageLoader2(context).loadImage("http://static.cdn.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png", helper.getImageView(R.id.image_icon));
        }else if (model.getMacType().equals("15")) {
            new ImageLoader2(context).loadImage("http://static.cdn.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png", helper.getImageView(R.id.image_icon));
        }else if (model.getMacType().equals("16")) {
            new ImageLoader2(context).loadImage("http://static.cdn.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", helper.getImageView(R.id.image_icon));
        } else {
            new ImageLoader2(context).loadResourceImage(R.mipmap.ic_launcher, helper.getImageView(R.id.image_icon));
        }

        // Only status "2" gets color_bule. Every other status, including "1", gets color_FC4B52.
        if (model.getCustStatus().equals("2")) {
            helper.setTextColor(R.id.text_state, context.getResources().getColor(R.color.color_bule));
        } else {
            helper.setTextColor(R.id.text_state, context.getResources().getColor(R.color.color_FC4B52));
        }

        // The delete area shows only for status "1". Other rows set it to GONE explicitly, so a
        // recycled row that showed it is hidden again.
        if (model.getCustStatus().equals("1")) {
            helper.setVisibility(R.id.linear_delete, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.linear_delete, View.GONE);
        }
    }

    /**
     * Initialised when the adapter is constructed, even though it is declared below the methods.
     * It is shared by the delegates created in setItemChildListener and by closeOpenedSwipeItems.
     */
    private List<BGASwipeItemLayout> swipeItemLayouts = new ArrayList<>();

    /**
     * Calls closeWithAnim on every tracked layout and then empties the list, so nothing stays tracked
     * afterwards.
     */
    public void closeOpenedSwipeItems() {
        for (BGASwipeItemLayout sil : swipeItemLayouts) {
            sil.closeWithAnim();
        }
        swipeItemLayouts.clear();
    }


}
