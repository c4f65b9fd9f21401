/*
 * Binds LightningTreSProfit records into profit rows: merchant, trade type, times, the user's
 * profit, business cost, amount and fee, VIP grade, remark and recharge flag, plus an icon chosen
 * by trade type. Each row has a collapsible detail section whose open state lives on the model;
 * fillData both restores that state and wires the toggle, so a reused row view shows the state of
 * the item it now holds. The BGARecyclerViewAdapter base inflates the layout and calls fillData
 * once per bind.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.LightningTreSProfit;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

public class LightningTreProfitAdapter extends BGARecyclerViewAdapter<LightningTreSProfit> {

    public LightningTreProfitAdapter(Context context, RecyclerView recyclerView) {
        super(recyclerView, R.layout.recycleritem_lightningtresprofit);
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper viewHolderHelper, int viewType) {

    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, LightningTreSProfit model) {
        helper.setText(R.id.text_merchantName, model.getMerchantName());
        helper.setText(R.id.text_tradeTypeDesc, model.getTradeTypeDesc());
        helper.setText(R.id.text_tranTime, "交易时间：" + model.getTradeTime());
        // Money fields are shown as raw strings with a yuan suffix; a null value appears as the
        // text "null".
        helper.setText(R.id.text_mySProfit, "我的分润：" + model.getProfitAmount() + "元");
        helper.setText(R.id.text_subProfit, "业务成本：" + model.getProfitOutAmount() + "元");
        helper.setText(R.id.text_tranMoney, "交易金额：" + model.getTradeAmt() + "元");
        helper.setText(R.id.text_tranMoneyFee, "交易手续费：" + model.getTradeFee() + "元");
        helper.setText(R.id.text_createDate, "分润时间：" + model.getCreateDate());

        Log.e("isShow", model.getIsShow() + "--");
        // Profit is shown only when isShow is set and not "N"; null, empty or "N" all show "--".
        if (TextUtils.isEmpty(model.getIsShow()) || model.getIsShow().equals("N")) {
            helper.setText(R.id.text_mySProfitO, "--");
        } else {
            helper.setText(R.id.text_mySProfitO, model.getProfitAmount());
        }

        //是否是VIP交易
        if (model.getIsVipTrade().equals("1")) {
            helper.setText(R.id.text_userGrade, "用户等级：VIP用户");
            helper.getView(R.id.image_vip).setVisibility(View.VISIBLE);
        } else {
            helper.setText(R.id.text_userGrade, "用户等级：普通用户");
            helper.getView(R.id.image_vip).setVisibility(View.GONE);
        }

        // With a remark it appears both in the tab beside the merchant name and in the remark
        // line; without one the tab is hidden and the line reads "none".
        if (TextUtils.isEmpty(model.getRemark())) {
            helper.setVisibility(R.id.text_merchantName_tab, View.GONE);
            helper.setText(R.id.text_remark, "备注: 无");
        } else {
            helper.setVisibility(R.id.text_merchantName_tab, View.VISIBLE);
            helper.setText(R.id.text_merchantName_tab, model.getRemark());
            helper.setText(R.id.text_remark, "备注: " + model.getRemark());
        }

        // Recharge reads yes for any value other than null, empty or "N".
        if (TextUtils.isEmpty(model.getIsRecharge()) || model.getIsRecharge().equals("N")) {
            helper.setText(R.id.text_isInvest, "是否充值:否");
        } else {
            helper.setText(R.id.text_isInvest, "是否充值:是");
        }
        //是否显示下拉布局
        helper.getView(R.id.linear_imageDown).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.isShowDown()) {
                    model.setShowDown(false);
                    helper.getView(R.id.view_line).setVisibility(View.GONE);
                    helper.getView(R.id.linear_down).setVisibility(View.GONE);
                    helper.getView(R.id.image_down).animate().rotation(0f);
                } else {
                    model.setShowDown(true);
                    helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
                    helper.getView(R.id.linear_down).setVisibility(View.VISIBLE);
                    helper.getView(R.id.image_down).animate().rotation(90f);
                }
            }
        });

        // Restores the section from the model on each bind, since the row view may have been left
        // open by another item; rotation runs as an animation, so a reused arrow turns into place
        // rather than jumping.
        if (model.isShowDown()) {
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
            helper.getView(R.id.linear_down).setVisibility(View.VISIBLE);
            helper.getView(R.id.image_down).animate().rotation(90f);
        } else {
            helper.getView(R.id.view_line).setVisibility(View.GONE);
            helper.getView(R.id.linear_down).setVisibility(View.GONE);
            helper.getView(R.id.image_down).animate().rotation(0f);
        }

        //根据tradetype展示不同的背景
        switch (model.getTradeType()) {
            case "1001":
                helper.getView(R.id.rela_header).setBackgroundResource(R.mipmap.shuaka_icon_pay);
                break;
            case "1002":
                helper.getView(R.id.rela_header).setBackgroundResource(R.mipmap.weixin_icon_pay);
                break;
            case "1010":
                helper.getView(R.id.rela_header).setBackgroundResource(R.mipmap.zhifubao_icon_pay);
                break;
            case "2001":
                helper.getView(R.id.rela_header).setBackgroundResource(R.mipmap.jiesuan_icon_quxian);
                break;
            case "1013":
                helper.getView(R.id.rela_header).setBackgroundResource(R.mipmap.jiesuan_icon_quxian);
                break;
            case "1015":
                helper.getView(R.id.rela_header).setBackgroundResource(R.mipmap.kuaijie_icon_pay);
                break;

            default:
                break;
        }

    }
}
